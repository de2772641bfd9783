/*
 * Links an ExpenseItem stored as location to an expense amount held as a string, and
 * ExpensePerLocationReport keeps these as rows. Equality and hashing go through ExpenseItem for
 * the first field and String for the second.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ExpensePerLocationData {
    private ExpenseItem location;
    private String expense;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ExpensePerLocationData) {
                ExpensePerLocationData other = (ExpensePerLocationData) object;
                if (Intrinsics.areEqual(this.location, other.location) && Intrinsics.areEqual(this.expense, other.expense)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ExpenseItem location = this.location;
        int result = location != null ? location.hashCode() : 0;
        // The location hash is multiplied by 31 before the expense hash is added. A null location
        // with a non-null expense therefore hashes to just the expense's hash.
        int hash = result * 31;
        String expense = this.expense;
        result = hash + (expense != null ? expense.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ExpensePerLocationData(location=" + this.location + ", expense=" + this.expense + ")";
    }
}
