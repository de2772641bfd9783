/*
 * Holds an order's id, dates, state, customer, narration and item list, exposing most of them
 * through pairs of getters that return the same field under two names. The customer_id field holds
 * a CustomerWhoOrdered object rather than an id string. equals and hashCode cover all seven fields
 * and delegate to CustomerWhoOrdered and CustomerOrderItems for the nested values. All three
 * classes are Serializable, so an instance can be serialized together with its customer and items.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class CustomerOrderReturned implements Serializable {

    public final String getId() {
        return this.id;
    }

    /**
     * Alias for getId; both read the same id field.
     */
    public final String getOrderId() {
        return this.id;
    }

    public final String getDateOfDelivery() {
        return this.date_of_delivery;
    }

    public final String getDeliveryDate() {
        return this.date_of_delivery;
    }

    public final String getState() {
        return this.state;
    }

    public final String getOrderState() {
        return this.state;
    }

    public final String getPlacedOn() {
        return this.placed_on;
    }

    public final String getPlacedOnDate() {
        return this.placed_on;
    }

    /**
     * Returns the whole CustomerWhoOrdered object, the same one getCustomer returns; call getId on
     * it to get the customer's id string.
     */
    public final CustomerWhoOrdered getCustomerId() {
        return this.customer_id;
    }

    public final CustomerWhoOrdered getCustomer() {
        return this.customer_id;
    }

    public final List<CustomerOrderItems> getItems() {
        return this.items;
    }

    private String id;
    private String date_of_delivery;
    private String state;
    private String placed_on;
    private CustomerWhoOrdered customer_id;
    /**
     * narration has no getter here but still takes part in equals, hashCode and toString, so two
     * orders that differ only in narration are unequal.
     */
    private String narration;
    private List<CustomerOrderItems> items;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerOrderReturned)) {
            return false;
        }
        CustomerOrderReturned other = (CustomerOrderReturned) o;
        // customer_id is compared with CustomerWhoOrdered.equals, so two orders match only when
        // the nested customer's id and name both match.
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.date_of_delivery, other.date_of_delivery)
                && Intrinsics.areEqual(this.state, other.state)
                && Intrinsics.areEqual(this.placed_on, other.placed_on)
                && Intrinsics.areEqual(this.customer_id, other.customer_id)
                && Intrinsics.areEqual(this.narration, other.narration)
                && Intrinsics.areEqual(this.items, other.items);
    }

    @Override
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.date_of_delivery != null ? this.date_of_delivery.hashCode() : 0);
        result = result * 31 + (this.state != null ? this.state.hashCode() : 0);
        result = result * 31 + (this.placed_on != null ? this.placed_on.hashCode() : 0);
        result = result * 31 + (this.customer_id != null ? this.customer_id.hashCode() : 0);
        result = result * 31 + (this.narration != null ? this.narration.hashCode() : 0);
        result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerOrderReturned(id=" + this.id + ", date_of_delivery=" + this.date_of_delivery
                + ", state=" + this.state + ", placed_on=" + this.placed_on
                + ", customer_id=" + this.customer_id + ", narration=" + this.narration
                + ", items=" + this.items + ")";
    }
}
