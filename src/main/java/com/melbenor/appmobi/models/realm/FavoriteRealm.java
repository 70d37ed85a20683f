/*
 * Keeps one saved job as a Realm object with ten String fields: post URL, category, company,
 * rating, title, location, creation time, id, details and snippet. Public getters and setters
 * never touch a field directly but call the matching realmGet$ or realmSet$ method, so an
 * overriding subclass such as a Realm proxy controls storage. toString reads through the same
 * methods. Nothing is validated or converted, so rating and createdAt keep whatever text is set.
 */
package com.melbenor.appmobi.models.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class FavoriteRealm extends RealmObject {

	/**
	 * All fields start null, so a favourite holds only the values its setters were given.
	 */
	private String postUrl;
	private String jobCategory;
	private String companyName;
	/**
	 * rating is a plain String, and createdAt below is one too, so sorting or comparing either
	 * works on text, not on number or time order. For example, the string 10 sorts before 9.
	 */
	private String rating;
	private String title;
	private String companyLocation;
	private String createdAt;
	private String id;
	private String jobDetails;
	private String jobSnippet;

	public String getCompanyLocation() {
		return realmGet$companyLocation();
	}

	public String getCompanyName() {
		return realmGet$companyName();
	}

	public String getCreatedAt() {
		return realmGet$createdAt();
	}

	public String getId() {
		return realmGet$id();
	}

	public String getJobCategory() {
		return realmGet$jobCategory();
	}

	public String getJobDetails() {
		return realmGet$jobDetails();
	}

	public String getJobSnippet() {
		return realmGet$jobSnippet();
	}

	public String getPostUrl() {
		return realmGet$postUrl();
	}

	public String getRating() {
		return realmGet$rating();
	}

	public String getTitle() {
		return realmGet$title();
	}

	public void setCompanyLocation(String companyLocation) {
		realmSet$companyLocation(companyLocation);
	}

	public void setCompanyName(String companyName) {
		realmSet$companyName(companyName);
	}

	public void setCreatedAt(String createdAt) {
		realmSet$createdAt(createdAt);
	}

	public void setId(String id) {
		realmSet$id(id);
	}

	public void setJobCategory(String jobCategory) {
		realmSet$jobCategory(jobCategory);
	}

	public void setJobDetails(String jobDetails) {
		realmSet$jobDetails(jobDetails);
	}

	public void setJobSnippet(String jobSnippet) {
		realmSet$jobSnippet(jobSnippet);
	}

	public void setPostUrl(String postUrl) {
		realmSet$postUrl(postUrl);
	}

	public void setRating(String rating) {
		realmSet$rating(rating);
	}

	public void setTitle(String title) {
		realmSet$title(title);
	}

	@Override
	public String toString() {
		// The id appears under the label _id, while every other label matches its field name.
		return "FavoriteRealm{" +
				"postUrl = '" + realmGet$postUrl() + '\'' +
				",jobCategory = '" + realmGet$jobCategory() + '\'' +
				",companyName = '" + realmGet$companyName() + '\'' +
				",rating = '" + realmGet$rating() + '\'' +
				",title = '" + realmGet$title() + '\'' +
				",companyLocation = '" + realmGet$companyLocation() + '\'' +
				",createdAt = '" + realmGet$createdAt() + '\'' +
				",_id = '" + realmGet$id() + '\'' +
				",jobDetails = '" + realmGet$jobDetails() + '\'' +
				",jobSnippet = '" + realmGet$jobSnippet() + '\'' +
				"}";
	}

	/**
	 * The only constructor sets no field; on a proxy instance it injects the object context first,
	 * so later realmSet$ calls can reach it.
	 */
	public FavoriteRealm() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String realmGet$companyLocation() {
		return companyLocation;
	}

	public String realmGet$companyName() {
		return companyName;
	}

	public String realmGet$createdAt() {
		return createdAt;
	}

	public String realmGet$id() {
		return id;
	}

	public String realmGet$jobCategory() {
		return jobCategory;
	}

	public String realmGet$jobDetails() {
		return jobDetails;
	}

	public String realmGet$jobSnippet() {
		return jobSnippet;
	}

	public String realmGet$postUrl() {
		return postUrl;
	}

	public String realmGet$rating() {
		return rating;
	}

	public String realmGet$title() {
		return title;
	}

	public void realmSet$companyLocation(String companyLocation) {
		this.companyLocation = companyLocation;
	}

	public void realmSet$companyName(String companyName) {
		this.companyName = companyName;
	}

	public void realmSet$createdAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void realmSet$id(String id) {
		this.id = id;
	}

	public void realmSet$jobCategory(String jobCategory) {
		this.jobCategory = jobCategory;
	}

	public void realmSet$jobDetails(String jobDetails) {
		this.jobDetails = jobDetails;
	}

	public void realmSet$jobSnippet(String jobSnippet) {
		this.jobSnippet = jobSnippet;
	}

	public void realmSet$postUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	public void realmSet$rating(String rating) {
		this.rating = rating;
	}

	public void realmSet$title(String title) {
		this.title = title;
	}
}
