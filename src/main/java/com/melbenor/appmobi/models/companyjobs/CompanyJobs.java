/*
 * Holds one page of a job listing response parsed by Gson. Each field is filled from the JSON key
 * named in its @SerializedName, and hits holds the entries as companyjobs.HitsItem objects. A key
 * absent from the JSON leaves its field at the Java default, null or 0.
 */
package com.melbenor.appmobi.models.companyjobs;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CompanyJobs {

	@SerializedName("count")
	private int count;

	@SerializedName("hits")
	private List<HitsItem> hits;

	@SerializedName("indeed_final_url")
	private String indeedFinalUrl;

	/**
	 * nextStart is an int, so a missing or null next_start reads back as 0, not null.
	 */
	@SerializedName("next_start")
	private int nextStart;

	/**
	 * prevStart is typed Object, so Gson stores whatever JSON type arrives: a number becomes a
	 * Double, text becomes a String, and null stays null. Callers must check the type before using
	 * it.
	 */
	@SerializedName("prev_start")
	private Object prevStart;

	@Override
 	public String toString(){
		return 
			"CompanyJobs{" + 
			"hits = '" + hits + '\'' + 
			",indeed_final_url = '" + indeedFinalUrl + '\'' + 
			",next_start = '" + nextStart + '\'' + 
			",count = '" + count + '\'' + 
			",prev_start = '" + prevStart + '\'' + 
			"}";
		}

	public int getCount(){
		return count;
	}

	public List<HitsItem> getHits(){
		return hits;
	}

	public String getIndeedFinalUrl(){
		return indeedFinalUrl;
	}

	public int getNextStart(){
		return nextStart;
	}

	public Object getPrevStart(){
		return prevStart;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setHits(List<HitsItem> hits) {
		this.hits = hits;
	}

	public void setIndeedFinalUrl(String indeedFinalUrl) {
		this.indeedFinalUrl = indeedFinalUrl;
	}

	public void setNextStart(int nextStart) {
		this.nextStart = nextStart;
	}

	public void setPrevStart(Object prevStart) {
		this.prevStart = prevStart;
	}
}
