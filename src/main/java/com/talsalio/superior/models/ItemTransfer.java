/*
 * Describes one product line within a transfer: the line's own id, the id of the transfer it
 * belongs to, the product's id and name, a numeric amount and a reason. The constructor sets every
 * value, and getters only read them. Equality, hashing and toString include all six fields, so two
 * lines differing only in reason are distinct.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTransfer
{
    private String id;
    private String reason;
    private String product_id;
    private String product_name;
    private double transfer_amount;
    private String transfer_id;

    /**
     * Throws on a null id, product_id, product_name or transfer_id before assigning anything.
     * Reason is the only unchecked string, so getReason may return null. The amount is not
     * range-checked and may be negative or NaN.
     */
    public ItemTransfer(String id, String reason, String product_id, String product_name, double transfer_amount, String transfer_id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(product_id, "product_id");
        Intrinsics.checkParameterIsNotNull(product_name, "product_name");
        Intrinsics.checkParameterIsNotNull(transfer_id, "transfer_id");
        this.id = id;
        this.reason = reason;
        this.product_id = product_id;
        this.product_name = product_name;
        this.transfer_amount = transfer_amount;
        this.transfer_id = transfer_id;
    }

    public final String getId() {
        return id;
    }

    public final String getProductId() {
        return product_id;
    }

    public final String getProductName() {
        return product_name;
    }

    public final String getReason() {
        return reason;
    }

    public final double getTransferAmount() {
        return transfer_amount;
    }

    public final String getTransferId() {
        return transfer_id;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemTransfer) {
                ItemTransfer transfer = (ItemTransfer) other;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, which keeps equals consistent with Double.hashCode.
                if (Intrinsics.areEqual(id, transfer.id) && Intrinsics.areEqual(reason, transfer.reason) && Intrinsics.areEqual(product_id, transfer.product_id) && Intrinsics.areEqual(product_name, transfer.product_name) && Double.compare(transfer_amount, transfer.transfer_amount) == 0 && Intrinsics.areEqual(transfer_id, transfer.transfer_id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (product_id != null ? product_id.hashCode() : 0);
        result = 31 * result + (product_name != null ? product_name.hashCode() : 0);
        // Double.hashCode folds the 64-bit value into an int, so 0.0 and -0.0 hash differently,
        // just as equals tells them apart.
        result = 31 * result + Double.hashCode(transfer_amount);
        result = 31 * result + (transfer_id != null ? transfer_id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemTransfer(id=" + id + ", reason=" + reason + ", product_id=" + product_id + ", product_name=" + product_name + ", transfer_amount=" + transfer_amount + ", transfer_id=" + transfer_id + ")";
    }
}
