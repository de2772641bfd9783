package com.talsalio.superior.models;

import c.d.c.a.c_2;

import java.io.Serializable;

public class Stockslocation implements Serializable {
	@c_2("id")
	String id;

	@c_2("variant")
	String variant;

	@c_2("variant_name")
	String variant_name;

	/**
	 * The annotation value "name" differs from the field name location, and "total" below is
	 * stored in in_stock.
	 */
	@c_2("name")
	String location;

	@c_2("total")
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
