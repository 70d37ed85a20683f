/*
 * Maps one JSON post object into strings for company, job and date details, plus two flags, a
 * version int and a list of job types. Gson fills each field by the key in its annotation, and
 * several of those keys differ from the field names. The class is Serializable, so a Posts list
 * can pass through Java serialization. The getters and setters only read and write fields, and
 * toString prints every field under its Java name.
 */
package com.melbenor.appmobi.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization succeeds only if the runtime List held in jobTypes is serializable. The other
 * fields are strings, primitives or a Boolean.
 */
public class PostsItem implements Serializable {

	@SerializedName("companyImg")
	private String companyImg;

	@SerializedName("companyLocation")
	private String companyLocation;

	@SerializedName("companyLocationCode")
	private String companyLocationCode;

	@SerializedName("companyName")
	private String companyName;

	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * This is a primitive, so a missing key reads as false.
	 */
	@SerializedName("isEarnable")
	private boolean isEarnable;
	
	/**
	 * This is a boxed Boolean under the key secondSite. Unlike isEarnable, it stays null when that
	 * key is absent.
	 */
	@SerializedName("secondSite")
	private Boolean isSecond;

	/**
	 * The key is "__v". setV names its parameter version and writes version.
	 */
	@SerializedName("__v")
	private int version;

	@SerializedName("_id")
	private String id;

	@SerializedName("jobCategory")
	private String jobCategory;

	@SerializedName("jobDetails")
	private String jobDetails;

	@SerializedName("jobSnippet")
	private String jobSnippet;

	@SerializedName("jobTypes")
	private List<String> jobTypes;

	@SerializedName("postUrl")
	private String postUrl;

	/**
	 * The rating is held as text, so any numeric comparison needs parsing by the caller.
	 */
	@SerializedName("rating")
	private String rating;

	@SerializedName("title")
	private String title;

	/**
	 * The labels use Java field names rather than JSON keys, and version prints as V.
	 */
	@Override
	public String toString(){
		return
				"PostsItem{" +
						"isEarnable=" + isEarnable +
						", postUrl='" + postUrl + '\''+
						", jobCategory='" + jobCategory + '\''+
						", companyName='" + companyName + '\'' +
						", rating='" + rating + '\'' +
						", title='" + title + '\'' +
						", companyLocation='" + companyLocation + '\'' +
						", companyLocationCode='" + companyLocationCode + '\'' +
						", createdAt='" + createdAt + '\'' +
						", isSecond=" + isSecond +
						", V=" + version +
						", id='" + id + '\'' +
						", jobDetails='" + jobDetails + '\''+
						", jobSnippet='" + jobSnippet + '\''+
						", jobTypes=" + jobTypes +
						", companyImg='" + companyImg + '\''+
						"}";
	}

	public String getCompanyImg(){
		return companyImg;
	}

	public String getCompanyLocation(){
		return companyLocation;
	}

	public String getCompanyLocationCode(){
		return companyLocationCode;
	}

	public String getCompanyName(){
		return companyName;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getId(){
		return id;
	}

	public String getJobCategory(){
		return jobCategory;
	}

	public String getJobDetails(){
		return jobDetails;
	}

	public String getJobSnippet(){
		return jobSnippet;
	}

	public List<String> getJobTypes(){
		return jobTypes;
	}

	public String getPostUrl(){
		return postUrl;
	}

	public String getRating(){
		return rating;
	}

	public String getTitle(){
		return title;
	}

	/**
	 * Returns 0 when the post had no __v key, because the field is a primitive int.
	 */
	public int getV(){
		return version;
	}

	public boolean isEarnable(){
		return isEarnable;
	}

	/**
	 * This may return null, and unboxing it in a condition such as if (item.isSecond()) then
	 * throws NullPointerException.
	 */
	public Boolean isSecond() {
		return isSecond;
	}

	public void setCompanyImg(String companyImg) {
		this.companyImg = companyImg;
	}

	public void setCompanyLocation(String companyLocation) {
		this.companyLocation = companyLocation;
	}

	public void setCompanyLocationCode(String companyLocationCode) {
		this.companyLocationCode = companyLocationCode;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * The field is assigned without this because the parameter is named earnable, so the names do
	 * not clash.
	 */
	public void setEarnable(boolean earnable) {
		isEarnable = earnable;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJobCategory(String jobCategory) {
		this.jobCategory = jobCategory;
	}

	public void setJobDetails(String jobDetails) {
		this.jobDetails = jobDetails;
	}

	public void setJobSnippet(String jobSnippet) {
		this.jobSnippet = jobSnippet;
	}

	public void setJobTypes(List<String> jobTypes) {
		this.jobTypes = jobTypes;
	}

	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	/**
	 * Stores null as given, which leaves isSecond() returning null afterwards.
	 */
	public void setSecond(Boolean second) {
		isSecond = second;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setV(int version) {
		this.version = version;
	}
}
