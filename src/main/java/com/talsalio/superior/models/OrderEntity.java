/*
 * Describes an order: its id, the customer's id and name, the delivery date, the state and when it
 * was placed, every value a string. The constructor requires all six to be non-null. Each field
 * has a getter and none has a setter. Equality and hashing use all six fields in declaration
 * order, so two orders with the same id but a different state are not equal.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class OrderEntity {
    private String id;
    private String customer_id;
    /**
     * Dates and the state are plain strings. This class does no parsing or format checking, so
     * comparisons are exact text matches.
     */
    private String date_of_delivery;
    private String state;
    private String placed_on;
    private String customer;

    /**
     * Arguments are checked in parameter order, and the first null one throws a
     * NullPointerException naming it. No field is assigned unless all six pass.
     */
    public OrderEntity(String id, String customer_id, String date_of_delivery, String state, String placed_on, String customer) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(customer_id, "customer_id");
        Intrinsics.checkNotNullParameter(date_of_delivery, "date_of_delivery");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(placed_on, "placed_on");
        Intrinsics.checkNotNullParameter(customer, "customer");
        this.id = id;
        this.customer_id = customer_id;
        this.date_of_delivery = date_of_delivery;
        this.state = state;
        this.placed_on = placed_on;
        this.customer = customer;
    }

    public final String getId() {
        return this.id;
    }

    public final String getCustomerId() {
        return this.customer_id;
    }

    public final String getDateOfDelivery() {
        return this.date_of_delivery;
    }

    public final String getState() {
        return this.state;
    }

    public final String getPlacedOn() {
        return this.placed_on;
    }

    public final String getCustomer() {
        return this.customer;
    }

    /**
     * A null argument fails the instanceof test and yields false. For another OrderEntity, all six
     * strings must match by content.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderEntity) {
                OrderEntity other = (OrderEntity)o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.customer_id, other.customer_id) && Intrinsics.areEqual(this.date_of_delivery, other.date_of_delivery) && Intrinsics.areEqual(this.state, other.state) && Intrinsics.areEqual(this.placed_on, other.placed_on) && Intrinsics.areEqual(this.customer, other.customer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Equal orders give equal hashes because the same six fields feed both methods. The id term is
     * multiplied by 31^5 = 28,629,151, so any id hash of 76 or more makes that term alone pass the
     * int range. It then wraps in two's complement, which hashing tolerates.
     */
    @Override
    public int hashCode() {
        String value = this.id;
        int customerHash = 0;
        int idHash;
        if(value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        value = this.customer_id;
        int customerIdHash;
        if(value != null) {
            customerIdHash = value.hashCode();
        } else {
            customerIdHash = 0;
        }

        value = this.date_of_delivery;
        int dateOfDeliveryHash;
        if(value != null) {
            dateOfDeliveryHash = value.hashCode();
        } else {
            dateOfDeliveryHash = 0;
        }

        value = this.state;
        int stateHash;
        if(value != null) {
            stateHash = value.hashCode();
        } else {
            stateHash = 0;
        }

        value = this.placed_on;
        int placedOnHash;
        if(value != null) {
            placedOnHash = value.hashCode();
        } else {
            placedOnHash = 0;
        }

        value = this.customer;
        if(value != null) {
            customerHash = value.hashCode();
        }

        return (((((idHash * 31 + customerIdHash) * 31 + dateOfDeliveryHash) * 31 + stateHash) * 31 + placedOnHash) * 31 + customerHash);
    }

    @Override
    public String toString() {
        return "OrderEntity(id=" + this.id + ", customer_id=" + this.customer_id + ", date_of_delivery=" + this.date_of_delivery + ", state=" + this.state + ", placed_on=" + this.placed_on + ", customer=" + this.customer + ")";
    }
}
