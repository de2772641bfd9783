/*
 * Describes one stock movement: an id, date, reason, integer quantity, product name, origin,
 * destination and variant id. Gson maps the product field from "product_name" and each other field
 * from its own name. Getters expose every field read-only, and equals, hashCode and toString cover
 * all eight.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StockInTransit {
    private int id;
    private String date;
    private String reason;
    private int quantity;

    @SerializedName("product_name")
    private String product;

    private String destination;
    private String origin;
    private String variant_id;

    public StockInTransit(int id, String date, String reason, int quantity, String product, String destination, String origin, String variant_id) {
        // Five string arguments throw on null. product is not checked, so it alone may be null
        // after construction, and equals, hashCode and toString accept that.
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        Intrinsics.checkParameterIsNotNull(variant_id, "variant_id");

        this.id = id;
        this.date = date;
        this.reason = reason;
        this.quantity = quantity;
        this.product = product;
        this.destination = destination;
        this.origin = origin;
        this.variant_id = variant_id;
    }


    public final String getDate() {
        return this.date;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final int getId() {
        return this.id;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getProduct() {
        return this.product;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof StockInTransit) {
            StockInTransit stockInTransit = (StockInTransit) obj;
            // The two int fields compare with ==, the strings with the null-safe
            // Intrinsics.areEqual, so a null product matches only another null product.
            if (this.id == stockInTransit.id &&
                    Intrinsics.areEqual(this.date, stockInTransit.date) &&
                    Intrinsics.areEqual(this.reason, stockInTransit.reason) &&
                    this.quantity == stockInTransit.quantity &&
                    Intrinsics.areEqual(this.product, stockInTransit.product) &&
                    Intrinsics.areEqual(this.destination, stockInTransit.destination) &&
                    Intrinsics.areEqual(this.origin, stockInTransit.origin) &&
                    Intrinsics.areEqual(this.variant_id, stockInTransit.variant_id))
                return true;
            else
                return false;
        } else
            return false;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getVariantId() {
        return this.variant_id;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order, and the running sum is multiplied by 31 before each
        // next field. quantity is added as its raw int value, and int overflow wraps around
        // without error.
        int hashCode = ((this.id * 31) + (this.date != null ? this.date.hashCode() : 0)) * 31;
        hashCode = ((hashCode + (this.reason != null ? this.reason.hashCode() : 0)) * 31) + this.quantity;
        hashCode = hashCode * 31;
        hashCode = (hashCode + (this.product != null ? this.product.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.destination != null ? this.destination.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.origin != null ? this.origin.hashCode() : 0)) * 31;
        // variant_id is added last without a multiply; with every string null and both ints 0 the
        // whole hash is 0.
        hashCode = hashCode + (this.variant_id != null ? this.variant_id.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "StockInTransit(id=" + this.id + ", date=" + this.date + ", reason=" + this.reason + ", quantity=" + this.quantity + ", product=" + this.product + ", destination=" + this.destination + ", origin=" + this.origin + ", variant_id=" + this.variant_id + ")";
    }


}
