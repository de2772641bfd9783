/*
 * Holds a user id and a name for margin data, with equality and hashing over both fields. Only the
 * id has a getter.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class MarginUser {
    private String id;
    private String name;

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MarginUser) {
                MarginUser other = (MarginUser)o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: id "a" (hash 97) with name null gives 97*31 + 0 = 3007. Swapping the values gives
     * 0*31 + 97 = 97, so field order matters.
     */
    @Override
    public int hashCode() {
        String value = this.id;
        int nameHash = 0;
        int idHash;
        if(value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        value = this.name;
        if(value != null) {
            nameHash = value.hashCode();
        }

        return idHash * 31 + nameHash;
    }

    @Override
    public String toString() {
        return "MarginUser(id=" + this.id + ", name=" + this.name + ")";
    }
}
