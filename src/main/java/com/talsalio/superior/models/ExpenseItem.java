/*
 * An id and name pair with equals, hashCode and toString by value. ExpensePerLocationData and
 * ExpensePerTypeData embed it, so their equality and their hashes rest on this class.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseItem {
    private String id;
    private String name;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ExpenseItem) {
                ExpenseItem other = (ExpenseItem) object;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.name;
        // With id "1" (hash 49) and name null, the result is 49*31 = 1519.
        int hash = result + (value != null ? value.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return "ExpenseItem(id=" + this.id + ", name=" + this.name + ")";
    }
}
