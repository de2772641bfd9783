/*
 * Wraps a list of MpesaPaymentData entries together with a total string. Equality and hashing use
 * the list's own equals and hashCode. For a standard List these compare and hash the entries in
 * order, so two reports match only when their entries match position by position and their totals
 * match.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MpesaPaymentsReport {
    /**
     * getData returns this same list object, so changes made through it reach the report.
     */
    private List<MpesaPaymentData> data;
    private String total;

    public MpesaPaymentsReport() {
    }

    public final List<MpesaPaymentData> getData() {
        return this.data;
    }

    public final String getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MpesaPaymentsReport) {
                MpesaPaymentsReport other = (MpesaPaymentsReport)o;
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.total, other.total)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The result is dataHash*31 + totalHash, with 0 for a null part. A standard empty list hashes
     * to 1, so an empty list with a null total gives 31.
     */
    @Override
    public int hashCode() {
        List<MpesaPaymentData> data = this.data;
        int totalHash = 0;
        int dataHash;
        if(data != null) {
            dataHash = data.hashCode();
        } else {
            dataHash = 0;
        }

        String total = this.total;
        if(total != null) {
            totalHash = total.hashCode();
        }

        return dataHash * 31 + totalHash;
    }

    @Override
    public String toString() {
        return "MpesaPaymentsReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
