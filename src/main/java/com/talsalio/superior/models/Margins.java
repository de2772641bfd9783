/*
 * Keeps three price strings for one product's margins: base_price, retail and wholesale. It is
 * Serializable, so it can be written along with the Margin that holds it. Retail and wholesale
 * have getters; base_price is read only by equals, hashCode and toString.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Margins implements Serializable {
    private String base_price;
    private String retail;
    private String wholesale;

    public final String getRetail() {
        return retail;
    }

    public final String getWholesale() {
        return wholesale;
    }

    /**
     * All three strings must match by content, with two nulls counting as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Margins) {
                Margins other = (Margins)o;
                if (Intrinsics.areEqual(this.base_price, other.base_price) && Intrinsics.areEqual(this.retail, other.retail) && Intrinsics.areEqual(this.wholesale, other.wholesale)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }

    }

    /**
     * Chains the three string hashes as (basePriceHash*31 + retailHash)*31 + wholesaleHash, with 0
     * for null. With only retail set to "1" (hash 49), the result is 49*31 = 1519.
     */
    @Override
    public int hashCode() {
        String value = this.base_price;
        int wholesaleHash = 0;
        int basePriceHash;
        if(value != null) {
            basePriceHash = value.hashCode();
        } else {
            basePriceHash = 0;
        }

        value = this.retail;
        int retailHash;
        if(value != null) {
            retailHash = value.hashCode();
        } else {
            retailHash = 0;
        }

        value = this.wholesale;
        if(value != null) {
            wholesaleHash = value.hashCode();
        }

        return (basePriceHash * 31 + retailHash) * 31 + wholesaleHash;
    }

    @Override
    public String toString() {
        return "Margins(base_price=" + this.base_price + ", retail=" + this.retail + ", wholesale=" + this.wholesale + ")";
    }
}
