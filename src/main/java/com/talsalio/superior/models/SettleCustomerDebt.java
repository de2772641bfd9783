/*
 * Carries a payment against one invoice: customer id, invoice id and amount paid, all as strings.
 * With no @SerializedName, Gson serialization would use the field names as written for JSON keys.
 * The constructor is the only writer and no getters exist, so the values are read only by equals,
 * hashCode and toString.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class SettleCustomerDebt {

    private String customer_id;
    private String invoice_id;
    /**
     * amount_paid is kept as text, so "10" and "10.0" compare as different values in equals.
     */
    private String amount_paid;

    public SettleCustomerDebt(String customer_id, String invoice_id, String amount_paid) {

        // Any null argument throws here, so an instance built through this constructor never holds
        // a null field; the null branches in hashCode cover instances filled by reflection.
        Intrinsics.checkParameterIsNotNull(customer_id, "customer_id");
        Intrinsics.checkParameterIsNotNull(invoice_id, "invoice_id");
        Intrinsics.checkParameterIsNotNull(amount_paid, "amount_paid");

        this.customer_id = customer_id;
        this.invoice_id = invoice_id;
        this.amount_paid = amount_paid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof SettleCustomerDebt) {
            SettleCustomerDebt settle_customer_debt = (SettleCustomerDebt) obj;

            if (Intrinsics.areEqual(this.customer_id, settle_customer_debt.customer_id) &&
                    Intrinsics.areEqual(this.invoice_id, settle_customer_debt.invoice_id) &&
                    Intrinsics.areEqual(this.amount_paid, settle_customer_debt.amount_paid))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Example: customer_id "a" (hash 97) with the other two null gives ((97*31)+0)*31+0 =
        // 93217.
        int hashCode = ((((this.customer_id != null ? this.customer_id.hashCode() : 0) * 31) + (this.invoice_id != null ? this.invoice_id.hashCode() : 0)) * 31) + (this.amount_paid != null ? this.amount_paid.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "SettleCustomerDebt(customer_id=" + this.customer_id + ", invoice_id=" + this.invoice_id + ", amount_paid=" + this.amount_paid + ")";
    }

}
