/*
 * Groups a list of ProductSaleData entries with a total kept as a String, with equality and
 * hashing over both. The list goes through List.equals, so two reports match only when their
 * entries are equal element by element in the same order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductSaleReport {
    private List<ProductSaleData> data;

    private String total;

    public final List<ProductSaleData> getData() {
        return this.data;
    }

    public final String getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductSaleReport) {
                ProductSaleReport productSaleReport = (ProductSaleReport)other;
                if (Intrinsics.areEqual(this.data, productSaleReport.data) && Intrinsics.areEqual(this.total, productSaleReport.total))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int totalHash = 0;
        // A null list counts as 0 here, while an empty List hashes to 1 under the List contract. A
        // null list therefore gives 0 and an empty list gives 31 before the total's hash is added.
        int result = ((this.data != null) ? this.data.hashCode() : 0) * 31;
        if (this.total != null)
            totalHash = this.total.hashCode();
        return result + totalHash;
    }

    @Override
    public String toString() {
        return "ProductSaleReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
