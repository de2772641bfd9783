/*
 * Pairs a ProductSaleItem with a sales figure held as a String, and compares, hashes and prints
 * instances by those two values. Either field may be null, and each method treats null as a value
 * in its own right.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSaleData {
    private ProductSaleItem product;

    private String sales;

    public final ProductSaleItem getProduct() {
        return this.product;
    }

    public final String getSales() {
        return this.sales;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductSaleData) {
                ProductSaleData productSaleData = (ProductSaleData)other;
                // Intrinsics.areEqual is the Kotlin runtime's null-safe equality: two nulls match,
                // otherwise the first value's equals decides. A null product therefore matches
                // only another null product.
                if (Intrinsics.areEqual(this.product, productSaleData.product) && Intrinsics.areEqual(this.sales, productSaleData.sales))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int salesHash = 0;
        // Hash is 31 times the product hash plus the sales hash, with null counting as 0. A null
        // product with sales "a" gives 0 + 97 = 97.
        int result = ((this.product != null) ? this.product.hashCode() : 0) * 31;
        if (this.sales != null)
            salesHash = this.sales.hashCode();
        return result + salesHash;
    }

    @Override
    public String toString() {
        return "ProductSaleData(product=" + this.product + ", sales=" + this.sales + ")";
    }
}
