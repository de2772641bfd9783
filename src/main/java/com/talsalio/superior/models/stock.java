/*
 * Gson-mapped stock summary: integer counts for in-stock, out-of-stock and below items, and a
 * float total of stock units. It has getters and value equality over all four. Missing JSON keys
 * leave their values at 0.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public final class stock {

    @SerializedName("in_stock")
    private int in_stock;
    @SerializedName("out_stock")
    private int out_stock;
    @SerializedName("below")
    private int below;
    @SerializedName("total_stock_units")
    private float total_stock_units;

    public final int getBelow() {
        return this.below;
    }

    public final int getInStock() {
        return this.in_stock;
    }

    public final int getOutStock() {
        return this.out_stock;
    }

    public final float getTotalStockUnits() {
        return this.total_stock_units;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof stock) {
                stock stock = (stock) obj;
                // The three ints compare directly, and the float uses Float.compare, so NaN totals
                // are equal to each other.
                if (this.in_stock != stock.in_stock || this.out_stock != stock.out_stock || this.below != stock.below || Float.compare(this.total_stock_units, stock.total_stock_units) != 0) {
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
        // The int hashes equal their values, so counts of 1, 2 and 3 give ((1*31+2)*31+3)*31 =
        // 31806 before the float's hash is added.
        return (((((Integer.hashCode(this.in_stock) * 31) + Integer.hashCode(this.out_stock)) * 31) + Integer.hashCode(this.below)) * 31) + Float.hashCode(this.total_stock_units);
    }

    @Override
    public String toString() {
        return "stock(in_stock=" + this.in_stock + ", out_stock=" + this.out_stock + ", below=" + this.below + ", total_stock_units=" + this.total_stock_units + ")";
    }
}
