/*
 * Names a sales location by id and name; only the name has a getter, while equality, hashing and
 * toString use both fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class SalesLocation
{
    private String id;
    private String name;

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalesLocation) {
                SalesLocation other = (SalesLocation)o;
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
     * Id hash times 31 plus name hash, each 0 when null; two locations with the same name but
     * different ids are unequal and usually hash apart.
     */
    public int hashCode() {
        String value = this.id;
        int lastHash = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.name;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    public String toString() {
        return "SalesLocation(id=" + this.id + ", name=" + this.name + ")";
    }
}
