/*
 * Identifies the customer on a returned order by id and name. It is Serializable so it can be
 * serialized as part of CustomerOrderReturned.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CustomerWhoOrdered implements Serializable {

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    
    private String id;
    private String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerWhoOrdered)) {
            return false;
        }
        CustomerWhoOrdered other = (CustomerWhoOrdered) o;
        // Both id and name must match. A null on both sides counts as equal, because
        // Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.name, other.name);
    }

    @Override
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerWhoOrdered(id=" + this.id + ", name=" + this.name + ")";
    }
}
