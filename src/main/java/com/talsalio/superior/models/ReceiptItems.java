/*
 * Holds nine string values for one receipt line and its product variant: receipt id, date,
 * customer, order number, product, units, price, var_id and var_name. The constructor rejects null
 * only for id, date, product, units and price. Six getters expose parts of the row, while equals,
 * hashCode and toString cover all nine fields in declaration order, so any added field belongs in
 * all three.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptItems {
    private   String id;
    private   String date;
    private   String  customer;
    private   String  order_number;
    private   String product;
    private   String units;
    private   String price;
    private   String var_id;
    private   String var_name;

    /**
     * The checks come before any assignment, so a null among the five required arguments throws
     * without leaving a partly set object. customer, order_number, var_id and var_name are stored
     * as given, including null.
     */
    public ReceiptItems(String id,
                        String date,
                        String  customer,
                        String  order_number,
                        String product,
                        String units,
                        String price,
                        String var_id,
                        String var_name) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(product, "product");
        Intrinsics.checkParameterIsNotNull(units, "units");
        Intrinsics.checkParameterIsNotNull(price, "price");
        this.id = id;
        this.date = date;
        this.customer = customer;
        this.order_number = order_number;
        this.product = product;
        this.units = units;
        this.price = price;
        this.var_id = var_id;
        this.var_name = var_name;
    }

    public final String getCustomer() {
        return customer;
    }

    /**
     * Spelled in camel case although the field is order_number, so callers use getOrderNumber here
     * but getOrder_number on ReceiptItemSummary.
     */
    public final String getOrderNumber() {
        return order_number;
    }

    public final String getPrice() {
        return price;
    }

    public final String getProduct() {
        return product;
    }

    public final String getUnits() {
        return units;
    }

    public final String getVarName() {
        return var_name;
    }

    /**
     * All nine fields are compared null-safely, including var_id, so two rows with the same
     * visible values but different var_id are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReceiptItems) != true) {
            return false;
        } else {
            ReceiptItems items = (ReceiptItems)other;
            if (!Intrinsics.areEqual(this.id, items.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, items.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customer, items.customer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.order_number, items.order_number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.product, items.product)) {
                return false;
            } else if (!Intrinsics.areEqual(this.units, items.units)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, items.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.var_id, items.var_id)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.var_name, items.var_name);
            }
        }
    }

    public String toString() {
        return "ReceiptItems(id=" + this.id + ", date=" + this.date + ", customer=" + this.customer + ", order_number=" + this.order_number + ", product=" + this.product + ", units=" + this.units + ", price=" + this.price + ", var_id=" + this.var_id + ", var_name=" + this.var_name + ")";
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, with null
     * counting as 0, so moving a field changes every hash. For example, null customer and
     * order_number add 0 in their steps but still shift the later fields by a factor of 31. The
     * result may wrap to a negative int.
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
        value = this.var_id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.var_name;
        return result + (value != null ? value.hashCode() : 0);
    }
}
