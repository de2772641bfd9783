/*
 * A received-stock record in JSON form. Units and buying price are parsed as floats, and the
 * product and location are referenced by id. No member assigns the fields, so they keep their
 * defaults unless Gson fills them. equals, hashCode and toString use all six fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseReceived {

	@SerializedName("id")
	private String id;
	@SerializedName("units")
	private float units;
	@SerializedName("buying_price")
	private float buying_price;
	@SerializedName("date_received")
	private String date_received;
	@SerializedName("product_id")
	private String product_id;
	@SerializedName("location_id")
	private String location_id;

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchaseReceived) {
				PurchaseReceived received = (PurchaseReceived)other;
				// units and buying_price go through Float.compare, so NaN equals NaN and 0.0f
				// differs from -0.0f. This matches how Float.hashCode treats those values.
				if (Intrinsics.areEqual(this.id, received.id)
						&& Float.compare(this.units, received.units) == 0
						&& Float.compare(this.buying_price, received.buying_price) == 0
						&& Intrinsics.areEqual(this.date_received, received.date_received)
						&& Intrinsics.areEqual(this.product_id, received.product_id)
						&& Intrinsics.areEqual(this.location_id, received.location_id)) {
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
		String value = this.id;
		// The float fields are mixed in with the same multiply-then-add steps as the string
		// fields. For example, with id null and units 0.0f, the first two steps give 0 * 31 +
		// Float.hashCode(0.0f) = 0.
		int result = (value != null ? value.hashCode() : 0) * 31;
		result = result + Float.hashCode(this.units);

		result = result * 31 + Float.hashCode(this.buying_price);
		value = this.date_received;
		result = result * 31 + (value != null ? value.hashCode() : 0);
		value = this.product_id;
		result = result * 31 + (value != null ? value.hashCode() : 0);
		value = this.location_id;
		return result * 31 + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchaseReceived(id=" + this.id
				+ ", units=" + this.units
				+ ", buying_price=" + this.buying_price
				+ ", date_received=" + this.date_received
				+ ", product_id=" + this.product_id
				+ ", location_id=" + this.location_id
				+ ")";
	}
}
