/*
 * Maps the JSON keys "data" and "total_sales" through Gson into a list of ProductSales and a
 * TotalSales value. Equality and hashing cover both fields and delegate to List.equals and to
 * TotalSales' own equals and hashCode, so the results depend on those types.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductSalesReport {
    @SerializedName("data")
    private List<ProductSales> data;

    @SerializedName("total_sales")
    private TotalSales total_sales;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductSalesReport) {
                ProductSalesReport productSalesReport = (ProductSalesReport)other;
                // List equality is order-sensitive, so the same entries in a different order make
                // two reports unequal.
                if (Intrinsics.areEqual(this.data, productSalesReport.data) && Intrinsics.areEqual(this.total_sales, productSalesReport.total_sales))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int totalSalesHash = 0;
        // Null data counts as 0 while an empty list hashes to 1, giving 0 and 31 before the
        // total_sales hash is added.
        int result = ((this.data != null) ? this.data.hashCode() : 0) * 31;
        if (this.total_sales != null)
            totalSalesHash = this.total_sales.hashCode();
        return result + totalSalesHash;
    }

    @Override
    public String toString() {
        return "ProductSalesReport(data=" + this.data + ", total_sales=" + this.total_sales + ")";
    }
}
