/*
 * Carries five string values, units, price, product_id, receipt_id and location_id, each tied by
 * SerializedName to a JSON key of the same name. The constructor is the only code in the class
 * that assigns them, and no getters exist, so instances are filled once and then serialized,
 * compared or printed.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateReceiptItem {


    @SerializedName("units")
    private String units;
    @SerializedName("price")
    private String price;
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("receipt_id")
    private String receipt_id;
    @SerializedName("location_id")
    private String location_id;

    /**
     * Parameter order matches field order. Because all five are String, swapping two arguments
     * still compiles.
     */
    public UpdateReceiptItem(String units, String price, String product_id, String receipt_id, String location_id) {
        this.units = units;
        this.price = price;
        this.product_id = product_id;
        this.receipt_id = receipt_id;
        this.location_id = location_id;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateReceiptItem) {
                UpdateReceiptItem updateReceiptItem = (UpdateReceiptItem) object;
                // Compares every field null-safely in declaration order; any mismatch gives false.
                if (Intrinsics.areEqual(this.units, updateReceiptItem.units) && Intrinsics.areEqual(this.price, updateReceiptItem.price) && Intrinsics.areEqual(this.product_id, updateReceiptItem.product_id) && Intrinsics.areEqual(this.receipt_id, updateReceiptItem.receipt_id) && Intrinsics.areEqual(this.location_id, updateReceiptItem.location_id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String units = this.units;
        // A 31-multiplier chain over the fields in declaration order, with nulls counted as 0.
        // Example: units "1" (hash 49) with the other four null gives 49*31^4 = 45252529.
        int result = (units != null ? units.hashCode() : 0) * 31;
        String price = this.price;
        int result2 = (result + (price != null ? price.hashCode() : 0)) * 31;
        String product_id = this.product_id;
        int result3 = (result2 + (product_id != null ? product_id.hashCode() : 0)) * 31;
        String receipt_id = this.receipt_id;
        int result4 = (result3 + (receipt_id != null ? receipt_id.hashCode() : 0)) * 31;
        String location_id = this.location_id;
        return result4 + (location_id != null ? location_id.hashCode() : 0);
    }

    public String toString() {
        return "UpdateReceiptItem(units=" + this.units + ", price=" + this.price + ", product_id=" + this.product_id + ", receipt_id=" + this.receipt_id + ", location_id=" + this.location_id + ")";
    }
}
