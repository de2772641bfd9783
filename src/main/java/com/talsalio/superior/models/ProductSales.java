/*
 * Maps one JSON object into an id, a float total and a name, using Gson's @SerializedName keys
 * "product__id", "total" and "product_name". Equality, hashing and printing cover all three
 * fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSales {
    @SerializedName("product__id")
    private String product__id;

    @SerializedName("total")
    private float total;

    @SerializedName("product_name")
    private String product_name;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductSales) {
                ProductSales productSales = (ProductSales)other;
                // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f
                // stay distinct. This matches Float.hashCode, so equal objects still hash alike.
                if (Intrinsics.areEqual(this.product__id, productSales.product__id) && Float.compare(this.total, productSales.total) == 0 && Intrinsics.areEqual(this.product_name, productSales.product_name))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields enter in declaration order: ((idHash * 31 + Float.hashCode(total)) * 31) +
        // nameHash, with a null String counting as 0.
        int result = ((((this.product__id != null) ? this.product__id.hashCode() : 0) * 31 + Float.hashCode(this.total)) * 31);
        int nameHash = (this.product_name != null) ? this.product_name.hashCode() : 0;
        return result + nameHash;
    }

    @Override
    public String toString() {
        return "ProductSales(product__id=" + this.product__id + ", total=" + this.total + ", product_name=" + this.product_name + ")";
    }
}
