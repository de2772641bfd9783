/*
 * Carries sales rows as Salesdata items along with TotalSales and TotalProfit summaries. Gson
 * binds each one from a JSON key, and each has a getter. equals compares all three fields
 * null-safely through Kotlin's Intrinsics.areEqual, and hashCode folds the same three fields in
 * the same order, so the two stay consistent.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DailySales {

    @SerializedName("data")
    private List<Salesdata> data;
    @SerializedName(value = "total_sales")
    private TotalSales total_sales;
    /**
     * total_profits takes part in equality and the hash just like the other two fields, so two
     * payloads that differ only in profit are unequal.
     */
    @SerializedName(value = "total_profits")
    private TotalProfit total_profits;

    public final List<Salesdata> getData() {
        return data;
    }

    public final TotalProfit getTotalProfits() {
        return total_profits;
    }

    public final TotalSales getTotalSales() {
        return total_sales;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DailySales) {
                DailySales other = (DailySales) object;
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.total_sales, other.total_sales) && Intrinsics.areEqual(this.total_profits, other.total_profits)) {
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
        int result = (data != null ? data.hashCode() : 0) * 31;
        TotalSales sales = this.total_sales;
        // Every field except the last is folded as (previous + hash) * 31. If data, total_sales
        // and total_profits hash to 1, 2 and 3, the result is (1*31 + 2)*31 + 3 = 1026.
        int combined = (result + (sales != null ? sales.hashCode() : 0)) * 31;
        TotalProfit profit = this.total_profits;
        int hash = combined + (profit != null ? profit.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return "DailySales(data=" + this.data + ", total_sales=" + this.total_sales + ", total_profits=" + this.total_profits + ")";
    }
}
