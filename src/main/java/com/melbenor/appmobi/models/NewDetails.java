/*
 * Maps one JSON object of job details into five strings plus job_type and salary, which are typed
 * as Object. Gson fills each field from its snake_case key, and the getters and setters pass
 * values through unchanged. toString prints the fields under their JSON keys, in an order that
 * differs from the order they are declared in.
 */
package com.melbenor.appmobi.models;

import com.google.gson.annotations.SerializedName;

public class NewDetails{

	/**
	 * The date is kept as the raw string, and no date parsing happens here.
	 */
	@SerializedName("creation_date")
	private String creationDate;

	@SerializedName("description")
	private String description;

	@SerializedName("indeed_final_url")
	private String indeedFinalUrl;

	@SerializedName("job_title")
	private String jobTitle;

	/**
	 * Because the field is declared as Object, Gson picks the runtime type from the JSON value. A
	 * string becomes a String, a number a Double, an object a map, an array a list, and null stays
	 * null.
	 */
	@SerializedName("job_type")
	private Object jobType;

	@SerializedName("location")
	private String location;

	/**
	 * Works the same way as jobType. The getter returns whatever type the JSON held, so callers
	 * must check with instanceof before they cast.
	 */
	@SerializedName("salary")
	private Object salary;

	@Override
 	public String toString(){
		return 
			"NewDetails{" +
			"job_type = '" + jobType + '\'' + 
			",indeed_final_url = '" + indeedFinalUrl + '\'' + 
			",description = '" + description + '\'' + 
			",location = '" + location + '\'' + 
			",creation_date = '" + creationDate + '\'' + 
			",salary = '" + salary + '\'' + 
			",job_title = '" + jobTitle + '\'' + 
			"}";
		}

	public String getCreationDate(){
		return creationDate;
	}

	public String getDescription(){
		return description;
	}

	public String getIndeedFinalUrl(){
		return indeedFinalUrl;
	}

	public String getJobTitle(){
		return jobTitle;
	}

	public Object getJobType(){
		return jobType;
	}

	public String getLocation(){
		return location;
	}

	public Object getSalary(){
		return salary;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIndeedFinalUrl(String indeedFinalUrl) {
		this.indeedFinalUrl = indeedFinalUrl;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setJobType(Object jobType) {
		this.jobType = jobType;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setSalary(Object salary) {
		this.salary = salary;
	}
}
