/*
 * Represents a sale as an id, a date, the sold products and the payments, with Gson reading the
 * product list from the JSON key "products" into the particulars field. Equality and hashing cover
 * all four fields, and the two lists compare element by element through their own equals.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SaleItem {

    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private String date;

    /**
     * The wildcard lets a list of any ItemsSold subtype be stored here.
     */
    @SerializedName("products")
    private List<? extends ItemsSold> particulars;

    @SerializedName("payments")
    private List<SalePayment> payments;

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SaleItem) {
                SaleItem other = (SaleItem)o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.particulars, other.particulars) && Intrinsics.areEqual(this.payments, other.payments)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null field adds 0; list hashes depend on their elements, so editing a list after hashing
     * the item changes its hash.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List list = this.particulars;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.payments;
        return result + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        return "SaleItem(id=" + this.id + ", date=" + this.date + ", particulars=" + this.particulars + ", payments=" + this.payments + ")";
    }
}
