/*
 * Pairs a GrossProfitItem sale with its profit, which is kept as a string, and exposes both
 * through getters. Equality and hashing go through GrossProfitItem for the sale and String for the
 * profit.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class GrossProfitData {
    private GrossProfitItem sale;
    /**
     * Stored as text, so callers must parse it before summing profits.
     */
    private String profit;

    public final String getProfit() {
        return profit;
    }

    public final GrossProfitItem getSale() {
        return sale;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof GrossProfitData) {
                GrossProfitData grossProfitData = (GrossProfitData) object;
                if (Intrinsics.areEqual(this.sale, grossProfitData.sale) && Intrinsics.areEqual(this.profit, grossProfitData.profit)) {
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
        GrossProfitItem sale = this.sale;
        // A null sale hashes as 0, which leaves only the hash of the profit string.
        int hash = (sale != null ? sale.hashCode() : 0) * 31;
        String profit = this.profit;
        hash = hash + (profit != null ? profit.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return "GrossProfitData(sale=" + this.sale + ", profit=" + this.profit + ")";
    }
}
