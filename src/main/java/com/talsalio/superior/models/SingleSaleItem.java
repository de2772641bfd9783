/*
 * Holds a product name, unit and price as strings with value equality. Nothing in the class
 * assigns the fields, so a new instance has all three null unless reflection fills them. Such an
 * instance hashes to 0, and toString prints "null" for each field.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class SingleSaleItem {
    private String productName;
    private String unit;
    private String price;



    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof SingleSaleItem) {
            SingleSaleItem singleSaleItem = (SingleSaleItem) obj;
            // Comparisons are null-safe, so two instances with all fields null are equal.
            if (Intrinsics.areEqual(this.productName, singleSaleItem.productName) &&
                    Intrinsics.areEqual(this.unit, singleSaleItem.unit) &&
                    Intrinsics.areEqual(this.price, singleSaleItem.price))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((this.productName != null ? this.productName.hashCode() : 0) * 31) + (this.unit != null ? this.unit.hashCode() : 0)) * 31) + (this.price != null ? this.price.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "SingleSaleItem(productName=" + this.productName + ", unit=" + this.unit + ", price=" + this.price + ")";
    }

}
