/*
 * Maps one order line from JSON: a line id, a unit count, a rate, a tax, an item id and an order
 * id. The @SerializedName keys tell Gson which JSON names fill which fields. The class declares no
 * constructor and no getters, so outside code reaches the values only through equals, hashCode and
 * toString.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItem {

    @SerializedName("id")
    private String id;
    /**
     * A primitive field, so it stays 0, as do rate and tax, when the JSON omits its key.
     */
    @SerializedName("units")
    private int units;
    @SerializedName("rate")
    private float rate;
    @SerializedName("tax")
    private float tax;
    @SerializedName("item_id")
    private String item_id;
    @SerializedName("order_id")
    private String order_id;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderItem) {
                OrderItem other = (OrderItem)o;
                // Floats are compared with Float.compare rather than ==. That makes NaN equal to
                // NaN and 0.0 unequal to -0.0, which matches Float.hashCode below.
                if (Intrinsics.areEqual(this.id, other.id) && this.units == other.units && Float.compare(this.rate, other.rate) == 0 && Float.compare(this.tax, other.tax) == 0 && Intrinsics.areEqual(this.item_id, other.item_id) && Intrinsics.areEqual(this.order_id, other.order_id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The six hashes fold left to right with multiplier 31. Rate and tax use Float.hashCode, which
     * hashes their bit patterns, and a null string counts as 0.
     */
    @Override
    public int hashCode() {
        String value = this.id;
        int orderIdHash = 0;
        int idHash;
        if(value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        int unitsHash = Integer.hashCode(this.units);
        int rateHash = Float.hashCode(this.rate);
        int taxHash = Float.hashCode(this.tax);
        value = this.item_id;
        int itemIdHash;
        if(value != null) {
            itemIdHash = value.hashCode();
        } else {
            itemIdHash = 0;
        }

        value = this.order_id;
        if(value != null) {
            orderIdHash = value.hashCode();
        }

        return ((((((idHash * 31 + unitsHash) * 31 + rateHash) * 31 + taxHash) * 31 + itemIdHash) * 31) + orderIdHash);
    }

    @Override
    public String toString() {
        return "OrderItem(id=" + this.id + ", units=" + this.units + ", rate=" + this.rate + ", tax=" + this.tax + ", item_id=" + this.item_id + ", order_id=" + this.order_id + ")";
    }
}
