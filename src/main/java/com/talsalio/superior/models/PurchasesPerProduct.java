/*
 * One row of the purchases-per-product report: a PurchaseProducts entry paired with its purchase
 * value, which is kept as a string. Getters expose both fields, and equals and hashCode treat them
 * together as the row's value.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesPerProduct {
	private PurchaseProducts product;
	
	/**
	 * The purchase value is held as text, so equality is textual and no arithmetic happens in this
	 * class.
	 */
	private String purchase;

	public final PurchaseProducts getProduct() {
		return this.product;
	}

	public final String getPurchase() {
		return this.purchase;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchasesPerProduct) {
				PurchasesPerProduct perProduct = (PurchasesPerProduct)other;
				// product equality delegates to PurchaseProducts.equals, which compares id and
				// name. Two rows therefore match only when both the product and the purchase text
				// match.
				if (Intrinsics.areEqual(this.product, perProduct.product) && Intrinsics.areEqual(this.purchase, perProduct.purchase)) {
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
		PurchaseProducts productValue = this.product;
		int result = (productValue != null ? productValue.hashCode() : 0) * 31;
		String purchaseValue = this.purchase;
		return result + (purchaseValue != null ? purchaseValue.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchasesPerProduct(product=" + this.product + ", purchase=" + this.purchase + ")";
	}
}
