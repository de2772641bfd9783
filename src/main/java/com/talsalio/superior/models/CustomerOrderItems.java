/*
 * Describes one line of an order by product id, variant id, quantity and product name, all held as
 * Strings fixed at construction. It is the element type of the item lists in CustomerOrder and
 * CustomerOrderReturned, so its equals and hashCode decide how whole item lists compare. It is
 * Serializable because CustomerOrderReturned serializes these items as part of itself.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CustomerOrderItems implements Serializable {
    private String product_id;
    private String variant_id;
    private String quantity;
    private String product_name;

    /**
     * All four arguments must be non-null. quantity is kept as the given text and is not parsed,
     * so a non-numeric value is accepted here.
     */
    public CustomerOrderItems(String productId, String variantId, String quantity, String productName) {
        // reject null arguments
        Intrinsics.checkNotNullParameter(productId, "product_id");
        Intrinsics.checkNotNullParameter(variantId, "variant_id");
        Intrinsics.checkNotNullParameter(quantity, "quantity");
        Intrinsics.checkNotNullParameter(productName, "product_name");
        this.product_id = productId;
        this.variant_id = variantId;
        this.quantity = quantity;
        this.product_name = productName;
    }

    public final String getProductId() {
        return this.product_id;
    }

    public final String getProductName() {
        return this.product_name;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final String getVariantId() {
        return this.variant_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerOrderItems)) {
            return false;
        }
        CustomerOrderItems other = (CustomerOrderItems) o;
        // quantity is compared as text, so "2" and "02" make two items unequal even when the
        // product and variant are the same.
        return Intrinsics.areEqual(this.product_id, other.product_id)
                && Intrinsics.areEqual(this.variant_id, other.variant_id)
                && Intrinsics.areEqual(this.quantity, other.quantity)
                && Intrinsics.areEqual(this.product_name, other.product_name);
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order. For field hashes 1, 2, 3 and 4 the result
        // is ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        int result = this.product_id != null ? this.product_id.hashCode() : 0;
        result = result * 31 + (this.variant_id != null ? this.variant_id.hashCode() : 0);
        result = result * 31 + (this.quantity != null ? this.quantity.hashCode() : 0);
        result = result * 31 + (this.product_name != null ? this.product_name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerOrderItems(product_id=" + this.product_id + ", variant_id=" + this.variant_id
                + ", quantity=" + this.quantity + ", product_name=" + this.product_name + ")";
    }
}
