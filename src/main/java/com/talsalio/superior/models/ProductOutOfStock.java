/*
 * Names one product by two strings, a name and an id, with getters and no constructor or setters
 * declared. equals, hashCode and toString use both fields, name first.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProductOutOfStock {
    @SerializedName("product_name")
    private String product_name;
    @SerializedName("product_id")
    private String product_id;

    public final String getProductId() {
        return product_id;
    }

    public final String getProductName() {
        return product_name;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if((obj instanceof ProductOutOfStock)){
                // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields
                // unset compare equal.
                return (Intrinsics.areEqual(this.product_name, ((ProductOutOfStock)obj).product_name) && Intrinsics.areEqual(this.product_id, ((ProductOutOfStock)obj).product_id));
            } else {
               return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int productNameHash;
        String product_name = this.product_name;
        if(product_name != null) {
            productNameHash = product_name.hashCode();
        } else {
            productNameHash = 0;
        }

        // Name is multiplied by 31 before id is added, so swapping the two values changes the
        // hash. Name "a" with id "b" gives 97 * 31 + 98 = 3105, and the reverse gives 98 * 31 + 97
        // = 3135.
        int result = productNameHash * 31;
        String product_id = this.product_id;
        int productIdHash;
        if(product_id != null) {
            productIdHash = product_id.hashCode();
        } else {
            productIdHash = 0;
        }

        return result + productIdHash;
    }

    @Override
    public String toString() {
        return "ProductOutOfStock(product_name=" + this.product_name + ", product_id=" + this.product_id + ")";
    }
}
