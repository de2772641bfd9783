/*
 * Wraps a list of UserMarginsData entries together with one TotalMargins value, but only the list
 * has a getter. equals and hashCode delegate to the list and to TotalMargins, so the equality
 * rules of those types carry into this one.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserMargins {

    private List<UserMarginsData> data;
    private TotalMargins total_margins;

    public final List<UserMarginsData> getData() {
        return this.data;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserMargins) {
                UserMargins userMargins = (UserMargins) object;
                // List equality checks the elements in order, each through UserMarginsData.equals.
                if (Intrinsics.areEqual(this.data, userMargins.data) && Intrinsics.areEqual(this.total_margins, userMargins.total_margins)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<UserMarginsData> list = this.data;
        // A null list or null total_margins contributes 0. Example: both null give 0*31+0 = 0.
        int result = (list != null ? list.hashCode() : 0) * 31;
        TotalMargins totalMargins = this.total_margins;
        return result + (totalMargins != null ? totalMargins.hashCode() : 0);
    }

    public String toString() {
        return "UserMargins(data=" + this.data + ", total_margins=" + this.total_margins + ")";
    }
}
