/*
 * Gson-mapped record of one customer's balance: a name, an id and a float amount. It has value
 * equality over all three fields. No constructor is declared, so Gson or the default constructor
 * supplies the instance, and a missing key leaves its field null or 0.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class balances {

    @SerializedName("customer_name")
    private String customer_name;
    @SerializedName("customer_id")
    private String customer_id;
    @SerializedName("balance")
    private float balance;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof balances) {
                balances balances = (balances) obj;
                // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which
                // matches Float.hashCode below.
                if (!Intrinsics.areEqual(this.customer_name, balances.customer_name) || !Intrinsics.areEqual(this.customer_id, balances.customer_id) || Float.compare(this.balance, balances.balance) != 0) {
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
        String customerName = this.customer_name;
        int i = 0;
        int namePart = (customerName != null ? customerName.hashCode() : 0) * 31;
        String customerId = this.customer_id;
        if (customerId != null) {
            i = customerId.hashCode();
        }
        // The balance hash is added last: (name*31 + id)*31 + hash(balance), with a null string
        // counting as 0.
        return Float.hashCode(this.balance) + ((namePart + i) * 31);
    }

    @Override
    public String toString() {
        return "balances(customer_name=" + this.customer_name + ", customer_id=" + this.customer_id + ", balance=" + this.balance + ")";
    }
}
