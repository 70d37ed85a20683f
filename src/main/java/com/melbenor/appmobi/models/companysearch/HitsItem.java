/*
 * Maps one company entry from the hits array of a company search response; Gson fills each field
 * from the key in its @SerializedName. The getters and setters only read and write those fields,
 * and a key missing from the JSON leaves its String field null.
 */
package com.melbenor.appmobi.models.companysearch;

import com.google.gson.annotations.SerializedName;

public class HitsItem {

	@SerializedName("id")
	private String id;

	/**
	 * indeed_absolute_url and indeed_relative_url are two separate keys. Nothing here joins the
	 * relative one to a base address, so each holds exactly what the JSON carried.
	 */
	@SerializedName("indeed_absolute_url")
	private String indeedAbsoluteUrl;

	@SerializedName("indeed_relative_url")
	private String indeedRelativeUrl;

	@SerializedName("link")
	private String link;

	@SerializedName("locality")
	private String locality;

	@SerializedName("name")
	private String name;

	/**
	 * rank is an int, so an absent or null rank reads as 0.
	 */
	@SerializedName("rank")
	private int rank;

	@Override
 	public String toString(){
		return 
			"HitsItem{" + 
			"link = '" + link + '\'' + 
			",locality = '" + locality + '\'' + 
			",name = '" + name + '\'' + 
			",indeed_absolute_url = '" + indeedAbsoluteUrl + '\'' + 
			",rank = '" + rank + '\'' + 
			",id = '" + id + '\'' + 
			",indeed_relative_url = '" + indeedRelativeUrl + '\'' + 
			"}";
		}

	public String getId(){
		return id;
	}

	public String getIndeedAbsoluteUrl(){
		return indeedAbsoluteUrl;
	}

	public String getIndeedRelativeUrl(){
		return indeedRelativeUrl;
	}

	public String getLink(){
		return link;
	}

	public String getLocality(){
		return locality;
	}

	public String getName(){
		return name;
	}

	public int getRank(){
		return rank;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIndeedAbsoluteUrl(String indeedAbsoluteUrl) {
		this.indeedAbsoluteUrl = indeedAbsoluteUrl;
	}

	public void setIndeedRelativeUrl(String indeedRelativeUrl) {
		this.indeedRelativeUrl = indeedRelativeUrl;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
