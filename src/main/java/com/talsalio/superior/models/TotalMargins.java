/*
 * Holds three String amounts, base_price, retail and wholesale, and compares, hashes and prints
 * instances by all three.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class TotalMargins {

	private String base_price;

	private String retail;

	private String wholesale;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TotalMargins)) {
			return false;
		}
		TotalMargins other_ = (TotalMargins) other;
		if (!Intrinsics.areEqual(this.base_price, other_.base_price)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.retail, other_.retail)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.wholesale, other_.wholesale)) {
			return false;
		}
		return true;
	}

	/**
	 * The result equals h(base_price)*961 + h(retail)*31 + h(wholesale), with h the String hash or
	 * 0 for null. Because the amounts are text, "10" and "10.0" are different.
	 */
	@Override
	public int hashCode() {
		String base_price = this.base_price;
		int result = ((base_price != null ? base_price.hashCode() : 0) * 31);
		String retail = this.retail;
		result = (result + (retail != null ? retail.hashCode() : 0)) * 31;
		String wholesale = this.wholesale;
		result = result + (wholesale != null ? wholesale.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TotalMargins(base_price=" + this.base_price + ", retail=" + this.retail + ", wholesale=" + this.wholesale + ')';
	}

}
