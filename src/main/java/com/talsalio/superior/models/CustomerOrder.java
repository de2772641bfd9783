/*
 * Describes an order placed for a customer: seven String fields plus a list of CustomerOrderItems,
 * all fixed in the constructor. equals and hashCode cover every field. For items they defer to
 * List.equals and List.hashCode, which call CustomerOrderItems.equals and hashCode element by
 * element, so the order of lines within the list matters.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CustomerOrder {
    private String id;
    private String date_of_delivery;
    private String state;
    private String placed_on;
    private String customer_id;
    private String customer_name;
    private String narration;
    private List<CustomerOrderItems> items;

    /**
     * The items list is stored as passed, not copied. Later changes made through the caller's
     * reference therefore show up in this order, including in its hash value.
     */
    public CustomerOrder(String id, String dateOfDelivery, String state, String placedOn,
                         String customerId, String customerName, String narration, List<CustomerOrderItems> items) {
        // reject null arguments
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(dateOfDelivery, "date_of_delivery");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(placedOn, "placed_on");
        Intrinsics.checkNotNullParameter(customerId, "customer_id");
        Intrinsics.checkNotNullParameter(customerName, "customer_name");
        Intrinsics.checkNotNullParameter(narration, "narration");
        // Only a null list is rejected; an empty list is accepted.
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.date_of_delivery = dateOfDelivery;
        this.state = state;
        this.placed_on = placedOn;
        this.customer_id = customerId;
        this.customer_name = customerName;
        this.narration = narration;
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerOrder)) {
            return false;
        }
        CustomerOrder other = (CustomerOrder) o;
        // Two orders are equal only when every field matches and their item lists hold equal items
        // in the same order. The same items listed in a different order make the orders unequal.
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.date_of_delivery, other.date_of_delivery)
                && Intrinsics.areEqual(this.state, other.state)
                && Intrinsics.areEqual(this.placed_on, other.placed_on)
                && Intrinsics.areEqual(this.customer_id, other.customer_id)
                && Intrinsics.areEqual(this.customer_name, other.customer_name)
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
        result = result * 31 + (this.customer_name != null ? this.customer_name.hashCode() : 0);
        result = result * 31 + (this.narration != null ? this.narration.hashCode() : 0);
        // An empty items list contributes a List.hashCode of 1, not 0, at this last step.
        result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // items is rendered through the list's toString, which calls CustomerOrderItems.toString
        // for each element.
        return "CustomerOrder(id=" + this.id + ", date_of_delivery=" + this.date_of_delivery
                + ", state=" + this.state + ", placed_on=" + this.placed_on
                + ", customer_id=" + this.customer_id + ", customer_name=" + this.customer_name
                + ", narration=" + this.narration + ", items=" + this.items + ")";
    }
}
