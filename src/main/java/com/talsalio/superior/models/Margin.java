/*
 * Pairs a Margins set of price strings with the UserMarginProduct it belongs to. Because it
 * implements Serializable, Java serialization writes both fields. That requires each non-null
 * field object to be serializable too, or writing fails with NotSerializableException. Equality
 * and hashing use both fields and delegate to their own equals and hashCode.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Margin implements Serializable {
    private Margins margins;
    private UserMarginProduct product;

    public final Margins getMargins() {
        return margins;
    }

    public final UserMarginProduct getProduct() {
        return product;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Margin) {
                Margin other = (Margin)o;
                if (Intrinsics.areEqual(this.margins, other.margins) && Intrinsics.areEqual(this.product, other.product)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }

    }

    /**
     * The result is marginsHash*31 + productHash, with 0 for a null part. With both parts null it
     * is 0.
     */
    @Override
    public int hashCode() {
        Margins margins = this.margins;
        int productHash = 0;
        int marginsHash;
        if(margins != null) {
            marginsHash = margins.hashCode();
        } else {
            marginsHash = 0;
        }

        UserMarginProduct product = this.product;
        if(product != null) {
            productHash = product.hashCode();
        }

        return marginsHash * 31 + productHash;
    }

    @Override
    public String toString() {
        return "Margin(margins=" + this.margins + ", product=" + this.product + ")";
    }
}
