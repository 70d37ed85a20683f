/*
 * Maps a user JSON object into strings for id, name, email, image and creation time, three
 * integers for view counts and version, and a nested WithdrawalCount. Gson builds the nested
 * object from the withdrawalCount key, which holds a $numberDecimal string. toString prints every
 * field under its JSON key and renders the nested value through WithdrawalCount.toString.
 */
package com.melbenor.appmobi.models;

import com.google.gson.annotations.SerializedName;

public class User {

	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * This is a primitive int, so a missing key reads as 0.
	 */
	@SerializedName("totalViewCount")
	private int totalViewCount;

	@SerializedName("__v")
	private int version;

	/**
	 * This is null when the key is absent, and getWithdrawalCount().getNumberDecimal() then throws
	 * NullPointerException.
	 */
	@SerializedName("withdrawalCount")
	private WithdrawalCount withdrawalCount;

	@SerializedName("_id")
	private String id;

	/**
	 * This is an int like totalViewCount, and nothing in this class compares or enforces the two
	 * values.
	 */
	@SerializedName("dailyViewLimit")
	private int dailyViewLimit;

	@SerializedName("profileImg")
	private String profileImg;

	@SerializedName("userName")
	private String userName;

	@SerializedName("email")
	private String email;

	/**
	 * When withdrawalCount is null, toString prints null instead of calling the nested toString.
	 */
	@Override
 	public String toString(){
		return 
			"User{" + 
			"createdAt = '" + createdAt + '\''+
			",totalViewCount = '" + totalViewCount + '\''+ 
			",__v = '" + version + '\'' + 
			",withdrawalCount = '" + withdrawalCount + '\''+ 
			",_id = '" + id + '\'' + 
			",dailyViewLimit = '" + dailyViewLimit + '\''+ 
			",profileImg = '" + profileImg + '\''+ 
			",userName = '" + userName + '\'' +
			",email = '"+ email +'\''+
			"}";
		}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getDailyViewLimit(){
		return dailyViewLimit;
	}

	public String getEmail(){
		return email;
	}

	public String getId(){
		return id;
	}

	public String getProfileImg(){
		return profileImg;
	}

	public int getTotalViewCount(){
		return totalViewCount;
	}

	public String getUserName(){
		return userName;
	}

	public int getV(){
		return version;
	}

	/**
	 * Returns the nested wrapper, not the decimal itself; call getNumberDecimal on it to get the
	 * string value.
	 */
	public WithdrawalCount getWithdrawalCount(){
		return withdrawalCount;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setDailyViewLimit(int dailyViewLimit) {
		this.dailyViewLimit = dailyViewLimit;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProfileImg(String profileImg) {
		this.profileImg = profileImg;
	}

	public void setTotalViewCount(int totalViewCount) {
		this.totalViewCount = totalViewCount;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setV(int version) {
		this.version = version;
	}

	public void setWithdrawalCount(WithdrawalCount withdrawalCount) {
		this.withdrawalCount = withdrawalCount;
	}
}
