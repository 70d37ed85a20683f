/*
 * Wraps a single decimal value read from a JSON object under the key "$numberDecimal".
 */
package com.melbenor.appmobi.models;

import com.google.gson.annotations.SerializedName;

public class Amount{

	/**
	 * The value is kept as the raw string, and nothing here parses it into a number.
	 */
	@SerializedName("$numberDecimal")
	private String numberDecimal;

	@Override
 	public String toString(){
		return 
			"Amount{" + 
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
