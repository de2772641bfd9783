/*
 * Holds one variation of a product: its own id, the owning product's id, a name and three prices,
 * all as Strings. The constructor rejects null for every argument. equals, hashCode and toString
 * each cover the same six fields in declaration order, so a field added to one of them must go
 * into all three to keep equal objects hashing alike.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ProductVariation {
    /**
     * The class has no setters, so each field keeps its constructor value unless it is written by
     * reflection.
     */
    private String variation_id;

    private String product_id;

    private String variation_name;

    /**
     * Prices are kept as text, so equals compares strings: "10" and "10.00" count as different
     * prices.
     */
    private String purchase_price;

    private String retail_price;

    private String base_selling_price;

    /**
     * Each check throws at the first null argument, in parameter order, before any field is
     * assigned. No partly filled instance is ever produced.
     */
    public ProductVariation(String variation_id, String product_id, String variation_name, String purchase_price, String retail_price, String base_selling_price) {
        Intrinsics.checkParameterIsNotNull(variation_id, "variation_id");
        Intrinsics.checkParameterIsNotNull(product_id, "product_id");
        Intrinsics.checkParameterIsNotNull(variation_name, "variation_name");
        Intrinsics.checkParameterIsNotNull(purchase_price, "purchase_price");
        Intrinsics.checkParameterIsNotNull(retail_price, "retail_price");
        Intrinsics.checkParameterIsNotNull(base_selling_price, "base_selling_price");
        this.variation_id = variation_id;
        this.product_id = product_id;
        this.variation_name = variation_name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.base_selling_price = base_selling_price;
    }

    public final String getBaseSellingPrice() {
        return this.base_selling_price;
    }

    public final String getProductId() {
        return this.product_id;
    }

    public final String getPurchasePrice() {
        return this.purchase_price;
    }

    public final String getRetailPrice() {
        return this.retail_price;
    }

    public final String getVariationId() {
        return this.variation_id;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductVariation) {
                ProductVariation productVariation = (ProductVariation)other;
                // All six fields must match for two variations to be equal.
                if (Intrinsics.areEqual(this.variation_id, productVariation.variation_id) && Intrinsics.areEqual(this.product_id, productVariation.product_id) && Intrinsics.areEqual(this.variation_name, productVariation.variation_name) && Intrinsics.areEqual(this.purchase_price, productVariation.purchase_price) && Intrinsics.areEqual(this.retail_price, productVariation.retail_price) && Intrinsics.areEqual(this.base_selling_price, productVariation.base_selling_price))
                    return true;
            }
            return false;
        }
        return true;
    }

    public final String getVariationName() {
        return this.variation_name;
    }

    @Override
    public int hashCode() {
        // Starts from the variation_id hash times 31. For each later field it adds that field's
        // hash and multiplies by 31 again, and base_selling_price is added last without the
        // multiply. With every field "a", this is 97 * (31^5 + 31^4 + 31^3 + 31^2 + 31 + 1), which
        // exceeds int range and wraps as Java int arithmetic does.
        int result = (((this.variation_id != null) ? this.variation_id.hashCode() : 0) * 31);
        result = (result + ((this.product_id != null) ? this.product_id.hashCode() : 0)) * 31;
        result = (result + ((this.variation_name != null) ? this.variation_name.hashCode() : 0)) * 31;
        result = (result + ((this.purchase_price != null) ? this.purchase_price.hashCode() : 0)) * 31;
        result = (result + ((this.retail_price != null) ? this.retail_price.hashCode() : 0)) * 31;
        int basePriceHash = (this.base_selling_price != null) ? this.base_selling_price.hashCode() : 0;
        return result + basePriceHash;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order under their declared names, e.g.
        // ProductVariation(variation_id=1, product_id=2, ...).
        return "ProductVariation(variation_id=" + this.variation_id + ", product_id=" + this.product_id + ", variation_name=" + this.variation_name + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", base_selling_price=" + this.base_selling_price + ")";
    }
}
