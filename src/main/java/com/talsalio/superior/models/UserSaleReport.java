/*
 * Forms the top of a sales report: a list of UserSaleData plus a total string. Each level's equals
 * and hashCode delegates to the level below, so two reports match only when every nested item
 * matches, in order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserSaleReport {

    private List<UserSaleData> data;
    private String total;

    public final List<UserSaleData> getData() {
        return this.data;
    }

    public final String getTotal() {
        return this.total;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserSaleReport) {
                UserSaleReport userSaleReport = (UserSaleReport) object;
                // Both data and total are compared null-safely, and a null list equals only
                // another null list.
                if (Intrinsics.areEqual(this.data, userSaleReport.data) && Intrinsics.areEqual(this.total, userSaleReport.total)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<UserSaleData> list = this.data;
        // Example: a null list with total "1" gives 0*31+49 = 49.
        int result = (list != null ? list.hashCode() : 0) * 31;
        String total = this.total;
        return result + (total != null ? total.hashCode() : 0);
    }

    public String toString() {
        return "UserSaleReport(data=" + this.data + ", total=" + this.total + ")";
    }
}
