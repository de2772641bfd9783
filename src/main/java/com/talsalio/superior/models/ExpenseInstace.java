/*
 * Pairs an instance_id with an expense string and compares them by value. ExpensesReport holds a
 * list of these, so whether two reports are equal depends on this equals.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseInstace {
    private String instance_id;
    private String expense;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ExpenseInstace) {
                ExpenseInstace other = (ExpenseInstace) object;
                if (Intrinsics.areEqual(this.instance_id, other.instance_id) && Intrinsics.areEqual(this.expense, other.expense)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.instance_id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.expense;
        // The hash is the instance_id hash times 31 plus the expense hash, each taken as 0 when
        // null, so two nulls give 0.
        int hash = result + (value != null ? value.hashCode() : 0);
        return hash;
    }

    public String toString() {
        return "ExpenseInstace(instance_id=" + this.instance_id + ", expense=" + this.expense + ")";
    }
}
