/*
 * Maps a receipt that carries an order number but no customer: id, date, order_number, particulars
 * and payments, each bound by @SerializedName to the JSON key of the same name. No declared
 * constructor or setter exists, so fields stay null until filled reflectively, for example by
 * Gson, and a key absent from the JSON stays null. equals, hashCode and toString cover the five
 * fields in the same order.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReceiptNoCustomerWithOrderNumber {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;
    @SerializedName("order_number")
    private String order_number;
    @SerializedName("particulars")
    private List<? extends receiptParticulars> particulars;
    @SerializedName("payments")
    private List<receiptPayment> payments;

    /**
     * Strings and lists are compared null-safely, and the list comparison depends on element
     * order. A receipt whose order_number is null equals another only if that one's order_number
     * is null too.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReceiptNoCustomerWithOrderNumber) != true) {
            return false;
        } else {
            ReceiptNoCustomerWithOrderNumber receipt = (ReceiptNoCustomerWithOrderNumber) other;
            if (!Intrinsics.areEqual(this.id, receipt.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, receipt.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.order_number, receipt.order_number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.particulars, receipt.particulars)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.payments, receipt.payments);
            }
        }
    }

    public String toString() {
        return "ReceiptNoCustomerWithOrderNumber(id=" + this.id + ", date=" + this.date + ", order_number=" + this.order_number + ", particulars=" + this.particulars + ", payments=" + this.payments + ")";
    }

    /**
     * Folds id, date, order_number, particulars and payments as result*31 + hash, with null
     * counting as 0. For example, with every field null the result is 0. Reordering the steps
     * changes the hashes, but equal objects still hash alike.
     */
    public int hashCode() {
        String idValue = this.id;
        int result = (idValue != null ? idValue.hashCode() : 0) * 31;
        String value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.order_number;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List list = this.particulars;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.payments;
        return result + (list != null ? list.hashCode() : 0);
    }
}
