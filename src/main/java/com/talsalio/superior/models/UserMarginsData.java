/*
 * Groups a list of Margin entries with one MarginUser; UserMargins holds a list of these. Both
 * fields have getters, and equality depends on Margin and MarginUser equality.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserMarginsData {

    private List<Margin> margins;
    private MarginUser user;


    public final List<Margin> getMargins() {
        return this.margins;
    }

    public final MarginUser getUser() {
        return this.user;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserMarginsData) {
                UserMarginsData userMarginsData = (UserMarginsData) object;
                // Both the margins list, element by element in order, and the user must match;
                // nulls compare equal to nulls.
                if (Intrinsics.areEqual(this.margins, userMarginsData.margins) && Intrinsics.areEqual(this.user, userMarginsData.user)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<Margin> list = this.margins;
        // Example: a null list and a null user give 0*31+0 = 0.
        int result = (list != null ? list.hashCode() : 0) * 31;
        MarginUser marginUser = this.user;
        return result + (marginUser != null ? marginUser.hashCode() : 0);
    }

    public String toString() {
        return "UserMarginsData(margins=" + this.margins + ", user=" + this.user + ")";
    }
}
