/*
 * Maps a receipt that carries a customer but no order number: id, date, customer, particulars and
 * payments, each bound by @SerializedName to the JSON key of the same name. Fields are filled only
 * reflectively, for example by Gson, because nothing here declares a constructor or setter, and
 * absent keys leave nulls. equals, hashCode and toString walk the five fields in declaration
 * order.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReceiptNoOrderNumberWithCustomer {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;
    @SerializedName("customer")
    private String customer;
    @SerializedName("particulars")
    private List<? extends receiptParticulars> particulars;
    @SerializedName("payments")
    private List<receiptPayment> payments;

    /**
     * A null customer matches only another null customer. The particulars and payments lists must
     * hold equal elements in the same order for two receipts to be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReceiptNoOrderNumberWithCustomer) != true) {
            return false;
        } else {
            ReceiptNoOrderNumberWithCustomer receipt = (ReceiptNoOrderNumberWithCustomer) other;
            if (!Intrinsics.areEqual(this.id, receipt.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, receipt.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customer, receipt.customer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.particulars, receipt.particulars)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.payments, receipt.payments);
            }
        }
    }

    public String toString() {
        return "ReceiptNoOrderNumberWithCustomer(id=" + this.id + ", date=" + this.date + ", customer=" + this.customer + ", particulars=" + this.particulars + ", payments=" + this.payments + ")";
    }

    /**
     * Each field's hash, or 0 when the field is null, is added after the running value is
     * multiplied by 31, so five all-null fields give 0 and large values wrap around int.
     */
    public int hashCode() {
        String idValue = this.id;
        int result = (idValue != null ? idValue.hashCode() : 0) * 31;
        String value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.customer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List list = this.particulars;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.payments;
        return result + (list != null ? list.hashCode() : 0);
    }
}
