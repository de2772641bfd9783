/*
 * Serializable product record whose fields map to JSON keys such as "base_selling_price",
 * "img_urls" and "variants" through Gson's @SerializedName. label, product_image and variation
 * carry no annotation, so Gson uses their field names as keys. Every field has a plain getter, and
 * all except image_urls and variants also have a setter. There is no equals or hashCode override,
 * so instances compare by identity.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes image_urls and variants. It fails at runtime if the list
 * implementation or any Variants element is not Serializable.
 */
public class Products implements Serializable {
    /**
     * The JSON key "base_selling_price" lands in basic_price and is accessed through getBasicPrice
     * and setBasicPrice. A search for the key name will not find these accessors.
     */
    @SerializedName("base_selling_price")
    private String basic_price;

    @SerializedName("category")
    private String category;

    @SerializedName("id")
    private String id;

    @SerializedName("img_urls")
    private List<String> image_urls;

    private String label;

    @SerializedName("name")
    private String name;

    private String product_image;

    @SerializedName("purchase_price")
    private String purchase_price;

    @SerializedName("retail_price")
    private String retail_price;

    @SerializedName("variants")
    private List<Variants> variants;

    @SerializedName("wholesale_price")
    private String wholesale_price;

    /**
     * variation and sku start at "0". Gson builds the object through the implicit no-arg
     * constructor, so these initializers run and "0" stays when the JSON omits the key.
     */
    private String variation = "0";

    @SerializedName("sku")
    private String sku = "0";

    public String getBasicPrice() {
        return this.basic_price;
    }

    public void setBasicPrice(String basic_price) {
        this.basic_price = basic_price;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the list held in the field itself, so changes made by a caller to that list show up
     * in this object.
     */
    public List<String> getImageUrls() {
        return this.image_urls;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setProductImage(String product_image) {
        this.product_image = product_image;
    }

    public String getProductImage() {
        return this.product_image;
    }

    public void setPurchasePrice(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getPurchasePrice() {
        return this.purchase_price;
    }

    public void setRetailPrice(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getRetailPrice() {
        return this.retail_price;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return this.sku;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }

    public List<Variants> getVariants() {
        return this.variants;
    }

    public void setWholesalePrice(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getVariation() {
        return this.variation;
    }

    public String getWholesalePrice() {
        return this.wholesale_price;
    }
}
