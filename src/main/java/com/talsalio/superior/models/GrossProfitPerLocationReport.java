/*
 * Wraps the per-location profit rows together with an overall total held as a string.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GrossProfitPerLocationReport
{
    private List<GrossProfitPerLocationData> data;
    private String total;

    public final List<GrossProfitPerLocationData> getData() {
        return data;
    }

    public final String getTotal() {
        return total;
    }

    /**
     * List equality is element by element in order, so the same rows in a different order make two
     * reports unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitPerLocationReport) {
                GrossProfitPerLocationReport report = (GrossProfitPerLocationReport) other;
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
        // A null list adds 0: with data null and total "100" the result is 0*31 +
        // "100".hashCode(), which is 48625.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitPerLocationReport(data=" + data + ", total=" + total + ")";
    }
}
