/*
 * One row of the purchases-per-supplier report: a PurchasesSupplier paired with its purchase value
 * as a string. Getters expose both fields, and equals and hashCode treat the pair as the row's
 * value.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesPerSupplier {

	
	private PurchasesSupplier supplier;
	
	private String purchase;

	public final String getPurchase() {
		return this.purchase;
	}

	public final PurchasesSupplier getSupplier() {
		return this.supplier;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchasesPerSupplier) {
				PurchasesPerSupplier perSupplier = (PurchasesPerSupplier)other;
				// supplier equality delegates to PurchasesSupplier.equals, which checks id as well
				// as name. Rows for two suppliers with the same name but different ids are
				// therefore not equal.
				if (Intrinsics.areEqual(this.supplier, perSupplier.supplier) && Intrinsics.areEqual(this.purchase, perSupplier.purchase)) {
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
		// For example, a null supplier and a null purchase give 0 * 31 + 0 = 0.
		PurchasesSupplier supplierValue = this.supplier;
		int result = (supplierValue != null ? supplierValue.hashCode() : 0) * 31;
		String purchaseValue = this.purchase;
		return result + (purchaseValue != null ? purchaseValue.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchasesPerSupplier(supplier=" + this.supplier + ", purchase=" + this.purchase + ")";
	}
}
