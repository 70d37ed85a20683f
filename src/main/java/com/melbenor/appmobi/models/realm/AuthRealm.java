/*
 * Stores an auth token, user id, email, image and name as a Realm object. Each public getter and
 * setter calls a matching realmGet$ or realmSet$ method instead of touching the field. A subclass
 * that overrides those methods, such as a Realm proxy, therefore decides where values are read and
 * written. toString reads through the same methods.
 */
package com.melbenor.appmobi.models.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AuthRealm extends RealmObject {

	private String authToken;
	private String userId;
	private String email;
	private String userImg;
	private String userName;

	public String getAuthToken() {
		return realmGet$authToken();
	}

	public String getEmail() {
		return realmGet$email();
	}

	public String getUserId() {
		return realmGet$userId();
	}

	public String getUserImg() {
		return realmGet$userImg();
	}

	public String getUserName() {
		return realmGet$userName();
	}

	public void setAuthToken(String authToken) {
		realmSet$authToken(authToken);
	}

	public void setEmail(String email) {
		realmSet$email(email);
	}

	public void setUserId(String userId) {
		realmSet$userId(userId);
	}

	public void setUserImg(String userImg) {
		realmSet$userImg(userImg);
	}

	public void setUserName(String userName) {
		realmSet$userName(userName);
	}

	@Override
	public String toString() {
		return "AuthRealm{" +
				"authToken='" + realmGet$authToken() + '\'' +
				", userId='" + realmGet$userId() + '\'' +
				", userName='" + realmGet$userName() + '\'' +
				", email='" + realmGet$email() + '\'' +
				", userImg='" + realmGet$userImg() + '\'' +
				'}';
	}

	/**
	 * Sets only the image and name; authToken, userId and email stay null until their setters run.
	 * The object context is injected before the realmSet$ calls, so a proxy instance already has
	 * it when the values are written.
	 */
	public AuthRealm(String userImg, String userName) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$userImg(userImg);
		realmSet$userName(userName);
	}

	/**
	 * Leaves every field null; on a proxy instance it only injects the object context.
	 */
	public AuthRealm() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String realmGet$authToken() {
		return authToken;
	}

	public String realmGet$email() {
		return email;
	}

	public String realmGet$userId() {
		return userId;
	}

	public String realmGet$userImg() {
		return userImg;
	}

	public String realmGet$userName() {
		return userName;
	}

	public void realmSet$authToken(String authToken) {
		this.authToken = authToken;
	}

	public void realmSet$email(String email) {
		this.email = email;
	}

	public void realmSet$userId(String userId) {
		this.userId = userId;
	}

	public void realmSet$userImg(String userImg) {
		this.userImg = userImg;
	}

	public void realmSet$userName(String userName) {
		this.userName = userName;
	}
}
