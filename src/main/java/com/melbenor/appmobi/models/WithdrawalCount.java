/*
 * Wraps one decimal value read under the JSON key "$numberDecimal". It has the same shape as
 * Amount and is nested inside User.
 */
package com.melbenor.appmobi.models;

import com.google.gson.annotations.SerializedName;

public class WithdrawalCount{

	/**
	 * The value is kept as a string, and nothing here converts it to a number.
	 */
	@SerializedName("$numberDecimal")
	private String numberDecimal;

	@Override
 	public String toString(){
		return 
			"WithdrawalCount{" +
			"$numberDecimal = '" + numberDecimal + '\'' + 
			"}";
		}

	public String getNumberDecimal(){
		return numberDecimal;
	}

	public void setNumberDecimal(String numberDecimal) {
		this.numberDecimal = numberDecimal;
	}
}
