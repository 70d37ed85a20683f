/*
 * Groups a course's name, address and instructor into one value. All three are given to its only
 * constructor and can be changed later through setters.
 */
package com.melbenor.appmobi.models.course;

public class CourseMain {
	private String courseName;
	private String courseUrl;
	private String instructor;

	/**
	 * No argument is checked, so any of the three may be null, and toString then prints the word
	 * null for it.
	 */
	public CourseMain(String courseName, String courseUrl, String instructor) {
		this.courseName = courseName;
		this.courseUrl = courseUrl;
		this.instructor = instructor;
	}

	@Override
	public String toString() {
		return "CourseMain{" +
				"courseName='" + courseName + '\'' +
				", courseUrl='" + courseUrl + '\'' +
				", instructor='" + instructor + '\'' +
				'}';
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCourseUrl() {
		return courseUrl;
	}

	public String getInstructor() {
		return instructor;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setCourseUrl(String courseUrl) {
		this.courseUrl = courseUrl;
	}

	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}
}
