/*
 * Pairs a countryCode string with a list of strings, read from the JSON keys countryCode and
 * countryList.
 */
package com.melbenor.appmobi.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CountryItem{

	@SerializedName("countryCode")
	private String countryCode;

	/**
	 * Gson leaves this null, not empty, when the JSON has no countryList key, so callers must
	 * check it before iterating.
	 */
	@SerializedName("countryList")
	private List<String> countryList;

	@Override
 	public String toString(){
		return 
			"CountryItem{" +
			"countryCode = '" + countryCode + '\'' + 
			",countryList = '" + countryList + '\'' + 
			"}";
		}

	public String getCountryCode(){
		return countryCode;
	}

	public List<String> getCountryList(){
		return countryList;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryList(List<String> countryList) {
		this.countryList = countryList;
	}
}
