/*
 * Describes one sale from a server response: id, date, order number, customer, the products as
 * ItemsSoldFromServer entries and the payments, with the customer read from the JSON key
 * "customerId". Getters cover id, date, products and payments; equals, hashCode and toString use
 * all six fields, comparing the lists element by element.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SalesResult {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;
    @SerializedName("orderNumber")
    private String orderNumber;
    /**
     * The field name differs from its JSON key, so renaming the field keeps the mapping but
     * changing the annotation changes which key is read.
     */
    @SerializedName("customerId")
    private String customer;
    @SerializedName("products")
    private List<ItemsSoldFromServer> products;
    @SerializedName("payments")
    private List<SalePayment> payments;

    public final String getDate() {
        return this.date;
    }

    public final String getId() {
        return this.id;
    }

    public final List<SalePayment> getPayments() {
        return this.payments;
    }

    public final List<ItemsSoldFromServer> getProducts() {
        return this.products;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalesResult) {
                SalesResult other = (SalesResult)o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.orderNumber, other.orderNumber) && Intrinsics.areEqual(this.customer, other.customer) && Intrinsics.areEqual(this.products, other.products) && Intrinsics.areEqual(this.payments, other.payments)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Each of the six fields adds its hash, 0 for null, to the running total, which is multiplied
     * by 31 before the next field; payments is added last without scaling, and int overflow wraps.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.orderNumber;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.customer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List list = this.products;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.payments;
        return result + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        return "SalesResult(id=" + this.id + ", date=" + this.date + ", orderNumber=" + this.orderNumber + ", customer=" + this.customer + ", products=" + this.products + ", payments=" + this.payments + ")";
    }
}
