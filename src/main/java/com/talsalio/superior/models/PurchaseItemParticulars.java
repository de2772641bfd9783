/*
 * Holds one line of a purchase: its own id, the purchase id, product and variant names and ids, a
 * units String and three double prices. The constructor rejects null for each of the seven String
 * arguments. equals, hashCode and toString walk the same ten fields in declaration order, so a
 * field added to one must be added to the others to keep equal objects hashing alike. No method
 * here changes a field after construction.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItemParticulars {
    private String id;

    private String purchase_id;

    private String product_name;

    private String product_id;

    private String variant_name;

    private String variant_id;

    /**
     * units is kept as text, so equality compares strings: "2" and "2.0" differ, and any
     * arithmetic on it needs parsing first.
     */
    private String units;

    /**
     * Prices are doubles, so a value such as 0.1 + 0.2 is held inexactly. Two lines whose prices
     * were computed differently may therefore fail equals.
     */
    private double buying_price;

    private double retail_price;

    private double wholesale_price;

    /**
     * The checks run in parameter order and throw at the first null String before any field is
     * assigned. The primitive double prices cannot be null and need no check.
     */
    public PurchaseItemParticulars(String id, String purchase_id, String product_name, String product_id, String variant_name, String variant_id, String units, double buying_price, double retail_price, double wholesale_price) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(purchase_id, "purchase_id");
        Intrinsics.checkParameterIsNotNull(product_name, "product_name");
        Intrinsics.checkParameterIsNotNull(product_id, "product_id");
        Intrinsics.checkParameterIsNotNull(variant_name, "variant_name");
        Intrinsics.checkParameterIsNotNull(variant_id, "variant_id");
        Intrinsics.checkParameterIsNotNull(units, "units");
        this.id = id;
        this.purchase_id = purchase_id;
        this.product_name = product_name;
        this.product_id = product_id;
        this.variant_name = variant_name;
        this.variant_id = variant_id;
        this.units = units;
        this.buying_price = buying_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
    }

    public final double getBuyingPrice() {
        return this.buying_price;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProductId() {
        return this.product_id;
    }

    public final String getProductName() {
        return this.product_name;
    }

    public final String getPurchaseId() {
        return this.purchase_id;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseItemParticulars) {
                PurchaseItemParticulars purchaseItemParticulars = (PurchaseItemParticulars)other;
                // Strings are compared with the null-safe areEqual and doubles with
                // Double.compare, which treats NaN as equal to NaN and 0.0 as different from -0.0.
                // This matches Double.hashCode below.
                if (Intrinsics.areEqual(this.id, purchaseItemParticulars.id) && Intrinsics.areEqual(this.purchase_id, purchaseItemParticulars.purchase_id) && Intrinsics.areEqual(this.product_name, purchaseItemParticulars.product_name) && Intrinsics.areEqual(this.product_id, purchaseItemParticulars.product_id) && Intrinsics.areEqual(this.variant_name, purchaseItemParticulars.variant_name) && Intrinsics.areEqual(this.variant_id, purchaseItemParticulars.variant_id) && Intrinsics.areEqual(this.units, purchaseItemParticulars.units) && Double.compare(this.buying_price, purchaseItemParticulars.buying_price) == 0 && Double.compare(this.retail_price, purchaseItemParticulars.retail_price) == 0 && Double.compare(this.wholesale_price, purchaseItemParticulars.wholesale_price) == 0)
                    return true;
            }
            return false;
        }
        return true;
    }

    public final double getRetailPrice() {
        return this.retail_price;
    }

    public final String getUnits() {
        return this.units;
    }

    public final String getVariantId() {
        return this.variant_id;
    }

    @Override
    public int hashCode() {
        // Each String adds its hash and then multiplies by 31, with null counting as 0.
        int result = (((this.id != null) ? this.id.hashCode() : 0) * 31);
        result = (result + ((this.purchase_id != null) ? this.purchase_id.hashCode() : 0)) * 31;
        result = (result + ((this.product_name != null) ? this.product_name.hashCode() : 0)) * 31;
        result = (result + ((this.product_id != null) ? this.product_id.hashCode() : 0)) * 31;
        result = (result + ((this.variant_name != null) ? this.variant_name.hashCode() : 0)) * 31;
        result = (result + ((this.variant_id != null) ? this.variant_id.hashCode() : 0)) * 31;
        int unitsHash = ((this.units != null) ? this.units.hashCode() : 0);
        // The three prices follow units, each hashed with Double.hashCode, which XORs the two
        // 32-bit halves of the bit pattern. A price of 0.0 adds 0, while -0.0 adds
        // Integer.MIN_VALUE.
        return (((result + unitsHash) * 31 + Double.hashCode(this.buying_price)) * 31 + Double.hashCode(this.retail_price)) * 31 + Double.hashCode(this.wholesale_price);
    }

    public final String getVariantName() {
        return this.variant_name;
    }

    public final double getWholesalePrice() {
        return this.wholesale_price;
    }

    @Override
    public String toString() {
        // Doubles print through Double.toString, so a price of 5 appears as 5.0.
        return "PurchaseItemParticulars(id=" + this.id + ", purchase_id=" + this.purchase_id + ", product_name=" + this.product_name + ", product_id=" + this.product_id + ", variant_name=" + this.variant_name + ", variant_id=" + this.variant_id + ", units=" + this.units + ", buying_price=" + this.buying_price + ", retail_price=" + this.retail_price + ", wholesale_price=" + this.wholesale_price + ")";
    }
}
