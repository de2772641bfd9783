/*
 * One payment line inside a PurchasePost. The constructor sets all four fields as strings, and
 * equals, hashCode and toString use every one of them.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePostPayment {
	private String id;
	private String type;
	/**
	 * amount is kept as text, so equality is textual: "10" and "10.00" count as different amounts
	 * here.
	 */
	private String amount;
	private String transaction_id;

	public PurchasePostPayment(String id, String type, String amount, String transaction_id) {
		this.id = id;
		this.type = type;
		this.amount = amount;
		this.transaction_id = transaction_id;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchasePostPayment) {
				PurchasePostPayment payment = (PurchasePostPayment) other;
				// Fields are matched in declaration order with the null-safe Intrinsics.areEqual.
				// Two payments whose transaction_id values are both null therefore still match.
				if (Intrinsics.areEqual(this.id, payment.id)
						&& Intrinsics.areEqual(this.type, payment.type)
						&& Intrinsics.areEqual(this.amount, payment.amount)
						&& Intrinsics.areEqual(this.transaction_id, payment.transaction_id)) {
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
		String value = this.id;
		// Uses the same fold with multiplier 31 as the other models, where a null field adds 0.
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.type;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.amount;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.transaction_id;
		return result + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchasePostPayment(id=" + this.id
				+ ", type=" + this.type
				+ ", amount=" + this.amount
				+ ", transaction_id=" + this.transaction_id
				+ ")";
	}
}
