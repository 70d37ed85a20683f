/*
 * Pairs a countryCode string with a list of strings, read from the JSON keys countryCode and
 * jobList. It has the same shape as CountryItem, with a different list key.
 */
package com.melbenor.appmobi.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JobItem{

	@SerializedName("countryCode")
	private String countryCode;

	/**
	 * This is null when the key is absent, and toString then prints null inside the quotes.
	 */
	@SerializedName("jobList")
	private List<String> jobList;

	@Override
 	public String toString(){
		return 
			"JobItem{" +
			"countryCode = '" + countryCode + '\'' + 
			",jobList = '" + jobList + '\'' +
			"}";
		}

	public String getCountryCode(){
		return countryCode;
	}

	public List<String> getJobList(){
		return jobList;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setJobList(List<String> jobList) {
		this.jobList = jobList;
	}
}
