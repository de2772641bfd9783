/*
 * Read-only record of one returned product with its id, quantity and date, all kept as strings
 * exactly as passed in; no value is checked, so any may be null.
 */
package com.talsalio.superior.models;

public class Returns {
    private String product,qty,date,id;
    public Returns(String id,String product,String qty,String date) {
        this.id = id;
        this.product = product;
        this.qty = qty;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getQty() {
        return qty;
    }
}
