/*
 * Maps one entry of a JSON "hits" array into eight fields: seven strings and a numeric publish
 * timestamp. Gson fills each field from the snake_case key in its annotation, and the getters and
 * setters only read and write the fields. NewSearch holds a list of these items, and toString
 * prints every field under its JSON key.
 */
package com.melbenor.appmobi.models;

import com.google.gson.annotations.SerializedName;

public class HitsItem{

	/**
	 * This arrives as ready-formatted text, and nothing here computes it from pubDateTsMilli.
	 */
	@SerializedName("formatted_relative_time")
	private String formattedRelativeTime;

	/**
	 * This is a primitive long, so a missing or null key leaves 0 rather than null.
	 */
	@SerializedName("pub_date_ts_milli")
	private long pubDateTsMilli;

	@SerializedName("company_name")
	private String companyName;

	@SerializedName("link")
	private String link;

	@SerializedName("locality")
	private String locality;

	@SerializedName("location")
	private String location;

	@SerializedName("id")
	private String id;

	@SerializedName("title")
	private String title;

	/**
	 * The long timestamp is wrapped in quotes like the strings, so the output does not show which
	 * fields are numeric.
	 */
	@Override
	 	public String toString(){
		return 
			"HitsItem{" +
					"formatted_relative_time = '" + formattedRelativeTime + '\'' +
					",pub_date_ts_milli = '" + pubDateTsMilli + '\'' +
					",company_name = '" + companyName + '\'' +
					",link = '" + link + '\'' +
					",locality = '" + locality + '\'' +
					",location = '" + location + '\'' +
					",id = '" + id + '\'' +
					",title = '" + title + '\'' +
					"}";
	}

	public String getCompanyName(){
		return companyName;
	}

	public String getFormattedRelativeTime(){
		return formattedRelativeTime;
	}

	public String getId(){
		return id;
	}

	public String getLink(){
		return link;
	}

	public String getLocality(){
		return locality;
	}

	public String getLocation(){
		return location;
	}

	/**
	 * Returns 0 when the timestamp was absent, so a caller that formats it has to treat 0 as
	 * missing.
	 */
	public long getPubDateTsMilli(){
		return pubDateTsMilli;
	}

	public String getTitle(){
		return title;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setFormattedRelativeTime(String formattedRelativeTime) {
		this.formattedRelativeTime = formattedRelativeTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPubDateTsMilli(long pubDateTsMilli) {
		this.pubDateTsMilli = pubDateTsMilli;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
