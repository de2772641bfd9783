/*
 * Value holder for one variation value and its three prices, all strings, with equality and
 * hashing over all four fields. No constructor is declared, so the default one leaves every field
 * null until something outside this code sets it, and two such empty instances are equal.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class VariationValues {

    private String base_selling_price;
    private String purchase_price;
    private String retail_price;
    private String value;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VariationValues) {
                VariationValues variationValues = (VariationValues) obj;
                // areEqual treats two nulls as equal and otherwise calls equals on this side's
                // string, so a null field matches only a null field.
                if (!Intrinsics.areEqual(this.value, variationValues.value) || !Intrinsics.areEqual(this.purchase_price, variationValues.purchase_price) || !Intrinsics.areEqual(this.retail_price, variationValues.retail_price) || !Intrinsics.areEqual(this.base_selling_price, variationValues.base_selling_price)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.value;
        int i = 0;
        int valuePart = (value != null ? value.hashCode() : 0) * 31;
        String purchasePrice = this.purchase_price;
        int purchasePart = (valuePart + (purchasePrice != null ? purchasePrice.hashCode() : 0)) * 31;
        String retailPrice = this.retail_price;
        int retailPart = (purchasePart + (retailPrice != null ? retailPrice.hashCode() : 0)) * 31;
        String baseSellingPrice = this.base_selling_price;
        if (baseSellingPrice != null) {
            i = baseSellingPrice.hashCode();
        }
        // The base selling price is added last with no multiply. When all four fields are null,
        // the result is 0.
        return retailPart + i;
    }

    @Override
    public String toString() {
        return "VariationValues(value=" + this.value + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", base_selling_price=" + this.base_selling_price + ")";
    }
}
