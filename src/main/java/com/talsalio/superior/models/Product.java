/*
 * Holds a product's type, name, prices, unit id, minimum and stock, plus an optional category id
 * and group id. It has four constructors, and each of the three longer ones delegates to the
 * eight-argument one. The longer constructors first run that base constructor, then repeat its
 * null checks and check and set the extra id they accept. category_id and group_id are annotated
 * for Gson but never read by any method here, so only the eight base fields take part in equals,
 * hashCode and toString.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Product as built by the client. Prices, minimum_required and stock are strings, so equality is
 * textual: "10" and "10.0" are different values. unit_id carries the name "uom_id", unlike the
 * other fields whose SerializedName name matches.
 */
public final class Product {
    /**
     * The eight base fields are final and set once by the base constructor. category_id and
     * group_id are not final, so the longer constructors can assign them after delegating.
     */
    @SerializedName("product_type")
    private final String product_type;
    @SerializedName("name")
    private final String name;
    @SerializedName("purchase_price")
    private final String purchase_price;
    /**
     * Held as an int, so equals compares it with == rather than as text.
     */
    @SerializedName("uom_id")
    private final int unit_id;
    @SerializedName("retail_price")
    private final String retail_price;
    @SerializedName("wholesale_price")
    private final String wholesale_price;
    @SerializedName("minimum_required")
    private final String minimum_required;
    @SerializedName("stock")
    private final String stock;
    /**
     * Stays null when the object is built by the eight-argument constructor or by the one that
     * takes only group_id.
     */
    @SerializedName("category_id")
    private String category_id;
    /**
     * Stays null unless the object is built by one of the two constructors that take group_id.
     */
    @SerializedName("group_id")
    private String group_id;

