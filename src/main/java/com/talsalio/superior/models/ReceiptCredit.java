/*
 * Pairs a receipt number with a credit amount, both held as text. No member assigns the fields, so
 * they stay null unless filled reflectively. There are no getters, so equals, hashCode and
 * toString are the only members that read them.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptCredit {

    private String receipt_no;
    private String amount;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReceiptCredit) {
                ReceiptCredit credit = (ReceiptCredit) other;
                // Both fields are compared with the null-safe Intrinsics.areEqual. The amount is
                // matched as text, so "5" and "5.0" count as different.
                if (Intrinsics.areEqual(this.receipt_no, credit.receipt_no) &&
                        Intrinsics.areEqual(this.amount, credit.amount)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.receipt_no;
        // For example, a null receipt_no and a null amount give 0 * 31 + 0 = 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.amount;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReceiptCredit(receipt_no=" + this.receipt_no + ", amount=" + this.amount + ")";
    }
}
