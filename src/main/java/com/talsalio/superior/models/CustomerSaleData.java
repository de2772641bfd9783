/*
 * Pairs a customer, held as a CustomerSaleItem, with that customer's sales value held as a String.
 * It is the element type of CustomerSaleReport's data list.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSaleData {

    public final CustomerSaleItem getCustomer() {
        return this.customer;
    }

    public final String getSales() {
        return this.sales;
    }

    private CustomerSaleItem customer;
    private String sales;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerSaleData)) {
            return false;
        }
        CustomerSaleData other = (CustomerSaleData) o;
        // Customer equality goes through CustomerSaleItem.equals, which compares both id and name.
        return Intrinsics.areEqual(this.customer, other.customer)
                && Intrinsics.areEqual(this.sales, other.sales);
    }

    @Override
    public int hashCode() {
        // A null customer or sales value contributes 0 instead of throwing.
        int result = this.customer != null ? this.customer.hashCode() : 0;
        result = result * 31 + (this.sales != null ? this.sales.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerSaleData(customer=" + this.customer + ", sales=" + this.sales + ")";
    }
}
