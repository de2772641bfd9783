/*
 * Gson-mapped payment entry with a type, an amount and a transaction id, all strings, and value
 * equality over the three. The constructor's Kotlin Intrinsics checks reject a null argument, so
 * instances built here start fully populated. Gson can still fill the fields directly, and a
 * missing key then leaves a field null. equals and hashCode treat null as an ordinary value.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class receiptPayment {

    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private String amount;
    @SerializedName("transaction_id")
    private String transaction_id;

    public receiptPayment(String type, String amount, String transaction_id) {
        // A null argument throws before any field is assigned. An empty string passes the check.
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(transaction_id, "transaction_id");
        this.type = type;
        this.amount = amount;
        this.transaction_id = transaction_id;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getTransactionId() {
        return this.transaction_id;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof receiptPayment) {
                receiptPayment receiptpayment = (receiptPayment) obj;
                // Type, amount and transaction id must all match. Amounts compare as text, so "10"
                // and "10.0" count as different.
                if (!Intrinsics.areEqual(this.type, receiptpayment.type) || !Intrinsics.areEqual(this.amount, receiptpayment.amount) || !Intrinsics.areEqual(this.transaction_id, receiptpayment.transaction_id)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String type = this.type;
        int i = 0;
        int typePart = (type != null ? type.hashCode() : 0) * 31;
        String amount = this.amount;
        int amountPart = (typePart + (amount != null ? amount.hashCode() : 0)) * 31;
        String transactionId = this.transaction_id;
        if (transactionId != null) {
            i = transactionId.hashCode();
        }
        // The result is (type*31 + amount)*31 + transaction id hash, with null parts counting as
        // 0.
        return amountPart + i;
    }

    @Override
    public String toString() {
        return "receiptPayment(type=" + this.type + ", amount=" + this.amount + ", transaction_id=" + this.transaction_id + ")";
    }
}
