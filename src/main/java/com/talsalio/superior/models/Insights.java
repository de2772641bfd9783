/*
 * Holds aggregate figures parsed from JSON: two integer counts, three nested objects and a list,
 * each bound to its JSON key by annotation. Getters expose all of them except
 * total_expenses_today, which is still compared, hashed and printed. Equality and hashing walk the
 * fields in declaration order, and the nested values use their own equals and hashCode.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Insights
{
    @SerializedName("total_customers_last_week")
    private int total_customers_last_week;
    @SerializedName("total_expenses_today")
    private int total_expenses_today;
    @SerializedName("stock")
    private stock stock;
    @SerializedName("products")
    private products products;
    @SerializedName("sales_last_7_days")
    private List<sales_last_7_days> sales_last_7_days;
    @SerializedName("today_sales")
    private today_sales today_sales;

    public final products getProducts() {
        return products;
    }

    public final List<sales_last_7_days> getSalesLast7Days() {
        return sales_last_7_days;
    }

    public final stock getStock() {
        return stock;
    }

    public final today_sales getTodaySales() {
        return today_sales;
    }

    public final int getTotalCustomersLastWeek() {
        return total_customers_last_week;
    }

    /**
     * Equal only when both counts match and all four nested values are equal, with two nulls
     * counting as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Insights) {
                Insights insights = (Insights) other;
                if (total_customers_last_week == insights.total_customers_last_week && total_expenses_today == insights.total_expenses_today && Intrinsics.areEqual(stock, insights.stock) && Intrinsics.areEqual(products, insights.products) && Intrinsics.areEqual(sales_last_7_days, insights.sales_last_7_days) && Intrinsics.areEqual(today_sales, insights.today_sales)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: counts 3 and 5 with every nested value null give 3, then 98, then 3038,
        // 94178 and 2919518, and finally 90505058.
        int result = Integer.hashCode(total_customers_last_week);
        result = 31 * result + Integer.hashCode(total_expenses_today);
        stock stock = this.stock;
        // i stays 0 when today_sales is null, so a missing last field adds nothing beyond the
        // final multiply by 31.
        int i = 0;
        result = 31 * result + (stock != null ? stock.hashCode() : 0);
        products products = this.products;
        result = 31 * result + (products != null ? products.hashCode() : 0);
        List<sales_last_7_days> list = sales_last_7_days;
        result = 31 * result + (list != null ? list.hashCode() : 0);
        today_sales today_sales = this.today_sales;
        if (today_sales != null) {
            i = today_sales.hashCode();
        }
        return 31 * result + i;
    }

    @Override
    public String toString() {
        return "Insights(total_customers_last_week=" + total_customers_last_week + ", total_expenses_today=" + total_expenses_today + ", stock=" + stock + ", products=" + products + ", sales_last_7_days=" + sales_last_7_days + ", today_sales=" + today_sales + ")";
    }
}
