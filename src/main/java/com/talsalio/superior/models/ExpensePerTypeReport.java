/*
 * Groups ExpensePerTypeData rows with a total string, and compares, hashes and prints them by
 * value.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExpensePerTypeReport {
    private List<ExpensePerTypeData> data;
    /**
     * Held as a string and compared as text, so totals of "10" and "10.0" make two reports
     * unequal.
     */
    private String total;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ExpensePerTypeReport) {
                ExpensePerTypeReport other = (ExpensePerTypeReport) object;
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.total, other.total)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List data = this.data;
        int result = data != null ? data.hashCode() : 0;
        // The hash is the list hash times 31 plus the total's hash, with nulls counted as 0.
        int hash = result * 31;
        String total = this.total;
        result = hash + (total != null ? total.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ExpensePerTypeReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
