/*
 * Collects ExpensePerLocationData rows together with an overall total string. Two reports are
 * equal only when their lists match element by element in order and their totals match as strings.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExpensePerLocationReport {
    private List<ExpensePerLocationData> data;
    /**
     * The total is text, and nothing here checks it against the sum of the rows.
     */
    private String total;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ExpensePerLocationReport) {
                ExpensePerLocationReport other = (ExpensePerLocationReport) object;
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
        // With both fields null the hash is 0.
        int hash = result * 31;
        String total = this.total;
        result = hash + (total != null ? total.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ExpensePerLocationReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
