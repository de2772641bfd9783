/*
 * Holds one sold line from a receipt: product name and id, price, units, the receipt's customer
 * name and id, the location name and id, and the receipt id, each read by Gson from the
 * double-underscore JSON key in its annotation. Getters expose everything except the two location
 * fields, and equals, hashCode and toString cover all nine fields. It implements Serializable, so
 * an instance can also be written with Java serialization.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SalesItems implements Serializable {
    @SerializedName("product__name")
    private String product__name;
    @SerializedName("product__id")
    private String product__id;
    /**
     * Price and units are primitive floats, so a missing JSON value leaves them at 0.0f rather
     * than null.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("units")
    private float units;
    @SerializedName("receipt__customer__name")
    private String receipt__customer__name;
    @SerializedName("receipt__customer__id")
    private String receipt__customer__id;
    @SerializedName("location__name")
    private String location__name;
    @SerializedName("location__id")
    private String location__id;
    @SerializedName("receipt_id")
    private String receipt_id;

    public final float getPrice() {
        return price;
    }

    public final String getProductId() {
        return product__id;
    }

    public final String getProductName() {
        return product__name;
    }

    /**
     * May be null, since no field is checked when the object is read.
     */
    public final String getReceiptCustomerId() {
        return receipt__customer__id;
    }
    public final String getReceiptCustomerName() {
        return receipt__customer__name;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalesItems) {
                SalesItems other = (SalesItems)o;
                // Floats are compared with Float.compare, matching Float.hashCode, so NaN prices
                // equal each other while 0.0f and -0.0f differ.
                if (Intrinsics.areEqual(this.product__name, other.product__name) && Intrinsics.areEqual(this.product__id, other.product__id) && Float.compare(this.price, other.price) == 0 && Float.compare(this.units, other.units) == 0 && Intrinsics.areEqual(this.receipt__customer__name, other.receipt__customer__name) && Intrinsics.areEqual(this.receipt__customer__id, other.receipt__customer__id) && Intrinsics.areEqual(this.location__name, other.location__name) && Intrinsics.areEqual(this.location__id, other.location__id) && Intrinsics.areEqual(this.receipt_id, other.receipt_id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getReceiptId() {
        return receipt_id;
    }

    public final float getUnits() {
        return units;
    }

    /**
     * Steps through the nine fields in declaration order, adding each hash (0 for null,
     * Float.hashCode for the floats) and multiplying by 31 before the next, so product__name is
     * scaled by 31 to the eighth power and receipt_id is added as is.
     */
    public int hashCode() {
        String value = this.product__name;
        int lastHash = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.product__id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        result = (result + Float.hashCode(this.price)) * 31;
        result = (result + Float.hashCode(this.units)) * 31;
        value = this.receipt__customer__name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.receipt__customer__id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.location__name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.location__id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.receipt_id;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    public String toString() {
        return "SalesItems(product__name=" + this.product__name + ", product__id=" + this.product__id + ", price=" + this.price + ", units=" + this.units + ", receipt__customer__name=" + this.receipt__customer__name + ", receipt__customer__id=" + this.receipt__customer__id + ", location__name=" + this.location__name + ", location__id=" + this.location__id + ", receipt_id=" + this.receipt_id + ")";
    }
}
