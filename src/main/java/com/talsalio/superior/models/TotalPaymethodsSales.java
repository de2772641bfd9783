/*
 * Wraps one float read from the JSON key total. equals, hashCode and toString are based on that
 * number alone.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public final class TotalPaymethodsSales {

	@SerializedName("total")
	private float total;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TotalPaymethodsSales)) {
			return false;
		}
		TotalPaymethodsSales other_ = (TotalPaymethodsSales) other;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
		// Float.hashCode.
		if (Float.compare(this.total, other_.total) != 0) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return ((Float.hashCode(this.total)));
	}

	@Override
	public String toString() {
		return "TotalPaymethodsSales(total=" + this.total + ')';
	}

}
