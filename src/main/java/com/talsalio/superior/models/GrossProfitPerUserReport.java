/*
 * Wraps the per-user profit rows with an overall total string. Reports compare by both the list
 * and the total.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GrossProfitPerUserReport
{
    private List<GrossProfitPerUserData> data;
    private String total;

    public final List<GrossProfitPerUserData> getData() {
        return data;
    }

    public final String getTotal() {
        return total;
    }

    /**
     * Swapping two rows in the list makes reports unequal, since list equality is positional.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitPerUserReport) {
                GrossProfitPerUserReport report = (GrossProfitPerUserReport) other;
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
        // With data null and total "100" the hash is 48625, because the empty list part
        // contributes 0 before the multiply by 31.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitPerUserReport(data=" + data + ", total=" + total + ")";
    }
}
