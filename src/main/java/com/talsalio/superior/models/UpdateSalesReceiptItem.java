/*
 * Holds the same five string fields as UpdateReceiptItem, but without SerializedName keys,
 * constructor arguments or getters. Its only methods are equals, hashCode and toString over those
 * fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSalesReceiptItem {

    private String location_id;
    private String price;
    private String product_id;
    private String receipt_id;
    private String units;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateSalesReceiptItem) {
                UpdateSalesReceiptItem updateSalesReceiptItem = (UpdateSalesReceiptItem) object;
                // Checks units first even though location_id is declared first; the order changes
                // only which mismatch stops the check, not the outcome.
                if (Intrinsics.areEqual(this.units, updateSalesReceiptItem.units) && Intrinsics.areEqual(this.price, updateSalesReceiptItem.price) && Intrinsics.areEqual(this.product_id, updateSalesReceiptItem.product_id) && Intrinsics.areEqual(this.receipt_id, updateSalesReceiptItem.receipt_id) && Intrinsics.areEqual(this.location_id, updateSalesReceiptItem.location_id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String units = this.units;
        // Walks the fields as units, price, product_id, receipt_id, location_id. Identical strings
        // therefore hash to the same value as in UpdateReceiptItem.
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
        return "UpdateSalesReceiptItem(units=" + this.units + ", price=" + this.price + ", product_id=" + this.product_id + ", receipt_id=" + this.receipt_id + ", location_id=" + this.location_id + ")";
    }
}
