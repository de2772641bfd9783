/*
 * Pairs a stock category label with an integer value, fixed after construction. The constructor
 * rejects a null label, and equals, hashCode and toString use both fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class StockStatus {

    private String stockType;
    private int stockValue;

    public StockStatus(String stockType, int stockValue) {
        Intrinsics.checkParameterIsNotNull(stockType, "stockType");


        this.stockType = stockType;
        this.stockValue = stockValue;
    }

    public final String getStockType() {
        return this.stockType;
    }

    public final int getStockValue() {
        return this.stockValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof StockStatus) {
            StockStatus stockStatus = (StockStatus) obj;
            // stockType compares null-safely and stockValue with ==.
            if (Intrinsics.areEqual(this.stockType, stockStatus.stockType) &&
                    this.stockValue == stockStatus.stockValue)
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. For example, stockType "a" and value 5 give
        // 97*31+5 = 3012.
        int hashCode = ((this.stockType != null ? this.stockType.hashCode() : 0) * 31) + Integer.hashCode(this.stockValue);
        return hashCode;
    }

    @Override
    public String toString() {
        return "StockStatus(stockType=" + this.stockType + ", stockValue=" + this.stockValue + ")";
    }

}
