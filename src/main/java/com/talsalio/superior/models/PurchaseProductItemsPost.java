/*
 * A product line of a purchase, with prices and the total held as text and the quantity as an int.
 * It has only the implicit no-argument constructor and no accessors, so its fields start as null
 * or 0 unless a mapper sets them reflectively. equals and hashCode cover all seven fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProductItemsPost {
	private String product_id;
	private String buying_price;
	private String retail_price;
	private String wholesale_price;
	private String variant_id;
	private int qty;
	private String total;

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchaseProductItemsPost) {
				PurchaseProductItemsPost post = (PurchaseProductItemsPost) other;
				// qty is a primitive int, so it is compared with ==. Every other field goes
				// through the null-safe Intrinsics.areEqual.
				if (Intrinsics.areEqual(this.product_id, post.product_id)
						&& Intrinsics.areEqual(this.buying_price, post.buying_price)
						&& Intrinsics.areEqual(this.retail_price, post.retail_price)
						&& Intrinsics.areEqual(this.wholesale_price, post.wholesale_price)
						&& Intrinsics.areEqual(this.variant_id, post.variant_id)
						&& this.qty == post.qty
						&& Intrinsics.areEqual(this.total, post.total)) {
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
		String value = this.product_id;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.buying_price;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.retail_price;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.wholesale_price;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.variant_id;
		// Integer.hashCode(qty) is just qty. It is added after the multiply on this line, and the
		// next line multiplies by 31 again. For example, with every string null and qty 2, the
		// hash is 2 * 31 = 62.
		result = (result + (value != null ? value.hashCode() : 0)) * 31 + Integer.hashCode(this.qty);
		value = this.total;
		return result * 31 + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchaseProductItemsPost(product_id=" + this.product_id
				+ ", buying_price=" + this.buying_price
				+ ", retail_price=" + this.retail_price
				+ ", wholesale_price=" + this.wholesale_price
				+ ", variant_id=" + this.variant_id
				+ ", qty=" + this.qty
				+ ", total=" + this.total
				+ ")";
	}
}
