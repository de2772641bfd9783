/*
 * Carries a payment record as five strings, type, amount, transaction_id, id and receipt_id, each
 * bound by SerializedName to a JSON key of the same name. The constructor sets all five and
 * nothing else in the class changes them. equals, hashCode and toString work over the same fields
 * in the same order.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSalesReceiptPayment {

    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private String amount;
    @SerializedName("transaction_id")
    private String transaction_id;
    @SerializedName("id")
    private String id;
    /**
     * This annotation applies to receipt_id below it; the blank line does not detach it.
     */
    @SerializedName("receipt_id")

    private String receipt_id;

    /**
     * All parameters are String, so the order type, amount, transaction_id, id, receipt_id must be
     * kept by callers; a swap still compiles.
     */
    public UpdateSalesReceiptPayment(String type, String amount, String transaction_id, String id, String receipt_id) {
        this.type = type;
        this.amount = amount;
        this.transaction_id = transaction_id;
        this.id = id;
        this.receipt_id = receipt_id;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateSalesReceiptPayment) {
                UpdateSalesReceiptPayment updateSalesReceiptPayment = (UpdateSalesReceiptPayment) object;
                // Compares all five fields null-safely; two payments with every field null are
                // equal.
                if (Intrinsics.areEqual(this.type, updateSalesReceiptPayment.type) && Intrinsics.areEqual(this.amount, updateSalesReceiptPayment.amount) && Intrinsics.areEqual(this.transaction_id, updateSalesReceiptPayment.transaction_id) && Intrinsics.areEqual(this.id, updateSalesReceiptPayment.id) && Intrinsics.areEqual(this.receipt_id, updateSalesReceiptPayment.receipt_id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String type = this.type;
        // Nulls count as 0 and each step multiplies by 31. Example: type "A" (hash 65) with the
        // rest null gives 65*31^4 = 60028865.
        int result = (type != null ? type.hashCode() : 0) * 31;
        String amount = this.amount;
        int result2 = (result + (amount != null ? amount.hashCode() : 0)) * 31;
        String transaction_id = this.transaction_id;
        int result3 = (result2 + (transaction_id != null ? transaction_id.hashCode() : 0)) * 31;
        String id = this.id;
        int result4 = (result3 + (id != null ? id.hashCode() : 0)) * 31;
        String receipt_id = this.receipt_id;
        return result4 + (receipt_id != null ? receipt_id.hashCode() : 0);
    }

    public String toString() {
        return "UpdateSalesReceiptPayment(type=" + this.type + ", amount=" + this.amount + ", transaction_id=" + this.transaction_id + ", id=" + this.id + ", receipt_id=" + this.receipt_id + ")";
    }
}
