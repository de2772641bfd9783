package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * No constructor is shown, and every field is mutable. Two SerializedName names differ from their fields:
 * notes maps to "description" and unit_id to "uom_id". category, unit and groups are compared and
 * hashed through their own equals and hashCode, so equality here depends on how those types define
 * them.
 */
public final class ProductDetails {
    @SerializedName("id")
    private String id;
    @SerializedName("product_type")
    private String product_type;
    @SerializedName("name")
    private String name;
    @SerializedName("category")
    private Categories category;
    @SerializedName("brand")
    private String brand;
    @SerializedName("sku")
    private String sku;
    @SerializedName("description")
    private String notes;
    @SerializedName("purchase_price")
    private String purchase_price;
    @SerializedName("retail_price")
    private String retail_price;
    @SerializedName("base_selling_price")
    private String base_selling_price;
    @SerializedName("wholesale_price")
    private String wholesale_price;
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("brand_id")
    private String brand_id;
    @SerializedName("uom_id")
    private int unit_id;
    @SerializedName("unit")
    private UnitResults unit;
    @SerializedName("stock")
    private String stock;
    @SerializedName("stock_value")
    private String stock_value;
    @SerializedName("groups")
    private GroupsResults groups;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ProductDetails)) {
                // All eighteen fields must match, compared in declaration order. unit_id uses ==,
                // and every other field goes through Intrinsics.areEqual.
                if (Intrinsics.areEqual(id, ((ProductDetails) obj).id) && Intrinsics.areEqual(product_type, ((ProductDetails) obj).product_type) && Intrinsics.areEqual(name, ((ProductDetails) obj).name) && Intrinsics.areEqual(category, ((ProductDetails) obj).category) && Intrinsics.areEqual(brand, ((ProductDetails) obj).brand) && Intrinsics.areEqual(sku, ((ProductDetails) obj).sku) && Intrinsics.areEqual(notes, ((ProductDetails) obj).notes) && Intrinsics.areEqual(purchase_price, ((ProductDetails) obj).purchase_price) && Intrinsics.areEqual(retail_price, ((ProductDetails) obj).retail_price) && Intrinsics.areEqual(base_selling_price, ((ProductDetails) obj).base_selling_price) && Intrinsics.areEqual(wholesale_price, ((ProductDetails) obj).wholesale_price) && Intrinsics.areEqual(category_id, ((ProductDetails) obj).category_id) && Intrinsics.areEqual(brand_id, ((ProductDetails) obj).brand_id) && (unit_id == ((ProductDetails) obj).unit_id ? 1 : 0) != 0 && Intrinsics.areEqual(unit, ((ProductDetails) obj).unit) && Intrinsics.areEqual(stock, ((ProductDetails) obj).stock) && Intrinsics.areEqual(stock_value, ((ProductDetails) obj).stock_value) && Intrinsics.areEqual(groups, ((ProductDetails) obj).groups)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the eighteen fields in equals order, multiplying the running total by 31 before each
     * next field. A null field adds 0, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {

        String id = this.id;
        // Starts at 0 and is assigned only when groups is non-null, so a null groups adds 0 in the
        // final step.
        int hashCode = 0;
        int hashCode2;
        if (id != null) {
            hashCode2 = id.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        String product_type = this.product_type;
        int hashCode3;
        if (product_type != null) {
            hashCode3 = product_type.hashCode();
        } else {
            hashCode3 = 0;
        }
        final int n2 = (n + hashCode3) * 31;
        String name = this.name;
        int hashCode4;
        if (name != null) {
            hashCode4 = name.hashCode();
        } else {
            hashCode4 = 0;
        }
        final int n3 = (n2 + hashCode4) * 31;
        Categories category = this.category;
        int hashCode5;
        if (category != null) {
            hashCode5 = category.hashCode();
        } else {
            hashCode5 = 0;
        }
        final int n4 = (n3 + hashCode5) * 31;
        String brand = this.brand;
        int hashCode6;
        if (brand != null) {
            hashCode6 = brand.hashCode();
        } else {
            hashCode6 = 0;
        }
        final int n5 = (n4 + hashCode6) * 31;
        String sku = this.sku;
        int hashCode7;
        if (sku != null) {
            hashCode7 = sku.hashCode();
        } else {
            hashCode7 = 0;
        }
        final int n6 = (n5 + hashCode7) * 31;
        String notes = this.notes;
        int hashCode8;
        if (notes != null) {
            hashCode8 = notes.hashCode();
        } else {
            hashCode8 = 0;
        }
        final int n7 = (n6 + hashCode8) * 31;
        String purchase_price = this.purchase_price;
        int hashCode9;
        if (purchase_price != null) {
            hashCode9 = purchase_price.hashCode();
        } else {
            hashCode9 = 0;
        }
        final int n8 = (n7 + hashCode9) * 31;
        String retail_price = this.retail_price;
        int hashCode10;
        if (retail_price != null) {
            hashCode10 = retail_price.hashCode();
        } else {
            hashCode10 = 0;
        }
        final int n9 = (n8 + hashCode10) * 31;
        String base_selling_price = this.base_selling_price;
        int hashCode11;
        if (base_selling_price != null) {
            hashCode11 = base_selling_price.hashCode();
        } else {
            hashCode11 = 0;
        }
        final int n10 = (n9 + hashCode11) * 31;
        String wholesale_price = this.wholesale_price;
        int hashCode12;
        if (wholesale_price != null) {
            hashCode12 = wholesale_price.hashCode();
        } else {
            hashCode12 = 0;
        }
        final int n11 = (n10 + hashCode12) * 31;
        String category_id = this.category_id;
        int hashCode13;
        if (category_id != null) {
            hashCode13 = category_id.hashCode();
        } else {
            hashCode13 = 0;
        }
        final int n12 = (n11 + hashCode13) * 31;
        String brand_id = this.brand_id;
        int hashCode14;
        if (brand_id != null) {
            hashCode14 = brand_id.hashCode();
        } else {
            hashCode14 = 0;
        }
        // unit_id is folded here and is then multiplied by 31 four more times. Example: with every
        // other field null and unit_id 1, the result is 31^4 = 923521.
        final int n13 = ((n12 + hashCode14) * 31 + Integer.hashCode(this.unit_id)) * 31;
        UnitResults unit = this.unit;
        int hashCode15;
        if (unit != null) {
            hashCode15 = unit.hashCode();
        } else {
            hashCode15 = 0;
        }
        final int n14 = (n13 + hashCode15) * 31;
        String stock = this.stock;
        int hashCode16;
        if (stock != null) {
            hashCode16 = stock.hashCode();
        } else {
            hashCode16 = 0;
        }
        final int n15 = (n14 + hashCode16) * 31;
        String stock_value = this.stock_value;
        int hashCode17;
        if (stock_value != null) {
            hashCode17 = stock_value.hashCode();
        } else {
            hashCode17 = 0;
        }
        final int n16 = (n15 + hashCode17) * 31;
        GroupsResults groups = this.groups;
        if (groups != null) {
            hashCode = groups.hashCode();
        }
        return n16 + hashCode;
    }

    @Override
    public String toString() {
        return "ProductDetails(id=" + this.id + ", product_type=" + this.product_type + ", name=" + this.name + ", category=" + this.category + ", brand=" + this.brand + ", sku=" + this.sku + ", notes=" + this.notes + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", base_selling_price=" + this.base_selling_price + ", wholesale_price=" + this.wholesale_price + ", category_id=" + this.category_id + ", brand_id=" + this.brand_id + ", unit_id=" + this.unit_id + ", unit=" + this.unit + ", stock=" + this.stock + ", stock_value=" + this.stock_value + ", groups=" + this.groups + ")";
    }
}
