/*
 * Identifies a customer in a sales report by id and name, and exposes only the name.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSaleItem {

    public final String getName() {
        return this.name;
    }

    
    /**
     * id has no getter but is part of equals and hashCode, so two items with the same name and
     * different ids are unequal.
     */
    private String id;
    private String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerSaleItem)) {
            return false;
        }
        CustomerSaleItem other = (CustomerSaleItem) o;
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.name, other.name);
    }

    @Override
    public int hashCode() {
        // For example, field hashes 3 and 4 give 3 * 31 + 4 = 97.
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerSaleItem(id=" + this.id + ", name=" + this.name + ")";
    }
}
