/*
 * One row of ExpensePerTypeReport: an ExpenseItem held in the field expense_id, plus an expense
 * string. Because expense_id holds a whole ExpenseItem, equals compares it through
 * ExpenseItem.equals, which matches on both its id and its name.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ExpensePerTypeData {
    private ExpenseItem expense_id;
    private String expense;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ExpensePerTypeData) {
                ExpensePerTypeData other = (ExpensePerTypeData) object;
                if (Intrinsics.areEqual(this.expense_id, other.expense_id) && Intrinsics.areEqual(this.expense, other.expense)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ExpenseItem expenseId = this.expense_id;
        int result = expenseId != null ? expenseId.hashCode() : 0;
        // The item's hash is multiplied by 31 before the expense string's hash is added, so the
        // order of the fields matters.
        int hash = result * 31;
        String expense = this.expense;
        result = hash + (expense != null ? expense.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ExpensePerTypeData(expense_id=" + this.expense_id + ", expense=" + this.expense + ")";
    }
}