    /**
     * Base constructor. It checks the seven string arguments before any assignment, so a rejected
     * call sets nothing. unit_id is an int and needs no check.
     */
    public Product(String product_type, String name, String purchase_price,
                   int unit_id, String retail_price, String wholesale_price,
                   String minimum_required, String stock) {
        Intrinsics.checkNotNullParameter(product_type, "product_type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(purchase_price, "purchase_price");
        Intrinsics.checkNotNullParameter(retail_price, "retail_price");
        Intrinsics.checkNotNullParameter(wholesale_price, "wholesale_price");
        Intrinsics.checkNotNullParameter(minimum_required, "minimum_required");
        Intrinsics.checkNotNullParameter(stock, "stock");
        this.product_type = product_type;
        this.name = name;
        this.purchase_price = purchase_price;
        this.unit_id = unit_id;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.minimum_required = minimum_required;
        this.stock = stock;
    }

    /**
     * Takes category_id third, before purchase_price, unlike the base order. Delegation runs
     * first, so a null category_id or group_id is detected only after the base fields are set; the
     * call still throws and no object is returned.
     */
    public Product(String product_type, String name, String category_id, String purchase_price,
                   int unit_id, String retail_price, String wholesale_price, String minimum_required, String stock, String group_id) {
        this(product_type, name, purchase_price, unit_id, retail_price, wholesale_price, minimum_required, stock);
        // The seven shared checks already ran inside the delegated call, so only category_id and
        // group_id can newly fail here.
        Intrinsics.checkNotNullParameter(product_type, "product_type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category_id, "category_id");
        Intrinsics.checkNotNullParameter(purchase_price, "purchase_price");
        Intrinsics.checkNotNullParameter(retail_price, "retail_price");
        Intrinsics.checkNotNullParameter(wholesale_price, "wholesale_price");
        Intrinsics.checkNotNullParameter(minimum_required, "minimum_required");
        Intrinsics.checkNotNullParameter(stock, "stock");
        Intrinsics.checkNotNullParameter(group_id, "group_id");
        this.category_id = category_id;
        this.group_id = group_id;
    }

    /**
     * Same argument order as the base constructor with group_id appended, and category_id is left
     * null.
     */
    public Product(String product_type, String name, String purchase_price,
                   int unit_id, String retail_price, String wholesale_price,
                   String minimum_required, String stock, String group_id) {
        this(product_type, name, purchase_price, unit_id, retail_price,
                wholesale_price, minimum_required, stock);

        Intrinsics.checkNotNullParameter(product_type, "product_type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(purchase_price, "purchase_price");
        Intrinsics.checkNotNullParameter(retail_price, "retail_price");
        Intrinsics.checkNotNullParameter(wholesale_price, "wholesale_price");
        Intrinsics.checkNotNullParameter(minimum_required, "minimum_required");
        Intrinsics.checkNotNullParameter(stock, "stock");
        Intrinsics.checkNotNullParameter(group_id, "group_id");
        this.group_id = group_id;
    }

    /**
     * Same order as the ten-argument constructor but without group_id, which is left null. Java
     * tells it apart from the other nine-argument constructor by where the int sits: fifth here,
     * fourth there.
     */
    public Product(String product_type, String name, String category_id,
                   String purchase_price, int unit_id, String retail_price, String wholesale_price,
                   String minimum_required, String stock) {
        this(product_type, name, purchase_price, unit_id, retail_price, wholesale_price, minimum_required,
                stock);
        Intrinsics.checkNotNullParameter(product_type, "product_type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category_id, "category_id");
        Intrinsics.checkNotNullParameter(purchase_price, "purchase_price");
        Intrinsics.checkNotNullParameter(retail_price, "retail_price");
        Intrinsics.checkNotNullParameter(wholesale_price, "wholesale_price");
        Intrinsics.checkNotNullParameter(minimum_required, "minimum_required");
        Intrinsics.checkNotNullParameter(stock, "stock");
        this.category_id = category_id;
    }

    public final String getName() {
        return name;
    }

    public final String getPurchasePrice() {
        return purchase_price;
    }

    public final int getUnitId() {
        return unit_id;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once, while null or any other type fails instanceof and returns
        // false.
        if(this != obj) {
            if((obj instanceof Product)){
                return (((Intrinsics.areEqual(this.product_type, ((Product)obj).product_type) && Intrinsics.areEqual(this.name, ((Product)obj).name)) && Intrinsics.areEqual(this.purchase_price, ((Product)obj).purchase_price)) && this.unit_id == ((Product)obj).unit_id && Intrinsics.areEqual(this.retail_price, ((Product)obj).retail_price) && Intrinsics.areEqual(this.wholesale_price, ((Product)obj).wholesale_price) && Intrinsics.areEqual(this.minimum_required, ((Product)obj).minimum_required) && Intrinsics.areEqual(this.stock, ((Product)obj).stock));
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int productTypeHash;
        String product_type = this.product_type;
        if(product_type != null) {
            productTypeHash = product_type.hashCode();
        } else {
            productTypeHash = 0;
        }
        int result = productTypeHash * 31;
        String name = this.name;
        int nameHash;
        if(name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }
         result = (result + nameHash) * 31;
        String purchase_price = this.purchase_price;
        int purchasePriceHash;
        if(purchase_price != null) {
            purchasePriceHash = purchase_price.hashCode();
        } else {
            purchasePriceHash = 0;
        }

        // purchase_price and unit_id are folded in one step: unit_id is added after
        // purchase_price's * 31, then the total is multiplied again for retail_price. Worked case:
        // empty strings and unit_id 5 give (0 * 31 + 5) * 31 = 155, then 4805, 148955 and 4617605
        // after the next three steps, that is 5 * 31^4.
        result = ((result + purchasePriceHash) * 31 + Integer.hashCode(this.unit_id)) * 31;
        String retail_price = this.retail_price;
        int retailPriceHash;
        if(retail_price != null) {
            retailPriceHash = retail_price.hashCode();
        } else {
            retailPriceHash = 0;
        }
        result = (result + retailPriceHash) * 31;
        String wholesale_price = this.wholesale_price;
        int wholesalePriceHash;
        if(wholesale_price!= null) {
            wholesalePriceHash = wholesale_price.hashCode();
        } else {
            wholesalePriceHash = 0;
        }
        result = (result + wholesalePriceHash) * 31;
        String minimum_required = this.minimum_required;
        int minimumRequiredHash;
        if(minimum_required != null) {
            minimumRequiredHash = minimum_required.hashCode();
        } else {
            minimumRequiredHash = 0;
        }
        result = (result + minimumRequiredHash) * 31;
        String stock = this.stock;
        int stockHash;
        if(stock != null) {
            stockHash = stock.hashCode();
        } else {
            stockHash = 0;
        }
        // stock is added last with no trailing multiply.
        return result + stockHash;
    }

    @Override
    public String toString() {
        // Two products that differ only in category_id or group_id print identically.
        return "Product(product_type=" + this.product_type + ", name=" + this.name + ", purchase_price=" + this.purchase_price + ", unit_id=" + this.unit_id + ", retail_price=" + this.retail_price + ", wholesale_price=" + this.wholesale_price + ", minimum_required=" + this.minimum_required + ", stock=" + this.stock + ")";
    }
}
