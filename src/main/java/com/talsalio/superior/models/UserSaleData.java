/*
 * Pairs a UserSaleItem with a sales string; UserSaleReport holds a list of these. Its equals
 * decides whether two report lists match element by element.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class UserSaleData {

    private UserSaleItem user;
    private String sales;

    public final UserSaleItem getUser() {
        return this.user;
    }

    public final String getSales() {
        return this.sales;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserSaleData) {
                UserSaleData userSaleData = (UserSaleData) object;
                // The user comparison goes through UserSaleItem.equals, so both id and name must
                // match, not just the name.
                if (Intrinsics.areEqual(this.user, userSaleData.user) && Intrinsics.areEqual(this.sales, userSaleData.sales)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        UserSaleItem userSaleItem = this.user;
        // Example: a null user with sales "1" gives 0*31+49 = 49.
        int result = (userSaleItem != null ? userSaleItem.hashCode() : 0) * 31;
        String sales = this.sales;
        return result + (sales != null ? sales.hashCode() : 0);
    }

    public String toString() {
        return "UserSaleData(user=" + this.user + ", sales=" + this.sales + ")";
    }
}
