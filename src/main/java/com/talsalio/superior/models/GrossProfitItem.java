/*
 * Holds an entry with an id and a name, plus a sale date and receipt number, and serves as the
 * location, product or user inside the gross-profit rows. Equality and hashing look only at id and
 * name.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class GrossProfitItem
{
    private String id;
    private String name;
    // The sale's date and receipt number, shown by the gross-profit-per-sale list.
    private String date;
    private String receipt_no;

    public final String getDate() {
        return date;
    }

    public final String getReceiptNo() {
        return receipt_no;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Two items with the same id and name are equal even when their date or receipt number differ.
     * A null id matches only another null id.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrossProfitItem) {
                GrossProfitItem item = (GrossProfitItem) other;
                if (Intrinsics.areEqual(id, item.id) && Intrinsics.areEqual(name, item.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with a null field adding 0, so equal items share a
        // hash code.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GrossProfitItem(id=" + id + ", name=" + name + ")";
    }
}
