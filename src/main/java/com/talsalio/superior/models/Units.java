/*
 * Wraps the list of UnitResults found under the JSON key "results". Equality and hashing delegate
 * to that list, so two wrappers match when their lists hold equal elements in the same order.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Units {

    @SerializedName("results")
    private List<UnitResults> results;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Units) {
                Units units = (Units) object;
                if (Intrinsics.areEqual(this.results, units.results)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<UnitResults> list = this.results;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract.
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "Units(results=" + this.results + ")";
    }
}
