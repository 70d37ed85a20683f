/*
 * Holds a course address; @SerializedName is needed because the JSON key, course url, contains a
 * space.
 */
package com.melbenor.appmobi.models.course;

import com.google.gson.annotations.SerializedName;

public class CourseUrl {
	@SerializedName("course url")
	private String courseUrl;

	public String getCourseUrl() {
		return courseUrl;
	}

	public void setCourseUrl(String courseUrl) {
		this.courseUrl = courseUrl;
	}
}
