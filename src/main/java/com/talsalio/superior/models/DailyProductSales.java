/*
 * Pairs a list of ProductSalesData rows with a TotalSales summary. Gson fills both from JSON, and
 * two getters expose them. equals, hashCode and toString all work on these two fields, so two
 * instances with equal lists and totals act as one key in hash-based collections.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DailyProductSales {

    /**
     * Gson binds the JSON keys data and total_sales to these fields, so changing a key changes
     * which response field is read.
     */
    @SerializedName("data")
    private List<ProductSalesData> data;
    @SerializedName(value = "total_sales")
    private TotalSales total_sales;

    public final List<ProductSalesData> getData() {
        return data;
    }

    public final TotalSales getTotalSales() {
        return total_sales;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DailyProductSales) {
                DailyProductSales other = (DailyProductSales) object;
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.total_sales, other.total_sales)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        List data = this.data;
        // Null fields count as 0, so with both fields null the hash is 0. Multiplying the first
        // hash by 31 makes the order of the fields matter to the result.
        int result = (data != null ? data.hashCode() : 0) * 31;
        TotalSales sales = this.total_sales;
        int hash = result + (sales != null ? sales.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return "DailyProductSales(data=" + this.data + ", total_sales=" + this.total_sales + ")";
    }
}
