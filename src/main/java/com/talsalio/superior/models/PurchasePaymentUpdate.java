/*
 * Describes a change to a purchase payment in the JSON shape that Gson reads and writes through
 * the SerializedName keys. It implements Serializable, so instances can be passed on in serialized
 * form. It declares no constructor or accessors, so the implicit constructor leaves every field
 * null or zero until a mapper sets them. equals and hashCode cover all five fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PurchasePaymentUpdate implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private float amount;
    @SerializedName("transaction_id")
    private String transaction_id;
    @SerializedName("id")
    private String id;
    @SerializedName("purchase_id")
    private String purchase_id;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PurchasePaymentUpdate) {
            PurchasePaymentUpdate update = (PurchasePaymentUpdate) other;
            // Fields are compared in declaration order. amount goes through Float.compare, so NaN
            // matches NaN and 0.0f differs from -0.0f.
            if (Intrinsics.areEqual(this.type, update.type)
                    && Float.compare(this.amount, update.amount) == 0
                    && Intrinsics.areEqual(this.transaction_id, update.transaction_id)
                    && Intrinsics.areEqual(this.id, update.id)
                    && Intrinsics.areEqual(this.purchase_id, update.purchase_id)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        String value = this.type;
        // type is the first field here, so the amount hash is added straight after the first
        // multiply: (typeHash * 31 + Float.hashCode(amount)) * 31.
        int result = ((value != null ? value.hashCode() : 0) * 31
                + Float.hashCode(this.amount)) * 31;
        value = this.transaction_id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.id;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.purchase_id;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PurchasePaymentUpdate(type=" + this.type
                + ", amount=" + this.amount
                + ", transaction_id=" + this.transaction_id
                + ", id=" + this.id
                + ", purchase_id=" + this.purchase_id
                + ")";
    }
}
