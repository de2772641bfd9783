/*
 * Carries a sale's id, date, order number, customer, products and payments, with Gson reading the
 * customer from the key "customerId". Each of the four constructors fills a different subset,
 * leaving the rest null, and no equals or hashCode is declared, so two instances are equal only
 * when they are the same object.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesItem {
    @SerializedName("id")
    String id;

    @SerializedName("date")
    String date;

    @SerializedName("orderNumber")
    String orderNumber;

    @SerializedName("customerId")
    String customer;

    @SerializedName("products")
    List<ItemsSold> products;
    @SerializedName("payments")
    List<SalePayment> payments;
    /**
     * Has no Gson annotation, so it is serialized under its own field name.
     */
    String optional;

    public SalesItem(String id, String date, List<ItemsSold> products, List<SalePayment> payments) {
        this.id = id;
        this.date = date;
        this.products = products;
        this.payments = payments;
    }

    public SalesItem(String id, String date, String orderNumber, String customer, List<ItemsSold> products, List<SalePayment> payments) {
        this.id = id;
        this.date = date;
        this.orderNumber = orderNumber;
        this.customer = customer;
        this.products = products;
        this.payments = payments;
    }

    public SalesItem(String id, String date, String orderNumber, List<ItemsSold> products, List<SalePayment> payments, String optional) {
        this.id = id;
        this.date = date;
        this.orderNumber = orderNumber;
        this.products = products;
        this.payments = payments;
        this.optional = optional;
    }

    /**
     * The third string here fills customer, whereas in the two constructors taking an order number
     * it fills orderNumber.
     */
    public SalesItem(String id, String date, String customer, List<ItemsSold> products, List<SalePayment> payments) {
        this.id = id;
        this.date = date;
        this.customer = customer;
        this.products = products;
        this.payments = payments;
    }
}
