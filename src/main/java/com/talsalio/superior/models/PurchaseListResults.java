/*
 * Holds one received-purchase row read from JSON. Gson maps the snake_case keys onto the six
 * fields through the SerializedName annotations. equals, hashCode and toString treat every field
 * as part of the value. The fields are private and have no getters, so code outside the class can
 * reach them only through reflection.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListResults {
	@SerializedName("id")
	private String id;
	@SerializedName("product")
	private Product product;
	@SerializedName("location")
	private Locations location;
	@SerializedName("units")
	private String units;
	@SerializedName("buying_price")
	private String buying_price;
	@SerializedName("date_received")
	private String date_received;

	/**
	 * The no-argument constructor gives Gson an instance to fill. id starts as an empty string
	 * rather than null, and the other five fields start as null.
	 */
	public PurchaseListResults() {
		this("", null, null, null, null, null);
	}

	public PurchaseListResults(String id, Product product, Locations location, String units,
			String buying_price, String date_received) {
		this.id = id;
		this.product = product;
		this.location = location;
		this.units = units;
		this.buying_price = buying_price;
		this.date_received = date_received;
	}

	/**
	 * Two results are equal when all six fields match. Intrinsics.areEqual counts two nulls as
	 * equal and otherwise calls equals on the first value, so product and location rely on their
	 * own equals.
	 */
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchaseListResults) {
				PurchaseListResults results = (PurchaseListResults) other;
				if (Intrinsics.areEqual(this.id, results.id)
						&& Intrinsics.areEqual(this.product, results.product)
						&& Intrinsics.areEqual(this.location, results.location)
						&& Intrinsics.areEqual(this.units, results.units)
						&& Intrinsics.areEqual(this.buying_price, results.buying_price)
						&& Intrinsics.areEqual(this.date_received, results.date_received)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// The fields are folded in declaration order with multiplier 31, and a null field counts
		// as 0. For example, when all six fields are null every step adds 0 and the hash is 0.
		String value = this.id;
		int result = (value != null ? value.hashCode() : 0) * 31;
		Product productValue = this.product;
		result = (result + (productValue != null ? productValue.hashCode() : 0)) * 31;
		Locations locationValue = this.location;
		result = (result + (locationValue != null ? locationValue.hashCode() : 0)) * 31;
		value = this.units;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.buying_price;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.date_received;
		return result + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchaseListResults(id=" + this.id
				+ ", product=" + this.product
				+ ", location=" + this.location
				+ ", units=" + this.units
				+ ", buying_price=" + this.buying_price
				+ ", date_received=" + this.date_received
				+ ")";
	}
}
