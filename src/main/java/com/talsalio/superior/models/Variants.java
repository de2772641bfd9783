/*
 * Holds one product variant: an id, a name, three prices kept as strings, and a stock quantity as
 * a double, with value equality over all six fields. The main constructor uses Kotlin's Intrinsics
 * check to reject a null string argument before it stores anything, so a new instance starts with
 * five non-null strings. The second constructor only picks the stock value and then delegates to
 * the main one. equals and hashCode read the same six fields, so equal instances produce equal
 * hashes.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class Variants {

    private String variation_id;
    private String variation_name;
    /**
     * The three prices are stored exactly as the text that was passed in; nothing in this class
     * parses them or checks that they are numbers.
     */
    private String purchase_price;
    private String retail_price;
    private String base_selling_price;
    private double stock;

    public Variants(String variation_id, String variation_name, String purchase_price, String retail_price, String base_selling_price, double stock) {
        // Each check throws at the first null argument, so a rejected call assigns no fields.
        Intrinsics.checkParameterIsNotNull(variation_id, "variation_id");
        Intrinsics.checkParameterIsNotNull(variation_name, "variation_name");
        Intrinsics.checkParameterIsNotNull(purchase_price, "purchase_price");
        Intrinsics.checkParameterIsNotNull(retail_price, "retail_price");
        Intrinsics.checkParameterIsNotNull(base_selling_price, "base_selling_price");
        this.variation_id = variation_id;
        this.variation_name = variation_name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.base_selling_price = base_selling_price;
        this.stock = stock;
    }

    // Bit 32 of the mask means stock was left out and defaults to 0.
    public Variants(String variationId, String variationName, String purchasePrice, String retailPrice, String baseSellingPrice, double stock, int mask, Object marker) {
        // Example: a mask of 32 or 33 gives stock 0.0 whatever value is passed, while a mask of 0
        // or 31 keeps the passed stock. The other mask bits change nothing here, and the five
        // strings still go through the main constructor's null checks.
        this(variationId, variationName, purchasePrice, retailPrice, baseSellingPrice, (mask & 32) != 0 ? 0.0 : stock);
    }

    public final String getBaseSellingPrice() {
        return this.base_selling_price;
    }

    public final String getPurchasePrice() {
        return this.purchase_price;
    }

    public final String getRetailPrice() {
        return this.retail_price;
    }

    public final double getStock() {
        return this.stock;
    }

    public final String getVariationId() {
        return this.variation_id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Variants) {
                Variants variants = (Variants) obj;
                // Strings are compared with areEqual, which treats two nulls as equal. Stock is
                // compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
                // agrees with Double.hashCode in hashCode.
                if (!Intrinsics.areEqual(this.variation_id, variants.variation_id) || !Intrinsics.areEqual(this.variation_name, variants.variation_name) || !Intrinsics.areEqual(this.purchase_price, variants.purchase_price) || !Intrinsics.areEqual(this.retail_price, variants.retail_price) || !Intrinsics.areEqual(this.base_selling_price, variants.base_selling_price) || Double.compare(this.stock, variants.stock) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final String getVariationName() {
        return this.variation_name;
    }

    @Override
    public int hashCode() {
        String variationId = this.variation_id;
        int i = 0;
        // Each step multiplies the running total by 31 and adds the next field's hash, and a null
        // field counts as 0. Int overflow simply wraps around.
        int idPart = (variationId != null ? variationId.hashCode() : 0) * 31;
        String variationName = this.variation_name;
        int namePart = (idPart + (variationName != null ? variationName.hashCode() : 0)) * 31;
        String purchasePrice = this.purchase_price;
        int purchasePart = (namePart + (purchasePrice != null ? purchasePrice.hashCode() : 0)) * 31;
        String retailPrice = this.retail_price;
        int retailPart = (purchasePart + (retailPrice != null ? retailPrice.hashCode() : 0)) * 31;
        String baseSellingPrice = this.base_selling_price;
        if (baseSellingPrice != null) {
            i = baseSellingPrice.hashCode();
        }
        // Stock is the last term and gets no further multiply, so the result is
        // ((((id*31+name)*31+purchase)*31+retail)*31+base)*31+hash(stock).
        return Double.hashCode(this.stock) + ((retailPart + i) * 31);
    }

    @Override
    public String toString() {
        return "Variants(variation_id=" + this.variation_id + ", variation_name=" + this.variation_name + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", base_selling_price=" + this.base_selling_price + ", stock=" + this.stock + ")";
    }
}
