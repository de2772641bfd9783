/*
 * Describes one customer's account: a running balance, a required total, the customer name and id,
 * and a list of UnsettledInvoices. The monetary figures are strings, so callers must parse them
 * before doing arithmetic. Only the balance, the required total and the invoice list have getters.
 * The name and id show up only in toString, though they still take part in equals and hashCode.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DebtorDetails {
    /**
     * Stored as text; nothing here validates or parses it.
     */
    private String running_balance;
    private String customer_name;
    private String customer_id;
    private String total_required;
    private List<UnsettledInvoices> unsettled_invoices;

    public final String getRunningBalance() {
        return running_balance;
    }

    public final String getTotalRequired() {
        return total_required;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also shows up in this
     * object and in its hash.
     */
    public final List<UnsettledInvoices> getUnsettledInvoices() {
        return unsettled_invoices;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DebtorDetails) {
                DebtorDetails debtorDetails = (DebtorDetails) object;
                // All five fields must match. The invoice lists compare element by element through
                // List.equals, so their order matters.
                if (Intrinsics.areEqual(this.running_balance, debtorDetails.running_balance) && Intrinsics.areEqual(this.customer_name, debtorDetails.customer_name) && Intrinsics.areEqual(this.customer_id, debtorDetails.customer_id) && Intrinsics.areEqual(this.total_required, debtorDetails.total_required) && Intrinsics.areEqual(this.unsettled_invoices, debtorDetails.unsettled_invoices)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String running_balance = this.running_balance;
        int hash = (running_balance != null ? running_balance.hashCode() : 0) * 31;
        String customer_name = this.customer_name;
        hash = (hash + (customer_name != null ? customer_name.hashCode() : 0)) * 31;
        String customer_id = this.customer_id;
        hash = (hash + (customer_id != null ? customer_id.hashCode() : 0)) * 31;
        String total_required = this.total_required;
        hash = (hash + (total_required != null ? total_required.hashCode() : 0)) * 31;
        List<UnsettledInvoices> unsettled_invoices = this.unsettled_invoices;
        // Five fields give four multiplications by 31. The list's own hashCode depends on every
        // invoice, so changing the list changes this hash.
        hash = hash + (unsettled_invoices != null ? unsettled_invoices.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return "DebtorDetails(running_balance=" + this.running_balance + ", customer_name=" + this.customer_name + ", customer_id=" + this.customer_id + ", total_required=" + this.total_required + ", unsettled_invoices=" + this.unsettled_invoices + ")";
    }
}
