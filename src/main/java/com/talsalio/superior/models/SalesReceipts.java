/*
 * Holds a count and a list of SalesResults read from the "count" and "results" keys; only the list
 * has a getter, but both fields take part in equality and hashing.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SalesReceipts {
    @SerializedName("count")
    private int count;
    @SerializedName("results")
    private List<SalesResults> results;

    public final List<SalesResults> getResults() {
        return this.results;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalesReceipts) {
                SalesReceipts other = (SalesReceipts)o;
                if (this.count == other.count && Intrinsics.areEqual(this.results, other.results)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Integer.hashCode(count) is count itself, so count 2 with null results hashes to 2 * 31 = 62.
     */
    public int hashCode() {
        int countHash = Integer.hashCode(this.count) * 31;
        List resultsValue = this.results;
        return countHash + (resultsValue != null ? resultsValue.hashCode() : 0);
    }

    public String toString() {
        return "SalesReceipts(count=" + this.count + ", results=" + this.results + ")";
    }
}
