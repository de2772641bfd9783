/*
 * Records how many stock items share an origin and a destination, with all three values fixed at
 * construction. Equality and hashing use every field, so it can key a map of grouped transfers.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class GroupedStockInTransit
{
    private String destination;
    private String origin;
    private int count;

    /**
     * Throws on a null destination or origin before anything is assigned. Count is taken as given,
     * including zero.
     */
    public GroupedStockInTransit(String destination, String origin, int count) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        this.destination = destination;
        this.origin = origin;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final String getDestination() {
        return destination;
    }

    public final String getOrigin() {
        return origin;
    }

    /**
     * Direction matters: origin A with destination B is not equal to origin B with destination A,
     * even with the same count.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GroupedStockInTransit) {
                GroupedStockInTransit transit = (GroupedStockInTransit) other;
                if (Intrinsics.areEqual(destination, transit.destination) && Intrinsics.areEqual(origin, transit.origin) && count == transit.count) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The destination's hash is multiplied by 31 twice. Int overflow wraps silently, which is
        // harmless for hashing.
        int result = destination != null ? destination.hashCode() : 0;
        result = 31 * result + (origin != null ? origin.hashCode() : 0);
        result = 31 * result + Integer.hashCode(count);
        return result;
    }

    @Override
    public String toString() {
        return "GroupedStockInTransit(destination=" + destination + ", origin=" + origin + ", count=" + count + ")";
    }
}
