/*
 * Wraps the "results" list of a JSON response as ReceiptSalesParticulars entries, with a getter
 * and value equality delegated wholly to the list.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SalesReceiptParticulars {
    @SerializedName("results")
    private List<ReceiptSalesParticulars> results;

    public final List<ReceiptSalesParticulars> getResults() {
        return this.results;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalesReceiptParticulars) {
                SalesReceiptParticulars other = (SalesReceiptParticulars)o;
                if (Intrinsics.areEqual(this.results, other.results)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The hash is just the list's hash, or 0 when the list is null; an empty list hashes to 1
     * under the List contract, so it differs from null.
     */
    public int hashCode() {
        List resultsValue = this.results;
        return resultsValue != null ? resultsValue.hashCode() : 0;
    }

    public String toString() {
        return "SalesReceiptParticulars(results=" + this.results + ")";
    }
}
