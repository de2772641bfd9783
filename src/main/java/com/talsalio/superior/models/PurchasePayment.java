/*
 * Carries one payment made against a purchase. The constructor sets all five fields, the getters
 * read them back, and no member changes them afterwards. equals and hashCode compare every field,
 * so instances act as values in sets and maps.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePayment {
	private String id;
	private String purchase_id;
	private String type;
	/**
	 * amount is a float, so it holds the nearest representable value, and equality goes through
	 * Float.compare rather than ==.
	 */
	private float amount;
	private String transaction_id;

	public PurchasePayment(String id, String purchase_id, String type, float amount, String transaction_id) {
		this.id = id;
		this.purchase_id = purchase_id;
		this.type = type;
		this.amount = amount;
		this.transaction_id = transaction_id;
	}

	public final float getAmount() {
		return this.amount;
	}

	public final String getId() {
		return this.id;
	}

	public final String getPurchaseId() {
		return this.purchase_id;
	}

	public final String getTransactionId() {
		return this.transaction_id;
	}

	public final String getType() {
		return this.type;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof PurchasePayment) {
			PurchasePayment payment = (PurchasePayment)other;
			// Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f. This keeps
			// equals consistent with Float.hashCode.
			if (Intrinsics.areEqual(this.id, payment.id) && Intrinsics.areEqual(this.purchase_id, payment.purchase_id) && Intrinsics.areEqual(this.type, payment.type) && Float.compare(this.amount, payment.amount) == 0 && Intrinsics.areEqual(this.transaction_id, payment.transaction_id)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		String value = this.id;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.purchase_id;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.type;
		// The type hash and the amount hash are folded in one expression: (result + typeHash) * 31
		// + Float.hashCode(amount). The total is then multiplied by 31 again before transaction_id
		// is added.
		result = ((result + (value != null ? value.hashCode() : 0)) * 31 + Float.hashCode(this.amount)) * 31;
		value = this.transaction_id;
		return result + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchasePayment(id=" + this.id + ", purchase_id=" + this.purchase_id + ", type=" + this.type + ", amount=" + this.amount + ", transaction_id=" + this.transaction_id + ")";
	}
}
