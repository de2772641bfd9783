/*
 * Lists ExpenseInstace entries with a total string, and compares, hashes and prints them by value.
 * Two reports are equal only when their lists match in the same order and their total text is
 * identical.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExpensesReport {
    private List<ExpenseInstace> data;
    private String total;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ExpensesReport) {
                ExpensesReport other = (ExpensesReport) object;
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
        // With data and total both null the hash is 0. Otherwise the list hash is multiplied by 31
        // before the total's hash is added.
        int hash = result * 31;
        String total = this.total;
        result = hash + (total != null ? total.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ExpensesReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
