/*
 * Holds an invoice record mapped from the JSON keys balance, date, receipt_id, order_number and
 * settled, with balance as a float instead of a string. It declares no getters, so outside code
 * sees its values only through equals, hashCode and toString.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Unsettled_invoices {

    @SerializedName("balance")
    private float balance;
    @SerializedName("date")
    private String date;
    @SerializedName("receipt_id")
    private String receipt_id;
    @SerializedName("order_number")
    private String order_number;
    @SerializedName("settled")
    private boolean settled;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Unsettled_invoices) {
                Unsettled_invoices unsettledInvoices = (Unsettled_invoices) object;
                // Float.compare makes NaN balances equal to each other and keeps 0.0 and -0.0
                // apart, matching Float.hashCode below.
                if (Float.compare(this.balance, unsettledInvoices.balance) == 0 && Intrinsics.areEqual(this.date, unsettledInvoices.date) && Intrinsics.areEqual(this.receipt_id, unsettledInvoices.receipt_id) && Intrinsics.areEqual(this.order_number, unsettledInvoices.order_number) && this.settled == unsettledInvoices.settled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: balance 0.0 with all strings null and settled false gives 0 at every step; with
        // settled true the result is 1.
        int result = Float.hashCode(this.balance) * 31;
        String date = this.date;
        int result2 = (result + (date != null ? date.hashCode() : 0)) * 31;
        String receipt_id = this.receipt_id;
        int result3 = (result2 + (receipt_id != null ? receipt_id.hashCode() : 0)) * 31;
        String order_number = this.order_number;
        int result4 = (result3 + (order_number != null ? order_number.hashCode() : 0)) * 31;
        boolean settled = this.settled;
        return result4 + (settled ? 1 : 0);
    }

    public String toString() {
        return "Unsettled_invoices(balance=" + this.balance + ", date=" + this.date + ", receipt_id=" + this.receipt_id + ", order_number=" + this.order_number + ", settled=" + this.settled + ")";
    }
}
