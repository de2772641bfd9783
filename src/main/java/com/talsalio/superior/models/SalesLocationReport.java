/*
 * Pairs a SalesLocation with its sales figure, kept as a string, and gives value equality over
 * both; the location compares through SalesLocation.equals, so two reports match only when id,
 * name and sales all match.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class SalesLocationReport {
    private SalesLocation location;
    private String sales;

    public final SalesLocation getLocation() {
        return this.location;
    }

    public final String getSales() {
        return this.sales;
    }


    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalesLocationReport) {
                SalesLocationReport other = (SalesLocationReport)o;
                if (Intrinsics.areEqual(this.location, other.location) && Intrinsics.areEqual(this.sales, other.sales)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Location hash, itself built from id and name, times 31 plus the sales string's hash, with 0
     * for any null.
     */
    public int hashCode() {
        SalesLocation locationValue = this.location;
        int lastHash = 0;
        int result = (locationValue != null ? locationValue.hashCode() : 0) * 31;
        String salesValue = this.sales;
        if (salesValue != null) {
            lastHash = salesValue.hashCode();
        }

        return result + lastHash;
    }

    public String toString() {
        return "SalesLocationReport(location=" + this.location + ", sales=" + this.sales + ")";
    }
}
