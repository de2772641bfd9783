/*
 * Pairs one SalesItem with a location id for a new customer sale. When Gson converts it, the sale
 * uses the JSON key customerSale, and loc_id keeps its field name as the key. The constructor
 * requires both values.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NewCustomerSale {

    @SerializedName("customerSale")
    private SalesItem customersale;
    private String loc_id;

    /**
     * Throws a NullPointerException if either argument is null, so both fields are set after
     * construction.
     */
    public NewCustomerSale(SalesItem customersale, String loc_id) {
        Intrinsics.checkNotNullParameter(customersale, "customersale");
        Intrinsics.checkNotNullParameter(loc_id, "loc_id");
        this.customersale = customersale;
        this.loc_id = loc_id;
    }

    /**
     * Equal only when the SalesItem objects are equal by their own equals and the location ids
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewCustomerSale) {
                NewCustomerSale other = (NewCustomerSale)o;
                if (Intrinsics.areEqual(this.customersale, other.customersale) && Intrinsics.areEqual(this.loc_id, other.loc_id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The result is customersaleHash*31 + locIdHash, and the sale part comes from
     * SalesItem.hashCode.
     */
    @Override
    public int hashCode() {
        SalesItem customersale = this.customersale;
        int locIdHash = 0;
        int customersaleHash;
        if(customersale != null) {
            customersaleHash = customersale.hashCode();
        } else {
            customersaleHash = 0;
        }

        String locId = this.loc_id;
        if(locId != null) {
            locIdHash = locId.hashCode();
        }

        return customersaleHash * 31 + locIdHash;
    }

    @Override
    public String toString() {
        return "NewCustomerSale(customersale=" + this.customersale + ", loc_id=" + this.loc_id + ")";
    }
}
