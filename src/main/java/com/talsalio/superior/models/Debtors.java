/*
 * Summarises one debtor as a customer name, a customer id and a total, all strings with getters
 * and no setters. equals and hashCode cover all three fields in declaration order, so debtors can
 * be compared or deduplicated by value.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class Debtors {
    private String customer_name;
    private String customer_id;
    /**
     * The amount stays a string, so sorting or summing debtors needs an explicit parse first.
     */
    private String total;

    public final String getCustomerId() {
        return customer_id;
    }

    public final String getCustomerName() {
        return customer_name;
    }

    public final String getTotal() {
        return total;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Debtors) {
                Debtors debtors = (Debtors) object;
                if (Intrinsics.areEqual(this.customer_name, debtors.customer_name) && Intrinsics.areEqual(this.customer_id, debtors.customer_id) && Intrinsics.areEqual(this.total, debtors.total)) {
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
        String customer_name = this.customer_name;
        // With customer_name null the chain starts at 0, so only the id and the total shape the
        // result.
        int hash = (customer_name != null ? customer_name.hashCode() : 0) * 31;
        String customer_id = this.customer_id;
        hash = (hash + (customer_id != null ? customer_id.hashCode() : 0)) * 31;
        String total = this.total;
        hash = hash + (total != null ? total.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return "Debtors(customer_name=" + this.customer_name + ", customer_id=" + this.customer_id + ", total=" + this.total + ")";
    }
}
