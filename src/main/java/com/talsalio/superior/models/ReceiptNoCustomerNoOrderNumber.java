/*
 * Maps a receipt that has no customer or order number: id, date, particulars and payments, each
 * bound by @SerializedName to the JSON key of the same name. With no declared constructor or
 * setter, values arrive through reflective filling such as Gson deserialization, and a missing key
 * leaves its field null. Equality and hashing cover all four fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReceiptNoCustomerNoOrderNumber {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;
    @SerializedName("particulars")
    private List<? extends receiptParticulars> particulars;
    @SerializedName("payments")
    private List<receiptPayment> payments;

    /**
     * The lists are compared with List.equals, so particulars and payments match only when both
     * lists hold equal elements in the same order. Two null lists count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReceiptNoCustomerNoOrderNumber) != true) {
            return false;
        } else {
            ReceiptNoCustomerNoOrderNumber receipt = (ReceiptNoCustomerNoOrderNumber) other;
            if (!Intrinsics.areEqual(this.id, receipt.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, receipt.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.particulars, receipt.particulars)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.payments, receipt.payments);
            }
        }
    }

    public String toString() {
        return "ReceiptNoCustomerNoOrderNumber(id=" + this.id + ", date=" + this.date + ", particulars=" + this.particulars + ", payments=" + this.payments + ")";
    }

    /**
     * A null list counts as 0 and an empty list hashes by List.hashCode, so null and empty can
     * give different hashes even though both mean no entries.
     */
    public int hashCode() {
        String idValue = this.id;
        int result = (idValue != null ? idValue.hashCode() : 0) * 31;
        String value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List list = this.particulars;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.payments;
        return result + (list != null ? list.hashCode() : 0);
    }
}
