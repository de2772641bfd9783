/*
 * Carries one sold line, with quantity and total kept as strings that Gson reads from the JSON
 * keys qty and total, plus a product id and an optional variant id.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public class ItemsSold {
	@SerializedName("qty")
	String units;
	@SerializedName("total")
	String price;
	@SerializedName("product_id")
	String product_id;
	@SerializedName("variant_id")
	String variant_id;


	/**
	 * Leaves variant_id null for lines without a variant.
	 */
	public ItemsSold(String units, String price, String product_id) {
		this.units = units;
		this.price = price;
		this.product_id = product_id;
	}


	public ItemsSold(String units, String price, String product_id, String variant_id) {
		this.units = units;
		this.price = price;
		this.product_id = product_id;
		this.variant_id = variant_id;
	}
}
