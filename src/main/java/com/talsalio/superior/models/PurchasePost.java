/*
 * Bundles a purchase to be submitted: its id, date, supplier id and via values, a list of payment
 * lines and a list of product lines. All of these are set once by the constructor. equals and
 * hashCode delegate to List equality and hashing, so two posts match only when both lists hold
 * equal elements in the same order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasePost {
	private String id;
	private String date;
	private String supplierId;
	private String via;
	private List<PurchasePostPayment> payments;
	/**
	 * The wildcard lets callers pass a list of any PurchaseProductsPost subtype. This class only
	 * stores the list and reads it.
	 */
	private List<? extends PurchaseProductsPost> products;

	public PurchasePost(String id, String date, String supplierId,
			String via, List<PurchasePostPayment> payments,
			List<? extends PurchaseProductsPost> products) {
		this.id = id;
		this.date = date;
		this.supplierId = supplierId;
		this.via = via;
		// The constructor stores both lists by reference. Later changes the caller makes to them
		// show up in this post's equals, hashCode and toString.
		this.payments = payments;
		this.products = products;
	}

	public final String getId() {
		return this.id;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchasePost) {
				PurchasePost post = (PurchasePost) other;
				if (Intrinsics.areEqual(this.id, post.id)
						&& Intrinsics.areEqual(this.date, post.date)
						&& Intrinsics.areEqual(this.supplierId, post.supplierId)
						&& Intrinsics.areEqual(this.via, post.via)
						&& Intrinsics.areEqual(this.payments, post.payments)
						&& Intrinsics.areEqual(this.products, post.products)) {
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
		// hashCode follows the same field order as equals and uses List.hashCode for the two
		// lists, with 0 for null. An empty list hashes to 1, so a null list and an empty list give
		// different results.
		String value = this.id;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.date;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.supplierId;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.via;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		List<PurchasePostPayment> paymentList = this.payments;
		result = (result + (paymentList != null ? paymentList.hashCode() : 0)) * 31;
		List<?> productList = this.products;
		return result + (productList != null ? productList.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchasePost(id=" + this.id
				+ ", date=" + this.date
				+ ", supplierId=" + this.supplierId
				+ ", via=" + this.via
				+ ", payments=" + this.payments
				+ ", products=" + this.products
				+ ")";
	}
}
