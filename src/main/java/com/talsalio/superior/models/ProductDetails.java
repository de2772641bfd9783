/*
 * Holds a product record: ids, type, name, brand, SKU, notes, price and stock strings, an int unit
 * id, and nested Categories, UnitResults and GroupsResults objects. It declares no getters, so
 * equals, hashCode and toString are its only behaviour, and all three read the eighteen fields in
 * declaration order. Each field that equals compares also feeds hashCode through a 31-multiplier
 * chain, with null counting as 0.
 */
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
    /**
     * The nested category and the category_id string are separate fields, and nothing here keeps
     * them in step. equals requires both to match.
     */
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
    /**
     * The only primitive field. It is 0 until set, equals compares it with ==, and
     * Integer.hashCode hashes it as its own value.
     */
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
        // Identity returns true. Null, another type or any field mismatch falls through to the
        // shared return false below.
        if (this != obj) {
            if ((obj instanceof ProductDetails)) {
                // All eighteen fields must match, compared in declaration order. unit_id uses ==,
                // and every other field goes through Intrinsics.areEqual.
                if (Intrinsics.areEqual(id, ((ProductDetails) obj).id) && Intrinsics.areEqual(product_type, ((ProductDetails) obj).product_type) && Intrinsics.areEqual(name, ((ProductDetails) obj).name) && Intrinsics.areEqual(category, ((ProductDetails) obj).category) && Intrinsics.areEqual(brand, ((ProductDetails) obj).brand) && Intrinsics.areEqual(sku, ((ProductDetails) obj).sku) && Intrinsics.areEqual(notes, ((ProductDetails) obj).notes) && Intrinsics.areEqual(purchase_price, ((ProductDetails) obj).purchase_price) && Intrinsics.areEqual(retail_price, ((ProductDetails) obj).retail_price) && Intrinsics.areEqual(base_selling_price, ((ProductDetails) obj).base_selling_price) && Intrinsics.areEqual(wholesale_price, ((ProductDetails) obj).wholesale_price) && Intrinsics.areEqual(category_id, ((ProductDetails) obj).category_id) && Intrinsics.areEqual(brand_id, ((ProductDetails) obj).brand_id) && unit_id == ((ProductDetails) obj).unit_id && Intrinsics.areEqual(unit, ((ProductDetails) obj).unit) && Intrinsics.areEqual(stock, ((ProductDetails) obj).stock) && Intrinsics.areEqual(stock_value, ((ProductDetails) obj).stock_value) && Intrinsics.areEqual(groups, ((ProductDetails) obj).groups)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {

        String id = this.id;
        // Starts at 0 instead of getting an else branch, so a null groups leaves 0 for the final
        // addition.
        int groupsHash = 0;
        int idHash;
        if (id != null) {
            idHash = id.hashCode();
        } else {
            idHash = 0;
        }
        // Worked case: a fresh instance with nothing set hashes to 0, because each step multiplies
        // 0 by 31 and unit_id adds Integer.hashCode(0), which is 0.
        int result = idHash * 31;
        String product_type = this.product_type;
        int productTypeHash;
        if (product_type != null) {
            productTypeHash = product_type.hashCode();
        } else {
            productTypeHash = 0;
        }
        result = (result + productTypeHash) * 31;
        String name = this.name;
        int nameHash;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }
        result = (result + nameHash) * 31;
        Categories category = this.category;
        int categoryHash;
        if (category != null) {
            categoryHash = category.hashCode();
        } else {
            categoryHash = 0;
        }
        result = (result + categoryHash) * 31;
        String brand = this.brand;
        int brandHash;
        if (brand != null) {
            brandHash = brand.hashCode();
        } else {
            brandHash = 0;
        }
        result = (result + brandHash) * 31;
        String sku = this.sku;
        int skuHash;
        if (sku != null) {
            skuHash = sku.hashCode();
        } else {
            skuHash = 0;
        }
        result = (result + skuHash) * 31;
        String notes = this.notes;
        int notesHash;
        if (notes != null) {
            notesHash = notes.hashCode();
        } else {
            notesHash = 0;
        }
        result = (result + notesHash) * 31;
        String purchase_price = this.purchase_price;
        int purchasePriceHash;
        if (purchase_price != null) {
            purchasePriceHash = purchase_price.hashCode();
        } else {
            purchasePriceHash = 0;
        }
        result = (result + purchasePriceHash) * 31;
        String retail_price = this.retail_price;
        int retailPriceHash;
        if (retail_price != null) {
            retailPriceHash = retail_price.hashCode();
        } else {
            retailPriceHash = 0;
        }
        result = (result + retailPriceHash) * 31;
        String base_selling_price = this.base_selling_price;
        int baseSellingPriceHash;
        if (base_selling_price != null) {
            baseSellingPriceHash = base_selling_price.hashCode();
        } else {
            baseSellingPriceHash = 0;
        }
        result = (result + baseSellingPriceHash) * 31;
        String wholesale_price = this.wholesale_price;
        int wholesalePriceHash;
        if (wholesale_price != null) {
            wholesalePriceHash = wholesale_price.hashCode();
        } else {
            wholesalePriceHash = 0;
        }
        result = (result + wholesalePriceHash) * 31;
        String category_id = this.category_id;
        int categoryIdHash;
        if (category_id != null) {
            categoryIdHash = category_id.hashCode();
        } else {
            categoryIdHash = 0;
        }
        result = (result + categoryIdHash) * 31;
        String brand_id = this.brand_id;
        int brandIdHash;
        if (brand_id != null) {
            brandIdHash = brand_id.hashCode();
        } else {
            brandIdHash = 0;
        }
        // brand_id and unit_id are folded in one step: unit_id is added after brand_id's * 31,
        // then the total is multiplied again to make room for unit.
        result = ((result + brandIdHash) * 31 + Integer.hashCode(this.unit_id)) * 31;
        UnitResults unit = this.unit;
        int unitHash;
        if (unit != null) {
            unitHash = unit.hashCode();
        } else {
            unitHash = 0;
        }
        result = (result + unitHash) * 31;
        String stock = this.stock;
        int stockHash;
        if (stock != null) {
            stockHash = stock.hashCode();
        } else {
            stockHash = 0;
        }
        result = (result + stockHash) * 31;
        String stock_value = this.stock_value;
        int stockValueHash;
        if (stock_value != null) {
            stockValueHash = stock_value.hashCode();
        } else {
            stockValueHash = 0;
        }
        result = (result + stockValueHash) * 31;
        GroupsResults groups = this.groups;
        if (groups != null) {
            groupsHash = groups.hashCode();
        }
        // groups is added last with no trailing multiply. Overflow along the chain wraps silently,
        // so the result may be negative.
        return result + groupsHash;
    }

    @Override
    public String toString() {
        // category, unit and groups print through their own toString. notes prints under its field
        // name, not under "description".
        return "ProductDetails(id=" + this.id + ", product_type=" + this.product_type + ", name=" + this.name + ", category=" + this.category + ", brand=" + this.brand + ", sku=" + this.sku + ", notes=" + this.notes + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", base_selling_price=" + this.base_selling_price + ", wholesale_price=" + this.wholesale_price + ", category_id=" + this.category_id + ", brand_id=" + this.brand_id + ", unit_id=" + this.unit_id + ", unit=" + this.unit + ", stock=" + this.stock + ", stock_value=" + this.stock_value + ", groups=" + this.groups + ")";
    }
}
