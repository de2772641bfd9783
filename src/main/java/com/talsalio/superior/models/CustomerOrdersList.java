/*
 * Wraps a list of CustomerOrderReturned in a final field and takes its equality, hash and text
 * form directly from that list.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class CustomerOrdersList implements Serializable {
    private final List<CustomerOrderReturned> orders;

    /**
     * The list reference is kept as given. final stops the field from being reassigned but does
     * not stop the list's contents from changing.
     */
    public CustomerOrdersList(List<CustomerOrderReturned> orders) {
        // reject null arguments
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.orders = orders;
    }

    public final List<CustomerOrderReturned> getOrders() {
        return this.orders;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerOrdersList)) {
            return false;
        }
        CustomerOrdersList other = (CustomerOrdersList) o;
        return Intrinsics.areEqual(this.orders, other.orders);
    }

    @Override
    public int hashCode() {
        // Uses the list's own hash, so an empty order list hashes to 1.
        return this.orders != null ? this.orders.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CustomerOrdersList(orders=" + this.orders + ")";
    }
}
