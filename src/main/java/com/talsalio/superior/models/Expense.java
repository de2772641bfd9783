/*
 * Holds one expense entry that the constructor builds in full: id, date, amount, location id,
 * narration and expense type id, all strings. There are no getters or setters, so the values come
 * back only through toString or through equals and hashCode, which cover the six fields in the
 * same order. Unlike Expenses, the amount here is text and a location id is recorded.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class Expense {
    private String id;
    private String date;
    private String amount;
    private String location_id;
    private String narration;
    private String expenseTypeId;

    /**
     * Any argument may be null. A null is kept as is, hashes as 0 and compares equal to another
     * null.
     */
    public Expense(String id, String date, String amount, String location_id, String narration, String expenseTypeId) {
        this.id = id;
        this.date = date;
        this.amount = amount;
        this.location_id = location_id;
        this.narration = narration;
        this.expenseTypeId = expenseTypeId;
    }

    public String toString() {
        return "Expense(id=" + this.id + ", date=" + this.date + ", amount=" + this.amount + ", location_id=" + this.location_id + ", narration=" + this.narration + ", expenseTypeId=" + this.expenseTypeId + ")";
    }

    public int hashCode() {
        String value = this.id;
        // Six fields give five multiplications by 31, so moving a value from one field to another
        // changes the hash.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.date;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.amount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.location_id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.narration;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.expenseTypeId;
        result += value != null ? value.hashCode() : 0;
        return result;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Expense) {
                Expense other = (Expense) object;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.amount, other.amount) && Intrinsics.areEqual(this.location_id, other.location_id) && Intrinsics.areEqual(this.narration, other.narration) && Intrinsics.areEqual(this.expenseTypeId, other.expenseTypeId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
