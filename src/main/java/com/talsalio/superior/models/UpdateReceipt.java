/*
 * Bundles a date with an optional order_number and customer_id. The three constructors set
 * progressively more fields and leave the rest null.
 */
package com.talsalio.superior.models;

public class UpdateReceipt {

    private String date;
    private String order_number;
    private String customer_id;

    public UpdateReceipt (String date) {
        this.date = date;
    }

    public UpdateReceipt (String date, String order_number) {
        this.order_number = order_number;
        this.date = date;
    }

    public UpdateReceipt (String date, String order_number, String customer_id) {
        this.order_number = order_number;
        this.date = date;
        this.customer_id = customer_id;
    }
}
