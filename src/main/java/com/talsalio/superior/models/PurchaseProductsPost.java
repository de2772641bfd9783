/*
 * A product line sent with a PurchasePost. It is built through one of two constructors that differ
 * only in whether a variant_id is supplied. It declares no equals or hashCode, so it inherits the
 * identity-based versions from Object.
 */
package com.talsalio.superior.models;

public class PurchaseProductsPost {
    private String product_id;
    private String buying_price;
    private String retail_price;
    private String wholesale_price;
    private String variant_id;
    private int qty;
    private String total;

    public PurchaseProductsPost(String product_id, String buying_price, String retail_price, String wholesale_price, String variant_id, int qty, String total) {
        this.product_id = product_id;
        this.buying_price = buying_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.variant_id = variant_id;
        this.qty = qty;
        this.total = total;
    }

    /**
     * This constructor is for products without a variant, and it leaves variant_id null.
     */
    public PurchaseProductsPost(String product_id, String buying_price, String retail_price, String wholesale_price, int qty, String total) {
        this.product_id = product_id;
        this.buying_price = buying_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.qty = qty;
        this.total = total;
    }
}
