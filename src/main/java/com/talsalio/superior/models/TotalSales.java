/*
 * Wraps one float read from the JSON key total_sale, with a getter and value semantics on that
 * number.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public final class TotalSales {

	@SerializedName("total_sale")
	private float total_sale;

	public final float getTotalSale() {
		return this.total_sale;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TotalSales)) {
			return false;
		}
		TotalSales other_ = (TotalSales) other;
		if (Float.compare(this.total_sale, other_.total_sale) != 0) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return ((Float.hashCode(this.total_sale)));
	}

	/**
	 * The float prints through Float.toString, so 12.5 shows as total_sale=12.5 and a whole 12 as
	 * total_sale=12.0.
	 */
	@Override
	public String toString() {
		return "TotalSales(total_sale=" + this.total_sale + ')';
	}

}
