/*
 * Wraps one Transfer, checked non-null at construction, and hands equality, hashing and the text
 * form to it. Two wrappers are equal exactly when their Transfer objects are equal by Transfer's
 * own equals.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class StockTransfer {

    private Transfer transfer;

    public StockTransfer(Transfer transfer) {
        Intrinsics.checkParameterIsNotNull(transfer, "transfer");

        this.transfer = transfer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof StockTransfer) {
            StockTransfer stockTransfer = (StockTransfer) obj;
            if (Intrinsics.areEqual(this.transfer, stockTransfer.transfer))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        Transfer transfer = this.transfer;
        // The null branch yields 0; the constructor never stores null, so this matters only for
        // instances filled by reflection.
        int hashCode = transfer != null ? transfer.hashCode() : 0;
        return hashCode;
    }

    @Override
    public String toString() {
        return "StockTransfer(transfer=" + this.transfer + ")";
    }

}
