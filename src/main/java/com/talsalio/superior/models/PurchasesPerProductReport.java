/*
 * The purchases-per-product report: a list of PurchasesPerProduct rows plus a total string, both
 * read through getters. The class never assigns either field itself, so they stay null unless a
 * mapper fills them.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasesPerProductReport {

	private List<PurchasesPerProduct> data;
	
	private String total;

	/**
	 * Returns the stored list itself rather than a copy. Changes made through the returned list
	 * alter this report and its hashCode.
	 */
	public final List<PurchasesPerProduct> getData() {
		return this.data;
	}

	public final String getTotal() {
		return this.total;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchasesPerProductReport) {
				PurchasesPerProductReport report = (PurchasesPerProductReport)other;
				if (Intrinsics.areEqual(this.data, report.data) && Intrinsics.areEqual(this.total, report.total)) {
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
		List<PurchasesPerProduct> dataList = this.data;
		// A null list counts as 0, while an empty list hashes to 1, so the two give different
		// report hashes.
		int result = (dataList != null ? dataList.hashCode() : 0) * 31;
		String totalValue = this.total;
		return result + (totalValue != null ? totalValue.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchasesPerProductReport(data=" + this.data + ", total=" + this.total + ")";
	}
}
