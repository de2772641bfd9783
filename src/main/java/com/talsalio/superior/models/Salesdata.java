/*
 * Holds one day's sales total and gross profit as Gson reads them from "day", "total" and
 * "total_gross_profit". With no explicit constructor or setter, the fields are filled by
 * reflection and otherwise stay null or 0.0.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Salesdata {
    @SerializedName("day")
    private String day;
    @SerializedName("total")
    private float total;
    @SerializedName("total_gross_profit")
    private float total_gross_profit;

    public final String getDay() {
        return this.day;
    }

    public final float getTotal() {
        return this.total;
    }

    public final float getTotalGrossProfit() {
        return this.total_gross_profit;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        else if(obj instanceof Salesdata) {
            Salesdata salesData = (Salesdata) obj;

            // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==, which keeps
            // equals consistent with Float.hashCode below.
            if(Intrinsics.areEqual(this.day, salesData.day) &&
                    Float.compare(this.total, salesData.total) == 0 &&
                    Float.compare(this.total_gross_profit, salesData.total_gross_profit) == 0)
                return true;
            else
                return false;
        }
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Example: day null, total 0.0 and total_gross_profit 0.0 gives ((0*31)+0)*31+0 = 0, since
        // Float.hashCode(0.0f) is 0.
        int hashCode = ((((this.day != null ? this.day.hashCode() : 0) * 31) + Float.hashCode(this.total)) * 31) + Float.hashCode(this.total_gross_profit);
        return hashCode;
    }

    @Override
    public String toString() {
        return "Salesdata(day=" + this.day + ", total=" + this.total + ", total_gross_profit=" + this.total_gross_profit + ")";
    }
}
