/*
 * Holds an id and a name and exposes only the name. Equality and hashing use both fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class UserSaleItem {

    private String id;
    private String name;

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserSaleItem) {
                UserSaleItem userSaleItem = (UserSaleItem) object;
                // Two items with the same name but different ids are unequal.
                if (Intrinsics.areEqual(this.id, userSaleItem.id) && Intrinsics.areEqual(this.name, userSaleItem.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String id = this.id;
        // Example: a null id with name "1" gives 0*31+49 = 49.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    public String toString() {
        return "UserSaleItem(id=" + this.id + ", name=" + this.name + ")";
    }
}
