/*
 * Holds one receipt with its customer, order number, particulars and payments, and compares and
 * hashes it by value over all six fields. There is no declared constructor or setter here, so
 * every field starts null and stays null unless it is filled reflectively, for example by a JSON
 * library.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReceiptItem {
    private   String id;
    private   String  date;
    private   String  customer;
    private   String  order_number;
    private   List<? extends receiptParticulars> particulars;
    private   List<receiptPayment> payments;

    /**
     * Checks the fields in declaration order and stops at the first one that differs.
     * Intrinsics.areEqual counts two nulls as equal, so two instances whose fields were never
     * filled are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReceiptItem) != true) {
            return false;
        } else {
            ReceiptItem item = (ReceiptItem)other;
            if (!Intrinsics.areEqual(this.id, item.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, item.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customer, item.customer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.order_number, item.order_number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.particulars, item.particulars)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.payments, item.payments);
            }
        }
    }

    public String toString() {
        return "ReceiptItem(id=" + this.id + ", date=" + this.date + ", customer=" + this.customer + ", order_number=" + this.order_number + ", particulars=" + this.particulars + ", payments=" + this.payments + ")";
    }

    /**
     * Folds the six fields as result*31 + hash, with a null field counting as 0, so instances that
     * equals accepts always hash alike. With every field null the result is 0, and large products
     * wrap around int silently.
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
        List list = this.particulars;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.payments;
        return result + (list != null ? list.hashCode() : 0);
    }
}
