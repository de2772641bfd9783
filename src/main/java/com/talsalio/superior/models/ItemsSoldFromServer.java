/*
 * Holds one sold-item row read from JSON, with quantity, total, product id and name all kept as
 * strings. The @SerializedName keys map the JSON fields qty, total, product_id and name onto
 * differently named fields, so getUnits returns the qty value and getPrice returns the total
 * value. Equality and hashing cover all four fields, so two rows match only when every string
 * matches.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsSoldFromServer {
    /**
     * The JSON key qty lands here and stays a string, so a caller that needs a number must parse
     * it.
     */
    @SerializedName("qty")
    private String units;

    /**
     * Filled from the JSON key total, which is what getPrice returns.
     */
    @SerializedName("total")
    private String price;

    @SerializedName("product_id")
    private String product_id;

    @SerializedName("name")
    private String product_name;

    /**
     * Kotlin's checkNotNullParameter throws a NullPointerException naming the argument if any of
     * the four is null, so an object built through this constructor never holds a null field.
     */
    public ItemsSoldFromServer(String units, String price, String product_id, String product_name) {
        Intrinsics.checkNotNullParameter(units, "units");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(product_id, "product_id");
        Intrinsics.checkNotNullParameter(product_name, "product_name");
        this.units = units;
        this.price = price;
        this.product_id = product_id;
        this.product_name = product_name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductName() {
        return product_name;
    }

    public final String getUnits() {
        return this.units;
    }

    public final String getProductId() {
        return product_id;
    }

    /**
     * The same reference returns true at once; a null or non-ItemsSoldFromServer argument fails
     * the instanceof test and gives false; otherwise each string is compared by content.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ItemsSoldFromServer) {
                ItemsSoldFromServer other = (ItemsSoldFromServer)o;
                if (Intrinsics.areEqual(this.units, other.units) && Intrinsics.areEqual(this.price, other.price) && Intrinsics.areEqual(this.product_id, other.product_id) && Intrinsics.areEqual(this.product_name, other.product_name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the four field hashes in declaration order with multiplier 31, using 0 for a null
     * field. Example: units "1" (hash 49) with the other three null gives 49*31*31*31 = 1,459,759.
     */
    @Override
    public int hashCode() {
        String value = this.units;
        int productNameHash = 0;
        int unitsHash;
        if(value != null) {
            unitsHash = value.hashCode();
        } else {
            unitsHash = 0;
        }

        value = this.price;
        int priceHash;
        if(value != null) {
            priceHash = value.hashCode();
        } else {
            priceHash = 0;
        }

        value = this.product_id;
        int productIdHash;
        if(value != null) {
            productIdHash = value.hashCode();
        } else {
            productIdHash = 0;
        }

        value = this.product_name;
        if(value != null) {
            productNameHash = value.hashCode();
        }

        return ((((unitsHash * 31 + priceHash) * 31 + productIdHash) * 31) + productNameHash);
    }


    @Override
    public String toString() {
        return "ItemsSoldFromServer(units=" + this.units + ", price=" + this.price + ", product_id=" + this.product_id + ", product_name=" + this.product_name + ")";
    }
}
