/*
 * Holds the list parsed from a JSON "results" array, each element a GroupsResults entry.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Groups
{
    /**
     * Gson binds the JSON key "results" through this annotation, so renaming the field would not
     * change the key it reads.
     */
    @SerializedName("results")
    private List<GroupsResults> results;

    public final List<GroupsResults> getResults() {
        return results;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Groups) {
                Groups groups = (Groups) other;
                if (Intrinsics.areEqual(results, groups.results)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null list hashes to 0, which fits equals treating two null lists as equal.
     */
    @Override
    public int hashCode() {
        return results != null ? results.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Groups(results=" + results + ")";
    }
}
