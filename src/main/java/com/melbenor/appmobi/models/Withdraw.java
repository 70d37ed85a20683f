/*
 * Maps one withdrawal JSON object: a nested Amount that holds the value as a $numberDecimal
 * string, plus strings for id, user id, payment account, payment type and creation time, and a
 * version int. Gson builds the Amount from the amount key, and toString prints the nested Amount
 * through its own toString.
 */
package com.melbenor.appmobi.models;

import com.google.gson.annotations.SerializedName;

public class Withdraw {

	/**
	 * Reading the value takes two calls, getAmount().getNumberDecimal(), and the first call
	 * returns null when amount is missing.
	 */
	@SerializedName("amount")
	private Amount amount;

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("__v")
	private int version;

	@SerializedName("_id")
	private String id;

	/**
	 * The user is held here as a string id, not as a nested User object.
	 */
	@SerializedName("userId")
	private String userId;

	@SerializedName("paymentAccount")
	private String paymentAccount;

	@SerializedName("paymentType")
	private String paymentType;

	@Override
 	public String toString(){
		return 
			"Withdraw{" + 
			"createdAt = '" + createdAt + '\'' + 
			",amount = '" + amount + '\''+ 
			",__v = '" + version + '\'' + 
			",_id = '" + id + '\'' + 
			",userId = '" + userId + '\''+
			",paymentAccount = '" + paymentAccount + '\'' + 
			",paymentType = '" + paymentType + '\'' + 
			"}";
		}

	public Amount getAmount(){
		return amount;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getId(){
		return id;
	}

	public String getPaymentAccount(){
		return paymentAccount;
	}

	public String getPaymentType(){
		return paymentType;
	}

	public String getUserId(){
		return userId;
	}

	public int getV(){
		return version;
	}

	public void setAmount(Amount amount) {
		this.amount = amount;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaymentAccount(String paymentAccount) {
		this.paymentAccount = paymentAccount;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setV(int version) {
		this.version = version;
	}
}
