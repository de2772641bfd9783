/*
 * Pairs a location entry with its profit, kept as a string exactly as received. Rows compare and
 * hash by both values.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class GrossProfitPerLocationData
{
    private GrossProfitItem location;
    private String profit;

    public final GrossProfitItem getLocation() {
        return location;
    }

    public final String getProfit() {
        return profit;
    }

    /**
     * Location equality goes through GrossProfitItem.equals, so rows whose locations share id and
     * name but differ in date still match when the profit strings are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitPerLocationData) {
                GrossProfitPerLocationData data = (GrossProfitPerLocationData) other;
                if (Intrinsics.areEqual(location, data.location) && Intrinsics.areEqual(profit, data.profit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The location's hash covers only its id and name; the profit string's hash is folded in
        // after a multiply by 31.
        int result = location != null ? location.hashCode() : 0;
        result = 31 * result + (profit != null ? profit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitPerLocationData(location=" + location + ", profit=" + profit + ")";
    }
}
