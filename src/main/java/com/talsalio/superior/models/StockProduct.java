/*
 * Pairs a product name with its id, set once by the constructor and read through getters.
 * Equality, hashing and the text form are built from both values. The class makes no null checks
 * and carries no @SerializedName, so any Gson mapping would use the field names directly.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Name and id pair with no setters. Both compare as strings and may be null, which
 * hashes as 0.
 */
public final class StockProduct {

    private String name;
    private String id;

    public StockProduct(String name, String id) {
        this.name = name;
        this.id = id;
    }


    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof StockProduct) {
            StockProduct stockProduct = (StockProduct) obj;

            if (Intrinsics.areEqual(this.name, stockProduct.name) &&
                    Intrinsics.areEqual(this.id, stockProduct.id))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Example: name null and id "a" hash to 0*31 + 97 = 97, while name "a" and id null give
        // 97*31 = 3007, so field order matters.
        int hashCode = (this.name != null ? this.name.hashCode() : 0) * 31;
        hashCode += this.id != null ? this.id.hashCode() : 0;
        return hashCode;
    }

    @Override
    public String toString() {
        return "StockProduct(name=" + this.name + ", id=" + this.id + ")";
    }

}
