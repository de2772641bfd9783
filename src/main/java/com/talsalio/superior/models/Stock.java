/*
 * Holds a product's stock total, minimum required level and per-location breakdown as Gson reads
 * them from JSON, with plain getters and setters for local changes.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Stock {


    @SerializedName("locations")
    private ArrayList<Stockslocation> locations = new ArrayList<>();

    @SerializedName("total")
    float total;

    @SerializedName("product")
    String product;

    @SerializedName("minimum_required")
    float minimum_required;

    int id;

    @SerializedName("product_id")
    String productId;

    public Stock() {
    }

    /**
     * Leaves id at 0 and productId null; locations is already an empty list from its initializer.
     */
    public Stock(String product, float total, float minimum_required) {
        this.product = product;
        this.total = total;
        this.minimum_required = minimum_required;
    }

    public int getId(){ return this.id; }

    public String getProductId(){ return this.productId; }

    public ArrayList<Stockslocation> getLocations(){ return this.locations; }

    public void setMinimumRequired(float minimum_required){ this.minimum_required = minimum_required; }

    public void setId(int id){ this.id=id; }

    public void setProduct(String product){
        this.product=product;
    }

    public float getMinimumRequired(){
        return minimum_required; }

    public void setTotal(float total){
        this.total=total;
    }

    public String getProduct(){
        return product;
    }

    public float getTotal(){
        return total;
    }

}
