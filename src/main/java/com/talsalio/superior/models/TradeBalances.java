/*
 * Holds a balance summary with two float totals, owed and debt, and a list of balances entries,
 * each read from the JSON key named in its SerializedName annotation. equals, hashCode and
 * toString all read the same three fields, so two instances match only when both totals and the
 * whole list match.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TradeBalances {

    @SerializedName("balances")
    private ArrayList<balances> balances;
    @SerializedName("debt")
    private float debt;
    @SerializedName("owed")
    private float owed;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TradeBalances) {
                TradeBalances tradeBalances = (TradeBalances) object;
                // Float.compare treats two NaN values as equal and keeps 0.0 apart from -0.0,
                // which agrees with the Float.hashCode values used in hashCode.
                if (Float.compare(this.owed, tradeBalances.owed) == 0 && Float.compare(this.debt, tradeBalances.debt) == 0 && Intrinsics.areEqual(this.balances, tradeBalances.balances)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: owed 0, debt 0 and a null list give (0*31+0)*31+0 = 0.
        int result = ((Float.hashCode(this.owed) * 31) + Float.hashCode(this.debt)) * 31;
        ArrayList<balances> balanceList = this.balances;
        return result + (balanceList != null ? balanceList.hashCode() : 0);
    }

    public String toString() {
        return "TradeBalances(owed=" + this.owed + ", debt=" + this.debt + ", balances=" + this.balances + ")";
    }
}
