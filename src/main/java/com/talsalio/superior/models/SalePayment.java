/*
 * Records one payment of a sale as id, type, amount and transaction id, all strings that the
 * constructor rejects when null and that Gson maps from the keys in the annotations. Only type and
 * amount have getters; equality, hashing and toString use all four fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SalePayment {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("amount")
    private String amount;

    @SerializedName("transaction_id")
    private String transaction_id;

    /**
     * Every argument is checked before any field is assigned, so a payment built here has no null
     * fields.
     */
    public SalePayment(String id, String type, String amount, String transaction_id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(transaction_id, "transaction_id");
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.transaction_id = transaction_id;
    }

    /**
     * The amount stays a string as received, so arithmetic on it needs parsing first.
     */
    public final String getAmount() {
        return amount;
    }

    public final String getType() {
        return type;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SalePayment) {
                SalePayment other = (SalePayment)o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.amount, other.amount) && Intrinsics.areEqual(this.transaction_id, other.transaction_id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hash is ((id * 31 + type) * 31 + amount) * 31 + transaction_id, taking each string's hash
     * and 0 for null.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.amount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.transaction_id;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "SalePayment(id=" + this.id + ", type=" + this.type + ", amount=" + this.amount + ", transaction_id=" + this.transaction_id + ")";
    }
}
