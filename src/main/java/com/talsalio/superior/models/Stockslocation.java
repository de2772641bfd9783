/*
 * Holds one stock-per-location row whose fields are tied to JSON keys by @SerializedName, with
 * getters for four of its five fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stockslocation implements Serializable {
	@SerializedName("id")
	String id;

	@SerializedName("variant")
	String variant;

	@SerializedName("variant_name")
	String variant_name;

	/**
	 * Bound to the JSON key name, not location, so getLocation returns whatever arrives under
	 * name.
	 */
	@SerializedName("name")
	String location;

	/**
	 * Filled from the key total.
	 */
	@SerializedName("total")
	float in_stock;

	public String getLocation() {
		return location;
	}

	public String getVariant() {
		return variant;
	}

	public String getVariantName() {
		return variant_name;
	}

	public float getInStock() {
		return in_stock;
	}
}
