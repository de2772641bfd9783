/*
 * Holds a single public String bound to the JSON key token.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public class Token {
	@SerializedName("token")
	public String token;
}
