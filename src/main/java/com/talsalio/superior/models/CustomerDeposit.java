/*
 * Records one customer deposit as seven String values set once in the constructor. equals,
 * hashCode and toString are based on all seven values. Because amount and date are text,
 * comparisons are exact string matches rather than numeric or calendar ones.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerDeposit {
    private String customer_id;
    private String amount;
    private String paymentMethod;
    private String phone_number;
    private String transaction_id;
    private String cheque_number;
    private String date;

    /**
     * Every argument must be non-null, including phone_number, transaction_id and cheque_number,
     * so a caller without a value for one of them must still pass a non-null String.
     */
    public CustomerDeposit(String customerId, String amount, String paymentMethod,
                           String phone_number, String transaction_id, String cheque_number, String date) {
        // reject null arguments
        Intrinsics.checkNotNullParameter(customerId, "customer_id");
        // The second argument to each check is the label reported in the exception when that
        // argument is null; for customerId the label is customer_id.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(phone_number, "phone_number");
        Intrinsics.checkNotNullParameter(transaction_id, "transaction_id");
        Intrinsics.checkNotNullParameter(cheque_number, "cheque_number");
        Intrinsics.checkNotNullParameter(date, "date");
        this.customer_id = customerId;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.phone_number = phone_number;
        this.transaction_id = transaction_id;
        this.cheque_number = cheque_number;
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerDeposit)) {
            return false;
        }
        CustomerDeposit other = (CustomerDeposit) o;
        // All seven fields must match. Because amount is compared as text, deposits of "100" and
        // "100.00" are not equal.
        return Intrinsics.areEqual(this.customer_id, other.customer_id)
                && Intrinsics.areEqual(this.amount, other.amount)
                && Intrinsics.areEqual(this.paymentMethod, other.paymentMethod)
                && Intrinsics.areEqual(this.phone_number, other.phone_number)
                && Intrinsics.areEqual(this.transaction_id, other.transaction_id)
                && Intrinsics.areEqual(this.cheque_number, other.cheque_number)
                && Intrinsics.areEqual(this.date, other.date);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with the multiply-by-31 step; reordering these
        // lines changes every hash value but does not change equality.
        int result = this.customer_id != null ? this.customer_id.hashCode() : 0;
        result = result * 31 + (this.amount != null ? this.amount.hashCode() : 0);
        result = result * 31 + (this.paymentMethod != null ? this.paymentMethod.hashCode() : 0);
        result = result * 31 + (this.phone_number != null ? this.phone_number.hashCode() : 0);
        result = result * 31 + (this.transaction_id != null ? this.transaction_id.hashCode() : 0);
        result = result * 31 + (this.cheque_number != null ? this.cheque_number.hashCode() : 0);
        result = result * 31 + (this.date != null ? this.date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order under their field names.
        return "CustomerDeposit(customer_id=" + this.customer_id + ", amount=" + this.amount
                + ", paymentMethod=" + this.paymentMethod + ", phone_number=" + this.phone_number
                + ", transaction_id=" + this.transaction_id + ", cheque_number=" + this.cheque_number
                + ", date=" + this.date + ")";
    }
}
