/*
 * Describes one returned quantity of a product, with its state, date, receipt and location, as an
 * immutable value whose fields Gson maps from the snake_case JSON keys given in the annotations.
 * Both constructors reject null strings, and equals, hashCode and toString cover the same six
 * fields, so two items with equal fields collapse into one entry in a hash set or map.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnsItems {
    @SerializedName("units")
    private final float units;
    @SerializedName("state")
    private final String state;
    @SerializedName("date")
    private final String date;
    @SerializedName("product_id")
    private final String product_id;
    @SerializedName("receipt_id")
    private final String receipt_id;
    @SerializedName("location_id")
    private final String location_id;

    /**
     * Rejects any null string argument before storing; units is a primitive and so can never be
     * null.
     */
    public ReturnsItems(float units, String state, String date, String product_id, String receipt_id, String location_id) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(product_id, "product_id");
        Intrinsics.checkNotNullParameter(receipt_id, "receipt_id");
        Intrinsics.checkNotNullParameter(location_id, "location_id");
        this.units = units;
        this.state = state;
        this.date = date;
        this.product_id = product_id;
        this.receipt_id = receipt_id;
        this.location_id = location_id;
    }

    /**
     * Runs the six-argument constructor first, so a null state, date, product, receipt or location
     * already throws there, before this constructor's own checks run.
     */
    public ReturnsItems(float units, String state, String date, String product_id, String customer_id, String receipt_id, String location_id) {
        this(units, state, date, product_id, receipt_id, location_id);
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(product_id, "product_id");
        Intrinsics.checkNotNullParameter(customer_id, "customer_id");
        Intrinsics.checkNotNullParameter(receipt_id, "receipt_id");
        Intrinsics.checkNotNullParameter(location_id, "location_id");
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReturnsItems) {
                ReturnsItems other = (ReturnsItems)o;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==, which keeps equals consistent with Float.hashCode.
                if (Float.compare(this.units, other.units) == 0 && Intrinsics.areEqual(this.state, other.state) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.product_id, other.product_id) && Intrinsics.areEqual(this.receipt_id, other.receipt_id) && Intrinsics.areEqual(this.location_id, other.location_id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Each step adds a field hash (0 for null) and multiplies by 31, so units ends up scaled
        // by 31 to the fifth power and location_id is added unscaled; int overflow simply wraps.
        int unitsHash = Float.hashCode(this.units) * 31;
        String value = this.state;
        int lastHash = 0;
        int result = (unitsHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.product_id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.receipt_id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.location_id;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    public String toString() {
        return "ReturnsItems(units=" + this.units + ", state=" + this.state + ", date=" + this.date + ", product_id=" + this.product_id + ", receipt_id=" + this.receipt_id + ", location_id=" + this.location_id + ")";
    }
}
