/*
 * Holds one invoice record with balance, date, receipt_id and order_number as strings plus a
 * settled flag. Getters exist only for balance, date and receipt_id. The class declares no
 * constructor or setter that assigns these fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class UnsettledInvoices {


    private String balance;
    private String date;
    private String receipt_id;
    /**
     * Read by equals, hashCode and toString, but it has no getter.
     */
    private String order_number;
    private boolean settled;

    public final String getBalance() {
        return this.balance;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getReceipt_id() {
        return this.receipt_id;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UnsettledInvoices) {
                UnsettledInvoices unsettledInvoices = (UnsettledInvoices) object;
                // All five fields must match. Strings compare null-safely, so two null balances
                // count as equal.
                if (Intrinsics.areEqual(this.balance, unsettledInvoices.balance) && Intrinsics.areEqual(this.date, unsettledInvoices.date) && Intrinsics.areEqual(this.receipt_id, unsettledInvoices.receipt_id) && Intrinsics.areEqual(this.order_number, unsettledInvoices.order_number) && this.settled == unsettledInvoices.settled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String balance = this.balance;
        // Each step adds one field's hash, with null counted as 0, and multiplies the running
        // total by 31.
        int result = (balance != null ? balance.hashCode() : 0) * 31;
        String date = this.date;
        int result2 = (result + (date != null ? date.hashCode() : 0)) * 31;
        String receipt_id = this.receipt_id;
        int result3 = (result2 + (receipt_id != null ? receipt_id.hashCode() : 0)) * 31;
        String order_number = this.order_number;
        int result4 = (result3 + (order_number != null ? order_number.hashCode() : 0)) * 31;
        // settled adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237. Example: all strings
        // null and settled true give 0 at every step, then 0+1 = 1.
        boolean settled = this.settled;
        return result4 + (settled ? 1 : 0);
    }

    public String toString() {
        return "UnsettledInvoices(balance=" + this.balance + ", date=" + this.date + ", receipt_id=" + this.receipt_id + ", order_number=" + this.order_number + ", settled=" + this.settled + ")";
    }
}
