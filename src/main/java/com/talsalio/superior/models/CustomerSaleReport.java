/*
 * Holds a list of per-customer CustomerSaleData entries together with a total kept as a String.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CustomerSaleReport {


    public final List<CustomerSaleData> getData() {
        return this.data;
    }

    /**
     * Returns total as stored; nothing here sums data to produce or check it.
     */
    public final String getTotal() {
        return this.total;
    }

    private List<CustomerSaleData> data;
    private String total;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerSaleReport)) {
            return false;
        }
        CustomerSaleReport other = (CustomerSaleReport) o;
        // Two reports are equal when both lists hold equal entries in the same order and the total
        // strings match exactly.
        return Intrinsics.areEqual(this.data, other.data)
                && Intrinsics.areEqual(this.total, other.total);
    }

    @Override
    public int hashCode() {
        int result = this.data != null ? this.data.hashCode() : 0;
        result = result * 31 + (this.total != null ? this.total.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerSaleReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
