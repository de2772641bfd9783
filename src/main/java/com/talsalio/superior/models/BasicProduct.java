/*
 * Data holder for a product, filled through one of several constructors or by Gson. Each
 * constructor sets a different subset of fields. Any field it skips keeps the Java default: null
 * for the Strings and Lists, 0 for uom_id and 0.0 for stock. Getters return the stored values as
 * they are. category_id is set by its setter and has no getter.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasicProduct {
    private String id;
    private String name;
    /**
     * Prices, tax, discount and minimum_required are kept as strings exactly as given, so any
     * numeric parsing is left to the caller.
     */
    private String purchase_price;
    private String retail_price;
    private String wholesale_price;
    private String base_selling_price;
    private String minimum_required;
    private String sku;
    private String tax;
    private String discount;
    private String description;
    private int uom_id;
    private double stock;
    /**
     * Two distinct list types, Variants and Variations. Only some constructors set them, so either
     * list can be null.
     */
    private List<Variants> variants;
    private List<Variations> variations;
    /**
     * Gson reads and writes this list under the JSON key img_urls, not the field name.
     */
    @SerializedName("img_urls")
    private List<String> image_urls;
    private String category_id;

    /**
     * Leaves base_selling_price, sku, description, tax, discount, minimum_required and all three
     * lists null.
     */
    public BasicProduct(String id, String name, String purchase_price, String retail_price, String wholesale_price, int uom_id, double stock) {
        this.id = id;
        this.name = name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.uom_id = uom_id;
        this.stock = stock;
    }

    /**
     * Same as the seven-argument form minus stock, which stays 0.0. A product built this way
     * reports zero stock until something else sets it.
     */
    public BasicProduct(String id, String name, String purchase_price, String retail_price, String wholesale_price, int uom_id) {
        this.id = id;
        this.name = name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.uom_id = uom_id;
    }

    /**
     * Adds variations and variants to the short form. Note the parameter order: variations comes
     * before variants.
     */
    public BasicProduct(String id, String name, String purchase_price, String retail_price, String wholesale_price, int uom_id, double stock, List<Variations> variations, List<Variants> variants) {
        this.id = id;
        this.name = name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.uom_id = uom_id;
        this.stock = stock;
        this.variations = variations;
        this.variants = variants;
    }

    /**
     * Fills every scalar field but leaves variants, variations and image_urls null.
     */
    public BasicProduct(String id, String name, String purchase_price, String retail_price, String wholesale_price, String base_selling_price, String sku, String description, String tax, String discount, String minimum_required, int uom_id, double stock) {
        this.id = id;
        this.name = name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.base_selling_price = base_selling_price;
        this.sku = sku;
        this.description = description;
        this.tax = tax;
        this.discount = discount;
        this.minimum_required = minimum_required;
        this.uom_id = uom_id;
        this.stock = stock;
    }

    /**
     * The scalar form plus image_urls; variants and variations stay null.
     */
    public BasicProduct(String id, String name, String purchase_price, String retail_price, String wholesale_price, String base_selling_price, String sku, String description, String tax, String discount, String minimum_required, int uom_id, double stock, List<String> image_urls) {
        this.id = id;
        this.name = name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.base_selling_price = base_selling_price;
        this.sku = sku;
        this.description = description;
        this.tax = tax;
        this.discount = discount;
        this.minimum_required = minimum_required;
        this.uom_id = uom_id;
        this.stock = stock;
        this.image_urls = image_urls;
    }

    /**
     * The scalar form plus both variant lists; image_urls stays null.
     */
    public BasicProduct(String id, String name, String purchase_price, String retail_price, String wholesale_price, String base_selling_price, String sku, String description, String tax, String discount, String minimum_required, int uom_id, double stock, List<Variations> variations, List<Variants> variants) {
        this.id = id;
        this.name = name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.base_selling_price = base_selling_price;
        this.sku = sku;
        this.description = description;
        this.tax = tax;
        this.discount = discount;
        this.minimum_required = minimum_required;
        this.uom_id = uom_id;
        this.stock = stock;
        this.variations = variations;
        this.variants = variants;
    }

    /**
     * Sets every field except category_id, which only setCategoryId assigns.
     */
    public BasicProduct(String id, String name, String purchase_price, String retail_price, String wholesale_price, String base_selling_price, String sku, String description, String tax, String discount, String minimum_required, int uom_id, double stock, List<Variations> variations, List<Variants> variants, List<String> image_urls) {
        this.id = id;
        this.name = name;
        this.purchase_price = purchase_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.base_selling_price = base_selling_price;
        this.sku = sku;
        this.description = description;
        this.tax = tax;
        this.discount = discount;
        this.minimum_required = minimum_required;
        this.uom_id = uom_id;
        this.stock = stock;
        this.variations = variations;
        this.variants = variants;
        this.image_urls = image_urls;
    }

    /**
     * Leaves every field at its default: null references, 0 for uom_id and 0.0 for stock.
     */
    public BasicProduct() {

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPurchasePrice() {
        return purchase_price;
    }

    public String getRetailPrice() {
        return retail_price;
    }

    public String getWholesalePrice() {
        return wholesale_price;
    }

    /**
     * Returns 0 when no constructor set uom_id.
     */
    public int getUomId() {
        return uom_id;
    }

    /**
     * Returns 0.0 when built with a constructor that has no stock argument.
     */
    public double getStock() {
        return stock;
    }

    public String getTax() {
        return tax;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDescription() { return description; }

    public String getSku() { return sku; }

    public String getMinimumRequired() { return minimum_required; }

    /**
     * May return null, as no constructor substitutes an empty list.
     */
    public List<Variants> getVariants() {
        return variants;
    }

    public List<Variations> getVariations() {
        return variations;
    }

    public String getBaseSellingPrice() {
        return base_selling_price;
    }

    /** The category the product is filed under; sent only when set. */
    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }
}
