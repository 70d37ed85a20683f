package com.melbenor.appmobi.models.course;

import n9.JsonName;

public class CourseUrl {
	/**
	 * The key contains a space, not an underscore; keep it exactly as written.
	 */
	@JsonName("course url")
	private String courseUrl;

	public String getCourseUrl() {
		return courseUrl;
	}

	public void setCourseUrl(String courseUrl) {
		this.courseUrl = courseUrl;
	}
}
