/*
 * Holds ten string values for one summary row: receipt id, date, customer and order number, then
 * product, units and price, then type, amount and transaction_id. Getters expose seven of them,
 * while id, date and transaction_id are read only through equals, hashCode and toString. Those
 * three methods cover the full set in declaration order, so a new field has to be added to all
 * three for equal objects to keep hashing alike.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptItemSummary {
    private   String id;
    private   String date;
    private   String customer;
    private   String order_number;
    private   String product;
    private   String units;
    private   String price;
    private   String type;
    private   String amount;
    private   String transaction_id;

    /**
     * Every null check runs before the first assignment, so a null id, date, product, units,
     * price, type or amount throws and no half-filled object exists. customer, order_number and
     * transaction_id are not checked and may be null.
     */
    public ReceiptItemSummary(String id, String date, String customer,
                              String order_number, String product,
                              String units, String price,
                              String type, String amount,
                              String transaction_id){
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(product, "product");
        Intrinsics.checkParameterIsNotNull(units, "units");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(amount, "amount");

        this.id = id;
        this.date = date;
        this.customer = customer;
        this.order_number = order_number;
        this.product = product;
        this.units = units;
        this.price = price;
        this.type = type;
        this.amount = amount;
        this.transaction_id = transaction_id;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getCustomer() {
        return customer;
    }

    public final String getOrder_number() {
        return order_number;
    }

    public final String getPrice() {
        return price;
    }

    public final String getProduct() {
        return product;
    }

    public final String getType() {
        return type;
    }

    public final String getUnits() {
        return units;
    }

    /**
     * Two summaries are equal only when all ten fields match under null-safe comparison. The first
     * differing field ends the check, so the order of the checks changes only how soon the method
     * returns, never the answer.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReceiptItemSummary) != true) {
            return false;
        } else {
            ReceiptItemSummary summary = (ReceiptItemSummary)other;
            if (!Intrinsics.areEqual(this.id, summary.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, summary.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customer, summary.customer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.order_number, summary.order_number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.product, summary.product)) {
                return false;
            } else if (!Intrinsics.areEqual(this.units, summary.units)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, summary.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, summary.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, summary.amount)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.transaction_id, summary.transaction_id);
            }
        }
    }

    /**
     * A null optional field is printed as the text "null", so a summary without a customer shows
     * customer=null.
     */
    public String toString() {
        return "ReceiptItemSummary(id=" + this.id + ", date=" + this.date + ", customer=" + this.customer + ", order_number=" + this.order_number + ", product=" + this.product + ", units=" + this.units + ", price=" + this.price + ", type=" + this.type + ", amount=" + this.amount + ", transaction_id=" + this.transaction_id + ")";
    }

    /**
     * Computes ((id*31 + h(date))*31 + …)*31 + h(transaction_id), where h is the field's hashCode
     * and a null field counts as 0. For example, a null transaction_id makes the last step add
     * nothing. The intermediate products can overflow and wrap to a negative int.
     */
    public int hashCode() {
        String idValue = this.id;
        int result = (idValue != null ? idValue.hashCode() : 0) * 31;
        String value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.customer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.order_number;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.product;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.units;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.price;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.amount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.transaction_id;
        return result + (value != null ? value.hashCode() : 0);
    }
}
