/*
 * Holds one instructor name; with no @SerializedName, Gson matches the JSON key instructor by the
 * field name.
 */
package com.melbenor.appmobi.models.course;

public class CourseInstructor {
	private String instructor;

	public String getInstructor() {
		return instructor;
	}

	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}

	@Override
	public String toString(){
		return 
				"CourseInstructor{" +
						"instructor='" + instructor + '\'' +
						"}";
	}
}
