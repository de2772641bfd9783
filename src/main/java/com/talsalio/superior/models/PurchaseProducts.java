/*
 * Identifies a product by id and name for the per-product report. No member assigns the fields, so
 * they stay null unless a reflective mapper fills them. Two instances are equal when both fields
 * match.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProducts {
	private String id;
	private String name;

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchaseProducts) {
				PurchaseProducts products = (PurchaseProducts)other;
				if (Intrinsics.areEqual(this.id, products.id) && Intrinsics.areEqual(this.name, products.name)) {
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
		// When id and name are both null, both terms are 0, so the hash is 0.
		String value = this.id;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.name;
		return result + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchaseProducts(id=" + this.id + ", name=" + this.name + ")";
	}
}
