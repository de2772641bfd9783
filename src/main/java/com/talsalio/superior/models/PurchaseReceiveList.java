/*
 * Wraps a list response as Gson reads it. count comes from the "count" key and the
 * PurchaseListResults rows come from "results".
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseReceiveList {
	@SerializedName("count")
	private int count;
	@SerializedName("results")
	private List<PurchaseListResults> results;

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchaseReceiveList) {
				PurchaseReceiveList list = (PurchaseReceiveList)other;
				// count is compared as an int, and results goes through List equality, which
				// compares element by element in order.
				if (this.count == list.count && Intrinsics.areEqual(this.results, list.results)) {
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
		// Integer.hashCode(count) equals count. For example, count 3 with results null gives 3 *
		// 31 + 0 = 93.
		int result = Integer.hashCode(this.count) * 31;
		List<PurchaseListResults> resultList = this.results;
		return result + (resultList != null ? resultList.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchaseReceiveList(count=" + this.count + ", results=" + this.results + ")";
	}
}
