/*
 * Holds one cash-drawer entry as six values fixed at construction and read back through getters.
 * equals, hashCode and toString all cover the same six fields, so two entries with matching values
 * act as the same key in hash-based collections.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class CashDrawerItems {
    public final String getId() {
        return this.id;
    }

    public final String getDrawerId() {
        return this.drawer_id;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getType() {
        return this.type;
    }

    public final String getMoneyForm() {
        return this.money_form;
    }

    public final String getTransactionType() {
        return this.transaction_type;
    }

    private String id;
    private String drawer_id;
    private double amount;
    private String type;
    private String money_form;
    private String transaction_type;

    /**
     * Every String argument must be non-null, while amount is a primitive and needs no check.
     * Fields are assigned only here, so no method shown changes an instance after it is built.
     */
    public CashDrawerItems(String id, String drawerId, double amount, String type, String moneyForm, String transactionType) {
        // reject null arguments
        Intrinsics.checkNotNullParameter(id, "id");
        // Intrinsics.checkNotNullParameter throws as soon as one argument is null and names it by
        // the string given here, so these labels appear in the error instead of the Java parameter
        // names.
        Intrinsics.checkNotNullParameter(drawerId, "drawer_id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(moneyForm, "money_form");
        Intrinsics.checkNotNullParameter(transactionType, "transaction_type");
        this.id = id;
        this.drawer_id = drawerId;
        this.amount = amount;
        this.type = type;
        this.money_form = moneyForm;
        this.transaction_type = transactionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CashDrawerItems)) {
            return false;
        }
        CashDrawerItems other = (CashDrawerItems) o;
        // Double.compare is used for amount instead of ==, so two NaN amounts count as equal while
        // 0.0 and -0.0 do not; this keeps equals consistent with Double.hashCode below.
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.drawer_id, other.drawer_id)
                && Double.compare(this.amount, other.amount) == 0
                && Intrinsics.areEqual(this.type, other.type)
                && Intrinsics.areEqual(this.money_form, other.money_form)
                && Intrinsics.areEqual(this.transaction_type, other.transaction_type);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiply-by-31 step, and a null field adds 0. For
        // example, an id hash of 5 and a drawer_id hash of 7 give 5 * 31 + 7 = 162 after the first
        // two steps.
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.drawer_id != null ? this.drawer_id.hashCode() : 0);
        result = result * 31 + Double.hashCode(this.amount);
        result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
        result = result * 31 + (this.money_form != null ? this.money_form.hashCode() : 0);
        result = result * 31 + (this.transaction_type != null ? this.transaction_type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CashDrawerItems(id=" + this.id + ", drawer_id=" + this.drawer_id + ", amount=" + this.amount
                + ", type=" + this.type + ", money_form=" + this.money_form
                + ", transaction_type=" + this.transaction_type + ")";
    }
}
