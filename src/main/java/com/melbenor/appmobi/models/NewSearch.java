/*
 * Maps a search response: a list of HitsItem entries, a page id and a count as integers, a URL
 * string, and an untyped suggest_locality value. Gson builds the nested HitsItem objects from the
 * hits array, and toString prints the list through each item's own toString.
 */
package com.melbenor.appmobi.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewSearch {

	/**
	 * This is null, not an empty list, when the response has no hits key.
	 */
	@SerializedName("hits")
	private List<HitsItem> hits;

	/**
	 * The field is typed as Object, so its runtime class follows whatever JSON value arrives.
	 */
	@SerializedName("suggest_locality")
	private Object suggestLocality;

	@SerializedName("indeed_final_url")
	private String indeedFinalUrl;

	/**
	 * This is a primitive int, so a missing key reads as 0, which callers cannot tell apart from a
	 * real page id of 0.
	 */
	@SerializedName("next_page_id")
	private int nextPageId;

	@SerializedName("count")
	private int count;

	@Override
 	public String toString(){
		return 
			"NewSearch{" +
			"hits = '" + hits + '\'' + 
			",suggest_locality = '" + suggestLocality + '\'' + 
			",indeed_final_url = '" + indeedFinalUrl + '\'' + 
			",next_page_id = '" + nextPageId + '\'' + 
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

	public int getNextPageId(){
		return nextPageId;
	}

	public Object getSuggestLocality(){
		return suggestLocality;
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

	public void setNextPageId(int nextPageId) {
		this.nextPageId = nextPageId;
	}

	public void setSuggestLocality(Object suggestLocality) {
		this.suggestLocality = suggestLocality;
	}
}
