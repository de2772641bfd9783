/*
 * Holds one sale line: an id, a TheProductItem, units, price, total and an optional
 * ProductLocation, each bound to the JSON key of the same name. The constructor rejects null for
 * every argument except location, and no setters exist, so the fields keep their constructor
 * values. equals, hashCode and toString all walk the six fields in the same order, and for product
 * and location they rely on those classes' own equals and hashCode.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Java serialization writes product and location along with the strings, so writing an instance
 * fails with NotSerializableException if either object is not itself serializable. A null location
 * is simply written as null.
 */
public final class ReceiptSalesParticulars implements Serializable{
    @SerializedName("id")
    private String id;
    @SerializedName("product")
    private TheProductItem product;
    @SerializedName("units")
    private  String units;
    @SerializedName("price")
    private  String price;
    @SerializedName("total")
    private  String total;
    @SerializedName("location")
    private  ProductLocation location;

    /**
     * location is the only argument without a null check, so getLocation may return null and
     * callers need to allow for that.
     */
    public ReceiptSalesParticulars(String id, TheProductItem product, String units, String price, String total, ProductLocation location) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(product, "product");
        Intrinsics.checkParameterIsNotNull(units, "units");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(total, "total");

        this.id = id;
        this.product = product;
        this.units = units;
        this.price = price;
        this.total = total;
        this.location = location;
    }

    public final String getId() {
        return this.id;
    }

    public final TheProductItem getProduct() {
        return this.product;
    }

    public final String getUnits() {
        return this.units;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTotal() {
        return this.total;
    }

    public final ProductLocation getLocation() {
        return this.location;
    }

    /**
     * product and location are compared through their own equals, so if those classes compare by
     * identity, two lines built from separate but identical product objects are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReceiptSalesParticulars) != true) {
            return false;
        } else {
            ReceiptSalesParticulars particulars = (ReceiptSalesParticulars)other;
            if (!Intrinsics.areEqual(this.id, particulars.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.product, particulars.product)) {
                return false;
            } else if (!Intrinsics.areEqual(this.units, particulars.units)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, particulars.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.total, particulars.total)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.location, particulars.location);
            }
        }
    }

    public String toString() {
        return "ReceiptSalesParticulars(id=" + this.id + ", product=" + this.product + ", units=" + this.units + ", price=" + this.price + ", total=" + this.total + ", location=" + this.location + ")";
    }

    /**
     * Folds the hashes as result*31 + next, with null counting as 0. For example, with location
     * null the final step adds 0, and the result equals the hash of the first five fields times
     * 31.
     */
    public int hashCode() {
        String idValue = this.id;
        int result = (idValue != null ? idValue.hashCode() : 0) * 31;
        TheProductItem productValue = this.product;
        result = (result + (productValue != null ? productValue.hashCode() : 0)) * 31;
        String value = this.units;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.price;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.total;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        ProductLocation locationValue = this.location;
        return result + (locationValue != null ? locationValue.hashCode() : 0);
    }
}
