/*
 * Pairs a payment type with an amount, both strings read by Gson from the keys "type" and
 * "amount", and compares, hashes and prints instances by those two values.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SaleReceiptPayment {
    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private String amount;

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SaleReceiptPayment) {
                SaleReceiptPayment other = (SaleReceiptPayment)o;
                if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.amount, other.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Type hash times 31 plus amount hash, with 0 for null; a fresh instance with both fields null
     * hashes to 0.
     */
    public int hashCode() {
        String value = this.type;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.amount;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "SaleReceiptPayment(type=" + this.type + ", amount=" + this.amount + ")";
    }
}
