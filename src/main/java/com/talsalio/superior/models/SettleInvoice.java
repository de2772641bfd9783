/*
 * Holds the amount still required on one invoice for one customer, as Gson reads it from
 * "customer_id", "invoice_id" and "total_required". With no constructor or accessors, the fields
 * are set by reflection and read only by equals, hashCode and toString.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SettleInvoice {
    @SerializedName("customer_id")
    private String customer_id;
    @SerializedName("invoice_id")
    private String invoice_id;
    @SerializedName("total_required")
    private float total_required;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof SettleInvoice) {
            SettleInvoice settleInvoice = (SettleInvoice) obj;
            // total_required uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0, in
            // step with Float.hashCode.
            if (Intrinsics.areEqual(this.customer_id, settleInvoice.customer_id) &&
                    Intrinsics.areEqual(this.invoice_id, settleInvoice.invoice_id) &&
                    Float.compare(this.total_required, settleInvoice.total_required) == 0)
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // The two ids fold with the multiplier 31, and a null id adds 0; the float's hash is added
        // last.
        int hashCode = ((((this.customer_id != null ? this.customer_id.hashCode() : 0) * 31) + (this.invoice_id != null ? this.invoice_id.hashCode() : 0)) * 31) + Float.hashCode(this.total_required);
        return hashCode;
    }

    @Override
    public String toString() {
        return "SettleInvoice(customer_id=" + this.customer_id + ", invoice_id=" + this.invoice_id + ", total_required=" + this.total_required + ")";
    }
}
