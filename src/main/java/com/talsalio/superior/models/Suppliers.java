/*
 * Wraps the list found under the JSON key results. Instances are compared, hashed and printed by
 * that list alone.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Suppliers {

	@SerializedName("results")
	private List<results> results;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Suppliers)) {
			return false;
		}
		Suppliers other_ = (Suppliers) other;
		if (!Intrinsics.areEqual(this.results, other_.results)) {
			return false;
		}
		return true;
	}

	/**
	 * Delegates to List.hashCode, which depends on element order and on each element's hashCode. A
	 * null list gives 0, while an empty list gives 1.
	 */
	@Override
	public int hashCode() {
		List<com.talsalio.superior.models.results> results = this.results;
		return ((results != null ? results.hashCode() : 0));
	}

	@Override
	public String toString() {
		return "Suppliers(results=" + this.results + ')';
	}
}
