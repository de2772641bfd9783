/*
 * Wraps a PurchasePost together with a location id String, and the constructor requires both to be
 * non-null. equals and hashCode delegate to PurchasePost's own methods, and only the purchase has
 * a getter.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItemsPost {
    private PurchasePost purchase;

    private String loc_id;

    /**
     * Checks purchase first, then loc_id, throwing at the first null before either field is set.
     */
    public PurchaseItemsPost(PurchasePost purchase, String loc_id) {
        Intrinsics.checkParameterIsNotNull(purchase, "purchase");
        Intrinsics.checkParameterIsNotNull(loc_id, "loc_id");
        this.purchase = purchase;
        this.loc_id = loc_id;
    }

    public final PurchasePost getPurchase() {
        return this.purchase;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseItemsPost) {
                PurchaseItemsPost purchaseItemsPost = (PurchaseItemsPost)other;
                if (Intrinsics.areEqual(this.purchase, purchaseItemsPost.purchase) && Intrinsics.areEqual(this.loc_id, purchaseItemsPost.loc_id))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int locIdHash = 0;
        // Hash is 31 times the PurchasePost hash plus the loc_id hash; a loc_id of "a" adds 97.
        int result = ((this.purchase != null) ? this.purchase.hashCode() : 0) * 31;
        if (this.loc_id != null)
            locIdHash = this.loc_id.hashCode();
        return result + locIdHash;
    }

    @Override
    public String toString() {
        return "PurchaseItemsPost(purchase=" + this.purchase + ", loc_id=" + this.loc_id + ")";
    }
}
