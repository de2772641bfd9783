/*
 * Pairs a location id with a name. The constructor requires both to be non-null, and getters read
 * them back. equals, hashCode and toString use both fields, and being Serializable lets instances
 * go through Java serialization.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ProductLocation implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public ProductLocation(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true. Null, another type or a field mismatch reaches the shared return
        // false.
        if(this != obj) {
            if((obj instanceof ProductLocation)){
                if(Intrinsics.areEqual(this.id, ((ProductLocation)obj).id) && Intrinsics.areEqual(this.name, ((ProductLocation)obj).name))
                {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int idHash;
        String id = this.id;
        if(id != null) {
            idHash = id.hashCode();
        } else {
            idHash = 0;
        }

        // Worked case: id "a" (hash 97) and name "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = idHash * 31;
        String name = this.name;
        int nameHash;
        if(name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }

        return result + nameHash;
    }

    @Override
    public String toString() {
        return "ProductLocation(id=" + this.id + ", name=" + this.name + ")";
    }
}
