/*
 * Holds a company search response parsed by Gson. count and indeed_final_url come straight from
 * their JSON keys, and hits becomes a list of companysearch.HitsItem, not the job listing type of
 * the same name.
 */
package com.melbenor.appmobi.models.companysearch;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CompanySearch {

	/**
	 * Left at 0 when the JSON has no count key.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("hits")
	private List<HitsItem> hits;

	@SerializedName("indeed_final_url")
	private String indeedFinalUrl;

	@Override
 	public String toString(){
		return 
			"CompanySearch{" + 
			"hits = '" + hits + '\'' + 
			",indeed_final_url = '" + indeedFinalUrl + '\'' + 
			",count = '" + count + '\'' + 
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

	public void setCount(int count) {
		this.count = count;
	}

	public void setHits(List<HitsItem> hits) {
		this.hits = hits;
	}

	public void setIndeedFinalUrl(String indeedFinalUrl) {
		this.indeedFinalUrl = indeedFinalUrl;
	}
}
