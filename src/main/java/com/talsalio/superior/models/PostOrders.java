package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Order as sent or received: ids, two dates and a state, all kept as strings, plus the line items.
 * Two orders are equal only when all six fields match.
 */
public final class PostOrders {
    private String id;
    private String customer_id;
    private String date_of_delivery;
    private String state;
    private String placed_on;
    private List<OrderItems> items;

    public PostOrders(String id, String customer_id, String date_of_delivery, String state, String placed_on, List<OrderItems> items) {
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
        // The same reference is equal at once. Any other type, including null, fails the
        // instanceof check and is unequal.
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

    /**
     * Folds the six fields in the same order equals compares them, multiplying the running total
     * by 31 before each next field. A null field adds 0, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int hashCode;
        String id = this.id;
        if (id != null) {
            hashCode = id.hashCode();
        }
        else {
            hashCode = 0;
        }
        final int n = hashCode * 31;
        String customer_id = this.customer_id;
        int hashCode2;
        if(customer_id != null) {
            hashCode2 = customer_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int n2 = (n + hashCode2) * 31;
        String date_of_delivery = this.date_of_delivery;
        int hashCode3;
        if(date_of_delivery != null) {
            hashCode3 = date_of_delivery.hashCode();
        } else {
            hashCode3 = 0;
        }
        final int n3 = (n2 + hashCode3) * 31;
        String state = this.state;
        int hashCode4;
        if(state != null) {
            hashCode4 = state.hashCode();
        } else {
            hashCode4 = 0;
        }
        final int n4 = (n3 + hashCode4) * 31;
        String placed_on = this.placed_on;
        int hashCode5;
        if(placed_on != null) {
            hashCode5 = placed_on.hashCode();
        } else {
            hashCode5 = 0;
        }
        final int n5 = n4 + hashCode5;
        // items contributes its List.hashCode, which depends on element order, so the same items
        // in another order hash differently.
        List<OrderItems> items = this.items;
        int hashCode6;
        if(items != null) {
            hashCode6 = items.hashCode();
        } else {
            hashCode6 = 0;
        }
        return n5 * 31 + hashCode6;
    }

    @Override
    public String toString() {
        return "PostOrders(id=" + this.id + ", customer_id=" + this.customer_id + ", date_of_delivery=" + this.date_of_delivery + ", state=" + this.state + ", placed_on=" + this.placed_on + ", items=" + this.items + ")";
    }
}
