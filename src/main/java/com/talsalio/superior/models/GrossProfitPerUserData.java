/*
 * Pairs a user entry with that user's profit string. Rows compare and hash by both values.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class GrossProfitPerUserData
{
    private GrossProfitItem user;
    private String profit;

    public final String getProfit() {
        return profit;
    }

    public final GrossProfitItem getUser() {
        return user;
    }

    /**
     * The user part compares by id and name only, so users differing only in date or receipt
     * number still match.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitPerUserData) {
                GrossProfitPerUserData data = (GrossProfitPerUserData) other;
                if (Intrinsics.areEqual(user, data.user) && Intrinsics.areEqual(profit, data.profit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null user or null profit adds 0. The user's own hash already covers just its id and
        // name.
        int result = user != null ? user.hashCode() : 0;
        result = 31 * result + (profit != null ? profit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitPerUserData(user=" + user + ", profit=" + profit + ")";
    }
}
