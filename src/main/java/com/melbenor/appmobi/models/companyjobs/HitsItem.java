/*
 * Maps one entry of the hits array in a job listing response, reached through CompanyJobs.getHits;
 * Gson fills each field from the key in its @SerializedName. It shares its simple name with
 * companysearch.HitsItem, so code using both must name one by its full package.
 */
package com.melbenor.appmobi.models.companyjobs;

import com.google.gson.annotations.SerializedName;

public class HitsItem {

	/**
	 * Typed Object, so Gson keeps the raw JSON type here: for example, a Double for a number or a
	 * String for text. It stays null when the key is absent.
	 */
	@SerializedName("formatted_relative_time")
	private Object formattedRelativeTime;

	@SerializedName("id")
	private String id;

	@SerializedName("link")
	private String link;

	@SerializedName("locality")
	private String locality;

	@SerializedName("location")
	private String location;

	@SerializedName("title")
	private String title;

	@Override
 	public String toString(){
		return
			"HitsItem{" + 
			"formatted_relative_time = '" + formattedRelativeTime + '\'' + 
			",link = '" + link + '\'' + 
			",locality = '" + locality + '\'' + 
			",location = '" + location + '\'' + 
			",id = '" + id + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}

	public Object getFormattedRelativeTime(){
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

	public String getTitle(){
		return title;
	}

	public void setFormattedRelativeTime(Object formattedRelativeTime) {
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

	public void setTitle(String title) {
		this.title = title;
	}
}
