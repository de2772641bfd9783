/*
 * Holds an id and a name but exposes only the name. It implements Serializable, so both string
 * fields go through Java serialization.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UserMarginProduct implements Serializable {

    private String id;
    private String name;


    public final String getName() {
        return this.name;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserMarginProduct) {
                UserMarginProduct userMarginProduct = (UserMarginProduct) object;
                // Both id and name must match, so two objects with equal getName results can still
                // be unequal.
                if (Intrinsics.areEqual(this.id, userMarginProduct.id) && Intrinsics.areEqual(this.name, userMarginProduct.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String id = this.id;
        // Example: id "1" (hash 49) with a null name gives 49*31+0 = 1519.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    public String toString() {
        return "UserMarginProduct(id=" + this.id + ", name=" + this.name + ")";
    }
}
