/*
 * Maps three JSON string keys, access_token, userEmail and userId, onto fields with getters and
 * setters. toString lists all three under their JSON names.
 */
package com.melbenor.appmobi.models;

import com.google.gson.annotations.SerializedName;

public class Auth {

	/**
	 * The annotation decides the JSON key, not the field name, so the field can be renamed but
	 * this string must match the response.
	 */
	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("userEmail")
	private String userEmail;

	@SerializedName("userId")
	private String userId;

	@Override
 	public String toString(){
		return 
			"Auth{" +
			"access_token = '" + accessToken + '\'' + 
			",userEmail = '" + userEmail + '\'' +
			",userId = '"+userId+'\''+
			"}";
		}

	public String getAccessToken(){
		return accessToken;
	}

	public String getUserEmail(){
		return userEmail;
	}

	public String getUserId(){
		return userId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
