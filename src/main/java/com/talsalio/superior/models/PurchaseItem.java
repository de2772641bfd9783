/*
 * Records one received stock line: an int id, product, location, quantity, four price Strings,
 * amount paid, variant, supplier, invoice number and receive date. Three constructors each fill a
 * different subset of fields. Getters expose only the date, location, product id, product name and
 * quantity. There is no equals or hashCode, so items compare by identity.
 */
package com.talsalio.superior.models;

public class PurchaseItem {
    /**
     * Fields have package-private access, so classes in this package can read and write them
     * directly without going through the constructors.
     */
    int id;

    String product_id;

    String product_name;

    String location_id;

    int quantity;

    String buying_price;

    String base_price;

    String retail_price;

    String wholesale_price;

    String amount_paid;

    String variant_id;

    String supplier_id;

    String invoice_number;

    String date_received;

    /**
     * Leaves every field at its default: 0 for id and quantity, null for all Strings.
     */
    public PurchaseItem() {
    }

    /**
     * Sets variant_id but not supplier_id or invoice_number, which stay null. Here date_received
     * comes before variant_id, and because both are Strings, swapped arguments still compile.
     */
    public PurchaseItem(int id, String product_id, String location_id, int quantity, String buying_price, String base_price, String retail_price, String wholesale_price, String amount_paid, String date_received, String variant_id) {
        this.id = id;
        this.product_id = product_id;
        this.location_id = location_id;
        this.quantity = quantity;
        this.buying_price = buying_price;
        this.base_price = base_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.amount_paid = amount_paid;
        this.date_received = date_received;
        this.variant_id = variant_id;
    }

    /**
     * Sets supplier_id and invoice_number but leaves variant_id null.
     */
    public PurchaseItem(int id, String product_id, String location_id, int quantity, String buying_price, String base_price, String retail_price, String wholesale_price, String amount_paid, String supplier_id, String invoice_number, String date_received) {
        this.id = id;
        this.product_id = product_id;
        this.location_id = location_id;
        this.quantity = quantity;
        this.buying_price = buying_price;
        this.base_price = base_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.amount_paid = amount_paid;
        this.supplier_id = supplier_id;
        this.invoice_number = invoice_number;
        this.date_received = date_received;
    }

    /**
     * Sets every field except product_name.
     */
    public PurchaseItem(int id, String product_id, String location_id, int quantity, String buying_price, String base_price, String retail_price, String wholesale_price, String amount_paid, String supplier_id, String invoice_number, String date_received, String variant_id) {
        this.id = id;
        this.product_id = product_id;
        this.location_id = location_id;
        this.quantity = quantity;
        this.buying_price = buying_price;
        this.base_price = base_price;
        this.retail_price = retail_price;
        this.wholesale_price = wholesale_price;
        this.amount_paid = amount_paid;
        this.supplier_id = supplier_id;
        this.invoice_number = invoice_number;
        this.date_received = date_received;
        this.variant_id = variant_id;
    }

    public String getDateReceived() {
        return this.date_received;
    }

    public String getLocationId() {
        return this.location_id;
    }

    public String getProductId() {
        return this.product_id;
    }

    /**
     * No constructor assigns product_name, so this returns null unless the field was written
     * directly.
     */
    public String getProductName() {
        return this.product_name;
    }

    public int getQuantity() {
        return this.quantity;
    }
}
