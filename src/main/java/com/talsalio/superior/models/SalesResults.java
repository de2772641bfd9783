/*
 * Holds one sale record as Gson maps it from JSON keys such as "served_by", "customer" and
 * "products", with value-based equals, hashCode and toString over all nine fields. The no-argument
 * constructor goes through the mask constructor to the main one. The main constructor rejects a
 * null id, date or total, so a default instance has those three as empty strings and the rest
 * null. Getters expose seven of the fields; payed and customer_id are read only by equals,
 * hashCode and toString.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SalesResults {

    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private String date;

    @SerializedName("total")
    private String total;

    @SerializedName("served_by")
    private served_by served_by;

    @SerializedName("payed")
    private String payed;

    @SerializedName("customer")
    private Customer customer;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("order_number")
    private String order_number;

    @SerializedName("products")
    private List<ItemsSoldFromServer> products;

    public SalesResults() {
        // 511 sets all nine mask bits (1+2+4+...+256), so id, date and total become "" and the
        // other six fields become null; passing nulls straight to the nine-argument constructor
        // would fail its checks instead.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public SalesResults(String id, String date, String total, served_by servedBy, String payed, Customer customer, String customerId, String orderNumber, List<ItemsSoldFromServer> products) {
        // Kotlin's Intrinsics check throws if the argument is null; servedBy through products are
        // not checked and may be null.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(total, "total");

        this.id = id;
        this.date = date;
        this.total = total;
        this.served_by = servedBy;
        this.payed = payed;
        this.customer = customer;
        this.customer_id = customerId;
        this.order_number = orderNumber;
        this.products = products;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public SalesResults(String id, String date, String total, served_by servedBy, String payed, Customer customer, String customerId, String orderNumber, List products, int mask, Object marker) {
        // Example: mask 8 with every other bit clear keeps each argument except servedBy, which
        // becomes null. The first three bits substitute "" rather than null, so the main
        // constructor's checks still pass; marker is ignored.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : date, (mask & 4) != 0 ? "" : total, (mask & 8) != 0 ? null : servedBy, (mask & 16) != 0 ? null : payed, (mask & 32) != 0 ? null : customer, (mask & 64) != 0 ? null : customerId, (mask & 128) != 0 ? null : orderNumber, (mask & 256) != 0 ? null : products);
    }

    public final Customer getCustomer() {
        return this.customer;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOrderNumber() {
        return this.order_number;
    }

    public final List<ItemsSoldFromServer> getProducts() {
        return this.products;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        else if(obj instanceof SalesResults) {
            SalesResults salesResults = (SalesResults) obj;

            // Intrinsics.areEqual is a null-safe equals, so two nulls match and a null against a
            // value does not; products compares through List.equals, element by element in order.
            if(Intrinsics.areEqual(this.id, salesResults.id) &&
                    Intrinsics.areEqual(this.date, salesResults.date) &&
                    Intrinsics.areEqual(this.total, salesResults.total) &&
                    Intrinsics.areEqual(this.served_by, salesResults.served_by) &&
                    Intrinsics.areEqual(this.payed, salesResults.payed) &&
                    Intrinsics.areEqual(this.customer, salesResults.customer) &&
                    Intrinsics.areEqual(this.customer_id, salesResults.customer_id) &&
                    Intrinsics.areEqual(this.order_number, salesResults.order_number) &&
                    Intrinsics.areEqual(this.products, salesResults.products))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public final served_by getServedBy() {
        return this.served_by;
    }

    public final String getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        int productsHash = 0;
        // Fields fold left to right, and each running sum is multiplied by 31 before the next
        // field is added. A null field contributes 0, so an instance with every field null hashes
        // to 0.
        int hashCode = (this.id != null ? this.id.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.date != null ? this.date.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.total != null ? this.total.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.served_by != null ? this.served_by.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.payed != null ? this.payed.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.customer != null ? this.customer.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.customer_id != null ? this.customer_id.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.order_number != null ? this.order_number.hashCode() : 0)) * 31;
        if (this.products != null) {
            productsHash = this.products.hashCode();
        }
        // products is added last without a trailing multiply; the same nine fields feed equals, so
        // equal instances hash the same.
        return hashCode + productsHash;
    }

    @Override
    public String toString() {
        return "SalesResults(id=" + this.id + ", date=" + this.date + ", total=" + this.total + ", served_by=" + this.served_by + ", payed=" + this.payed + ", customer=" + this.customer + ", customer_id=" + this.customer_id + ", order_number=" + this.order_number + ", products=" + this.products + ")";
    }
}
