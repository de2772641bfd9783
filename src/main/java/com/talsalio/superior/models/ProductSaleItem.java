/*
 * Holds a product id and name as Strings, and compares, hashes and prints instances by those two
 * values. Two separate objects with the same id and name are equal and land in the same bucket of
 * a hash-based collection.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSaleItem {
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
            if (other instanceof ProductSaleItem) {
                ProductSaleItem productSaleItem = (ProductSaleItem)other;
                if (Intrinsics.areEqual(this.id, productSaleItem.id) && Intrinsics.areEqual(this.name, productSaleItem.name))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int nameHash = 0;
        // Uses the same 31-multiplier scheme over the fields equals compares. Id "a" with a null
        // name gives 97 * 31 + 0 = 3007.
        int result = ((this.id != null) ? this.id.hashCode() : 0) * 31;
        if (this.name != null)
            nameHash = this.name.hashCode();
        return result + nameHash;
    }

    @Override
    public String toString() {
        return "ProductSaleItem(id=" + this.id + ", name=" + this.name + ")";
    }
}
