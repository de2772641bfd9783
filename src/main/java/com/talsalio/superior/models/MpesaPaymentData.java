/*
 * Describes one M-Pesa payment entry, with the transaction id, amount and customer all kept as
 * strings. It has only a no-argument constructor and getters, so the getters return null until the
 * fields are filled. MpesaPaymentsReport keeps a list of these, so the report's equality and hash
 * depend on the ones here.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class MpesaPaymentData {
    private String transaction_id;
    /**
     * The amount stays a string and nothing here parses it, so arithmetic needs a parse by the
     * caller.
     */
    private String amount;
    private String customer;

    public MpesaPaymentData() {
    }

    public final String getTransactionId() {
        return this.transaction_id;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getCustomer() {
        return this.customer;
    }

    /**
     * Two entries are equal only when all three strings match, with two nulls counting as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MpesaPaymentData) {
                MpesaPaymentData other = (MpesaPaymentData)o;
                if (Intrinsics.areEqual(this.transaction_id, other.transaction_id) && Intrinsics.areEqual(this.amount, other.amount) && Intrinsics.areEqual(this.customer, other.customer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns (transactionIdHash*31 + amountHash)*31 + customerHash, with 0 for each null field.
     * An entry with all fields null hashes to 0.
     */
    @Override
    public int hashCode() {
        String value = this.transaction_id;
        int customerHash = 0;
        int transactionIdHash;
        if(value != null) {
            transactionIdHash = value.hashCode();
        } else {
            transactionIdHash = 0;
        }

        value = this.amount;
        int amountHash;
        if(value != null) {
            amountHash = value.hashCode();
        } else {
            amountHash = 0;
        }

        value = this.customer;
        if(value != null) {
            customerHash = value.hashCode();
        }

        return (transactionIdHash * 31 + amountHash) * 31 + customerHash;
    }

    @Override
    public String toString() {
        return "MpesaPaymentData(transaction_id=" + this.transaction_id + ", amount=" + this.amount + ", customer=" + this.customer + ")";
    }
}
