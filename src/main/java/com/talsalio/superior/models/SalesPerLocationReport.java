/*
 * Bundles a list of per-location reports with an overall total string, both exposed through
 * getters and compared by value.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SalesPerLocationReport {
    private List<SalesLocationReport> data;
    private String total;

    public final List<SalesLocationReport> getData() {
        return this.data;
    }

    public final String getTotal() {
        return this.total;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalesPerLocationReport) {
                SalesPerLocationReport other = (SalesPerLocationReport)o;
                // List equality checks size and each element in order through
                // SalesLocationReport.equals, so the same reports in another order make the two
                // unequal.
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.total, other.total)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * List hash times 31 plus total hash, 0 for null; since the list hash depends on element
     * order, reordering changes it.
     */
    public int hashCode() {
        List dataValue = this.data;
        int lastHash = 0;
        int result = (dataValue != null ? dataValue.hashCode() : 0) * 31;
        String totalValue = this.total;
        if (totalValue != null) {
            lastHash = totalValue.hashCode();
        }

        return result + lastHash;
    }

    public String toString() {
        return "SalesPerLocationReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
