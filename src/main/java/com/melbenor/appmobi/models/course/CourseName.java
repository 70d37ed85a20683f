/*
 * Holds a course name that Gson reads from the key course_name, the field's own name; it has no
 * setter.
 */
package com.melbenor.appmobi.models.course;

public class CourseName {
	private String course_name;

	public String getCourseName() {
		return course_name;
	}

	@Override
	public String toString(){
		return 
				"CourseName{" +
						"course_name='" + course_name + '\'' +
						"}";
	}
}
