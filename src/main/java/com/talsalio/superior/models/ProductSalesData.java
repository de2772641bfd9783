/*
 * Maps a JSON object with keys "day" and "total" into a day String and a float total through Gson.
 * Equality and hashing are by value over both fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSalesData {
    @SerializedName("day")
    private String day;

    @SerializedName("total")
    private float total;

    public final String getDay() {
        return this.day;
    }

    public final float getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductSalesData) {
                ProductSalesData productSalesData = (ProductSalesData)other;
                // Float.compare keeps equals in step with Float.hashCode in hashCode. NaN totals
                // match each other, while 0.0f and -0.0f do not.
                if (Intrinsics.areEqual(this.day, productSalesData.day) && Float.compare(this.total, productSalesData.total) == 0)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null day contributes 0, so the hash is then just Float.hashCode(total); a total of
        // 0.0f gives 0.
        return ((this.day != null) ? this.day.hashCode() : 0) * 31 + Float.hashCode(this.total);
    }

    @Override
    public String toString() {
        return "ProductSalesData(day=" + this.day + ", total=" + this.total + ")";
    }
}
