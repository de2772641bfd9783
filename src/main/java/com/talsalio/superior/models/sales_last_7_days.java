/*
 * Gson-mapped pair of a day label and a float sales total, with getters for both and value
 * equality over the two.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class sales_last_7_days {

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
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof sales_last_7_days) {
                sales_last_7_days sales_last_7_days = (sales_last_7_days) obj;
                // The day compares as a string, and the total compares with Float.compare, so NaN
                // equals NaN and 0.0 differs from -0.0.
                if (!Intrinsics.areEqual(this.day, sales_last_7_days.day) || Float.compare(this.total, sales_last_7_days.total) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String day = this.day;
        // The day hash, 0 when null, times 31, plus the bits-based Float.hashCode of the total.
        return ((day != null ? day.hashCode() : 0) * 31) + Float.hashCode(this.total);
    }

    @Override
    public String toString() {
        return "sales_last_7_days(day=" + this.day + ", total=" + this.total + ")";
    }
}
