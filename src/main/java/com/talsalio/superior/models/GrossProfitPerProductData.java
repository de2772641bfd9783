/*
 * Pairs a product entry with its profit string. Equality and hashing use both values, and the
 * product part compares only by id and name.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class GrossProfitPerProductData
{
    private GrossProfitItem product;
    private String profit;

    public final GrossProfitItem getProduct() {
        return product;
    }

    public final String getProfit() {
        return profit;
    }

    /**
     * Both the product and the profit must match; two null products count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitPerProductData) {
                GrossProfitPerProductData data = (GrossProfitPerProductData) other;
                if (Intrinsics.areEqual(product, data.product) && Intrinsics.areEqual(profit, data.profit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the product's hash, or 0 when it is null, then multiplies by 31 and adds the
        // profit's hash.
        int result = product != null ? product.hashCode() : 0;
        result = 31 * result + (profit != null ? profit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitPerProductData(product=" + product + ", profit=" + profit + ")";
    }
}
