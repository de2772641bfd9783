/*
 * Describes a customer's credit position as Gson reads it: a running balance, the amount required
 * and the list of unsettled invoices, each mapped from its snake_case JSON key. The class declares
 * no constructor, getter or setter. Its private fields are therefore set only through reflection
 * and read only by equals, hashCode and toString.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettleCredit {

    @SerializedName("running_balance")
    private float running_balance;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("total_required")
    private float total_required;

    @SerializedName("unsettled_invoices")
    private List<Unsettled_invoices> unsettled_invoices;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof SettleCredit) {
            SettleCredit settleCredit = (SettleCredit) obj;
            // Floats compare with Float.compare, so NaN matches NaN and 0.0 differs from -0.0. The
            // invoice list compares element by element in order, with null equal only to null.
            if (Float.compare(this.running_balance, settleCredit.running_balance) == 0 &&
                    Intrinsics.areEqual(this.customer_name, settleCredit.customer_name) &&
                    Intrinsics.areEqual(this.customer_id, settleCredit.customer_id) &&
                    Float.compare(this.total_required, settleCredit.total_required) == 0 &&
                    Intrinsics.areEqual(this.unsettled_invoices, settleCredit.unsettled_invoices))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Fields fold with the multiplier 31 in declaration order: running_balance, customer_name,
        // customer_id, total_required, then unsettled_invoices added without a final multiply;
        // null references add 0.
        int hashCode = ((Float.hashCode(this.running_balance) * 31) + (this.customer_name != null ? this.customer_name.hashCode() : 0)) * 31;
        hashCode = ((((hashCode + (this.customer_id != null ? this.customer_id.hashCode() : 0)) * 31) + Float.hashCode(this.total_required)) * 31) + (this.unsettled_invoices != null ? this.unsettled_invoices.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "SettleCredit(running_balance=" + this.running_balance + ", customer_name=" + this.customer_name + ", customer_id=" + this.customer_id + ", total_required=" + this.total_required + ", unsettled_invoices=" + this.unsettled_invoices + ")";
    }


}
