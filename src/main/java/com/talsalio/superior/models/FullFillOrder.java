/*
 * Records an order string and a receipt string with a date under an int id. The constructor sets
 * them all once, and getters expose them. The id is final and compared with ==, the strings
 * compare null-safely, and hashCode folds the four fields in declaration order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class FullFillOrder {
    private final int id;
    private String order;
    private String receipt;
    private String date;

    public FullFillOrder(int id, String order, String receipt, String date) {
        this.id = id;
        this.order = order;
        this.receipt = receipt;
        this.date = date;
    }

    public final String getDate() {
        return date;
    }

    public final int getId() {
        return id;
    }

    public final String getOrder() {
        return this.order;
    }

    public final String getReceipt() {
        return this.receipt;
    }

    public String toString() {
        return "FullFillOrder(id=" + this.id + ", order=" + this.order + ", receipt=" + this.receipt + ", date=" + this.date + ")";
    }

    public int hashCode() {
        // Integer.hashCode returns the id unchanged, so id 5 with every string null gives
        // 5*31*31*31 = 148955.
        int result = Integer.hashCode(this.id);
        int hash = result * 31;
        String value = this.order;
        result = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.receipt;
        hash = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.date;
        result = hash + (value != null ? value.hashCode() : 0);
        return result;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FullFillOrder) {
                FullFillOrder other = (FullFillOrder) object;
                // The int id is checked first, so objects with different ids return false before
                // any string is compared.
                if (this.id == other.id && Intrinsics.areEqual(this.order, other.order) && Intrinsics.areEqual(this.receipt, other.receipt) && Intrinsics.areEqual(this.date, other.date)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
