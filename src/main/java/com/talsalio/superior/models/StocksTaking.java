/*
 * Carries one stock-taking entry: product name and id, a variant id, a float quantity, two int
 * values named done and sync, and a location. The constructor rejects null Strings, and each of
 * the eight fields has a getter. equals, hashCode and toString cover all eight fields, so
 * instances compare by value. Every field is a String or a primitive, which keeps the whole object
 * usable with Java serialization through Serializable.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final  class StocksTaking implements Serializable {

	/**
	 * The only field declared final; the constructor sets it once.
	 */
	private final int id;

	private String product_name;

	private String product_id;

	private String variantId;

	private float new_quantity;

	private int done;

	private int sync;

	private String location;

	/**
	 * Only the four String arguments go through Intrinsics.checkNotNullParameter, and that happens before any field is
	 * assigned. id, new_quantity, done and sync are primitives and are stored as given.
	 */
	public StocksTaking(
			int id,
			String product_name,
			String product_id,
			String variantId,
			float new_quantity,
			int done,
			int sync,
			String location
	) {
		Intrinsics.checkNotNullParameter(product_name, "product_name");
		Intrinsics.checkNotNullParameter(product_id, "product_id");
		Intrinsics.checkNotNullParameter(variantId, "variantId");
		Intrinsics.checkNotNullParameter(location, "location");

		this.id = id;
		this.product_name = product_name;
		this.product_id = product_id;
		this.variantId = variantId;
		this.new_quantity = new_quantity;
		this.done = done;
		this.sync = sync;
		this.location = location;
	}

	public final int getDone() {
		return this.done;
	}

	public final int getId() {
		return this.id;
	}

	public final String getLocation() {
		return this.location;
	}

	public final float getNewQuantity() {
		return this.new_quantity;
	}

	public final String getProductId() {
		return this.product_id;
	}

	/**
	 * Checks the int id first, then the Strings, then the quantity and the two ints, and stops at
	 * the first field that differs.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StocksTaking)) {
			return false;
		}
		StocksTaking other_ = (StocksTaking) other;
		if (this.id != other_.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.product_name, other_.product_name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.product_id, other_.product_id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.variantId, other_.variantId)) {
			return false;
		}
		// Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
		// which keeps equals consistent with Float.hashCode.
		if (Float.compare(this.new_quantity, other_.new_quantity) != 0) {
			return false;
		}
		if (this.done != other_.done) {
			return false;
		}
		if (this.sync != other_.sync) {
			return false;
		}
		if (!Intrinsics.areEqual(this.location, other_.location)) {
			return false;
		}
		return true;
	}

	public final String getProductName() {
		return this.product_name;
	}

	public final int getSync() {
		return this.sync;
	}

	public final String getVariantId() {
		return this.variantId;
	}

	/**
	 * Integer.hashCode(id) is id itself, so id 4 starts the fold at 124. Each later field is added
	 * and the sum multiplied by 31, a null String adds 0, and int overflow simply wraps.
	 * Float.hashCode agrees with the Float.compare test in equals, so equal quantities always hash
	 * alike.
	 */
	@Override
	public int hashCode() {
		int result = (Integer.hashCode(this.id) * 31);
		String product_name = this.product_name;
		result = (result + (product_name != null ? product_name.hashCode() : 0)) * 31;
		String product_id = this.product_id;
		result = (result + (product_id != null ? product_id.hashCode() : 0)) * 31;
		String variantId = this.variantId;
		result = (result + (variantId != null ? variantId.hashCode() : 0)) * 31;
		result = (result + (Float.hashCode(this.new_quantity))) * 31;
		result = (result + (Integer.hashCode(this.done))) * 31;
		result = (result + (Integer.hashCode(this.sync))) * 31;
		String location = this.location;
		result = result + (location != null ? location.hashCode() : 0);
		return result;
	}

	/**
	 * Prints each field as name=value in declaration order; the float goes through Float.toString,
	 * so a quantity of 3 shows as 3.0.
	 */
	@Override
	public String toString() {
		return "StocksTaking(id=" + this.id + ", product_name=" + this.product_name + ", product_id=" + this.product_id + ", variantId=" + this.variantId + ", new_quantity=" + this.new_quantity + ", done=" + this.done + ", sync=" + this.sync + ", location=" + this.location + ')';
	}

}
