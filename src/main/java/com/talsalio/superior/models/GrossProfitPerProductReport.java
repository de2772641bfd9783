/*
 * Wraps the per-product profit rows with a total string, and compares reports by both the row list
 * and the total.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GrossProfitPerProductReport
{
    private List<GrossProfitPerProductData> data;
    private String total;

    public final List<GrossProfitPerProductData> getData() {
        return data;
    }

    public final String getTotal() {
        return total;
    }

    /**
     * Row order matters because the list compares position by position. Each position is checked
     * with GrossProfitPerProductData.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitPerProductReport) {
                GrossProfitPerProductReport report = (GrossProfitPerProductReport) other;
                if (Intrinsics.areEqual(data, report.data) && Intrinsics.areEqual(total, report.total)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, data null and total "100" give 48625: nothing from the list, then 31*0 plus
        // the string's hash.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitPerProductReport(data=" + data + ", total=" + total + ")";
    }
}
