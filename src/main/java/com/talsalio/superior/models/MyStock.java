/*
 * Holds a stock product, a total string, per-location entries and a minimum required count. Values
 * come only through the constructor, which accepts a list of any Stockslocation subtype.
 * getLocations hands that same list back typed as List<Stockslocation>. Equality and hashing cover
 * all four fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyStock {
    private StockProduct product;
    private String total;
    /**
     * Declared with a wildcard so the constructor can take a list of a Stockslocation subtype
     * without copying it.
     */
    private List<? extends Stockslocation> locations;
    private int minimumRequired;

    /**
     * There are no null checks, so product, total and locations may be null. equals, hashCode and
     * toString all handle that.
     */
    public MyStock(StockProduct product, String total, List<? extends Stockslocation> locations, int minimumRequired) {
        this.product = product;
        this.total = total;
        this.locations = locations;
        this.minimumRequired = minimumRequired;
    }

    public final StockProduct getProduct() {
        return this.product;
    }

    public final String getTotal() {
        return this.total;
    }

    /**
     * Returns the stored list itself through an unchecked cast. Generic types are erased, so the
     * cast never fails at runtime.
     */
    @SuppressWarnings("unchecked")
    public final List<Stockslocation> getLocations() {
        return (List<Stockslocation>) this.locations;
    }

    public final int getMinimumRequired() {
        return this.minimumRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MyStock) {
                MyStock other = (MyStock)o;
                // minimumRequired is compared with ==. The other three fields use areEqual, so the
                // lists must be equal element by element.
                if (Intrinsics.areEqual(this.product, other.product) && Intrinsics.areEqual(this.total, other.total) && Intrinsics.areEqual(this.locations, other.locations) && this.minimumRequired == other.minimumRequired) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: all three reference fields null and minimumRequired 5 gives ((0*31 + 0)*31 + 0)*31
     * + 5 = 5.
     */
    @Override
    public int hashCode() {
        StockProduct product = this.product;
        int locationsHash = 0;
        int productHash;
        if(product != null) {
            productHash = product.hashCode();
        } else {
            productHash = 0;
        }

        String total = this.total;
        int totalHash;
        if(total != null) {
            totalHash = total.hashCode();
        } else {
            totalHash = 0;
        }

        List<? extends Stockslocation> locations = this.locations;
        if(locations != null) {
            locationsHash = locations.hashCode();
        }

        return (((productHash * 31 + totalHash) * 31 + locationsHash) * 31 + Integer.hashCode(this.minimumRequired));
    }

    @Override
    public String toString() {
        return "MyStock(product=" + this.product + ", total=" + this.total + ", locations=" + this.locations + ", minimumRequired=" + this.minimumRequired + ")";
    }
}
