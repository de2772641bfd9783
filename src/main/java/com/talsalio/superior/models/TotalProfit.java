/*
 * Wraps one float under the JSON key total_gross_profits, with a getter. equals, hashCode and
 * toString use that number alone.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public final  class TotalProfit {

	@SerializedName("total_gross_profits")
	private float total_gross_profits;

	public final float getTotalGrossProfits() {
		return this.total_gross_profits;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TotalProfit)) {
			return false;
		}
		TotalProfit other_ = (TotalProfit) other;
		if (Float.compare(this.total_gross_profits, other_.total_gross_profits) != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Float.hashCode returns the float's IEEE bit pattern as an int. So 0.0f hashes to 0 and -0.0f
	 * does not, in line with the Float.compare test in equals.
	 */
	@Override
	public int hashCode() {
		return ((Float.hashCode(this.total_gross_profits)));
	}

	@Override
	public String toString() {
		return "TotalProfit(total_gross_profits=" + this.total_gross_profits + ')';
	}
}
