/*
 * Holds the same six return fields as ReturnsItems, with value equality, hashing and a printable
 * form over them; no constructor or setter is declared, so an instance made with new starts with
 * units 0.0f and every string null, and each comparison and hash step tolerates those nulls.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnsItemsNoCustomer {
    private float units;
    private String state;
    private String date;
    private String product_id;
    private String receipt_id;
    private String location_id;

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReturnsItemsNoCustomer) {
                ReturnsItemsNoCustomer other = (ReturnsItemsNoCustomer)o;
                // Intrinsics.areEqual counts two nulls as equal, and Float.compare makes NaN equal
                // to itself, so a fresh instance equals another fresh one.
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
        // For a fresh instance only units contributes, and Float.hashCode(0.0f) is 0, so the whole
        // result is 0.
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
        return "ReturnsItemsNoCustomer(units=" + this.units + ", state=" + this.state + ", date=" + this.date + ", product_id=" + this.product_id + ", receipt_id=" + this.receipt_id + ", location_id=" + this.location_id + ")";
    }
}
