package com.melbenor.appmobi.models.companyjobs;

import n9.JsonName;

/**
 * One job entry in CompanyJobs. It is a separate class from companysearch.HitsItem despite the
 * same simple name, so imports must name the right package.
 */
public class HitsItem {

	/**
	 * Typed Object rather than String, so a value of any type may be stored here; check it before
	 * casting.
	 */
	@JsonName("formatted_relative_time")
	private Object formattedRelativeTime;

	@JsonName("id")
	private String id;

	@JsonName("link")
	private String link;

	@JsonName("locality")
	private String locality;

	@JsonName("location")
	private String location;

	@JsonName("title")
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
