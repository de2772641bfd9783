/*
 * One receipt line holding quantity, total, product id, location id and an optional variant id,
 * all strings. The JSON keys differ from two of the field names: qty maps to units and total maps
 * to price. There is no equality override, so instances compare by identity.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public class receiptParticulars {
    @SerializedName("qty")
    String units;
    @SerializedName("total")
    String price;
    @SerializedName("product_id")
    String product_id;
    @SerializedName("location_id")
    String location_id;
    @SerializedName("variant_id")
    String variant_id;

    /**
     * variant_id stays null here, and Gson by default leaves null fields out of its output.
     */
    public receiptParticulars(String units, String price, String product_id, String location_id) {
        this.units = units;
        this.price = price;
        this.product_id = product_id;
        this.location_id = location_id;
    }

    /**
     * Same as the four-argument form, but the variant id is also set.
     */
    public receiptParticulars(String units, String price, String product_id, String location_id, String variant_id) {
        this.units = units;
        this.price = price;
        this.product_id = product_id;
        this.location_id = location_id;
        this.variant_id = variant_id;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return product_id;
    }

    public String getUnits() {
        return units;
    }

    public String getVariantId() {
        return variant_id;
    }
}
