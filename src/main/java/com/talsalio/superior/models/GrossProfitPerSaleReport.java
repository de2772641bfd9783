/*
 * Wraps the per-sale rows with a total string. Equality and hashing cover both the list and the
 * total.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GrossProfitPerSaleReport
{
    private List<GrossProfitData> data;
    private String total;

    public final List<GrossProfitData> getData() {
        return data;
    }

    public final String getTotal() {
        return total;
    }

    /**
     * Report equality rests on the list's element-by-element comparison, so it depends on how each
     * row type compares itself.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitPerSaleReport) {
                GrossProfitPerSaleReport report = (GrossProfitPerSaleReport) other;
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
        // The list hash is 0 when data is null; it is multiplied by 31 before the total's hash is
        // added.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitPerSaleReport(data=" + data + ", total=" + total + ")";
    }
}
