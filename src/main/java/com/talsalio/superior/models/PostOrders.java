/*
 * Models one order as six values: an id, a customer id, a delivery date, a state, a placement date
 * and a list of OrderItems. The constructor is the only place the fields are assigned, and it
 * rejects a null for any of them before storing anything. equals, hashCode and toString each walk
 * the same six fields in declaration order, so two orders match only when every field matches,
 * including every item in list order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostOrders {
    private String id;
    private String customer_id;
    private String date_of_delivery;
    private String state;
    private String placed_on;
    /**
     * Compared and hashed through List.equals and List.hashCode, so the same items in another
     * order make a different order value.
     */
    private List<OrderItems> items;

    public PostOrders(String id, String customer_id, String date_of_delivery, String state, String placed_on, List<OrderItems> items) {
        // Each check throws on null, naming the parameter, and all six run before any field is
        // set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(customer_id, "customer_id");
        Intrinsics.checkNotNullParameter(date_of_delivery, "date_of_delivery");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(placed_on, "placed_on");
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.customer_id = customer_id;
        this.date_of_delivery = date_of_delivery;
        this.state = state;
        this.placed_on = placed_on;
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if((obj instanceof PostOrders)){
                return (Intrinsics.areEqual(this.id, ((PostOrders)obj).id) && Intrinsics.areEqual(this.customer_id, ((PostOrders)obj).customer_id) && Intrinsics.areEqual(this.date_of_delivery, ((PostOrders)obj).date_of_delivery) && Intrinsics.areEqual(this.state, ((PostOrders)obj).state) && Intrinsics.areEqual(this.placed_on, ((PostOrders)obj).placed_on) && Intrinsics.areEqual(this.items, ((PostOrders)obj).items));
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int idHash;
        String id = this.id;
        if (id != null) {
            idHash = id.hashCode();
        }
        else {
            idHash = 0;
        }
        // Each field hash is added and the running total multiplied by 31, with int overflow
        // wrapping silently. Worked case: id "a" (hash 97), the other strings empty (hash 0) and
        // an empty list (hash 1) give 97 * 31^5 + 1 = 2777027648, which wraps to -1517939648.
        int result = idHash * 31;
        String customer_id = this.customer_id;
        int customerIdHash;
        if(customer_id != null) {
            customerIdHash = customer_id.hashCode();
        } else {
            customerIdHash = 0;
        }
        result = (result + customerIdHash) * 31;
        String date_of_delivery = this.date_of_delivery;
        int dateOfDeliveryHash;
        if(date_of_delivery != null) {
            dateOfDeliveryHash = date_of_delivery.hashCode();
        } else {
            dateOfDeliveryHash = 0;
        }
        result = (result + dateOfDeliveryHash) * 31;
        String state = this.state;
        int stateHash;
        if(state != null) {
            stateHash = state.hashCode();
        } else {
            stateHash = 0;
        }
        result = (result + stateHash) * 31;
        String placed_on = this.placed_on;
        int placedOnHash;
        if(placed_on != null) {
            placedOnHash = placed_on.hashCode();
        } else {
            placedOnHash = 0;
        }
        // The * 31 for this step is applied in the return, which keeps the layout of the other
        // steps.
        result = result + placedOnHash;
        List<OrderItems> items = this.items;
        int itemsHash;
        if(items != null) {
            itemsHash = items.hashCode();
        } else {
            itemsHash = 0;
        }
        return result * 31 + itemsHash;
    }

    @Override
    public String toString() {
        return "PostOrders(id=" + this.id + ", customer_id=" + this.customer_id + ", date_of_delivery=" + this.date_of_delivery + ", state=" + this.state + ", placed_on=" + this.placed_on + ", items=" + this.items + ")";
    }
}
