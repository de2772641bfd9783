/*
 * Groups seven package-private string fields into one record with no behaviour of its own; the
 * constructors differ only in whether variant_id is set.
 */
package com.talsalio.superior.models;

public class Transfer {

    String date;
    String reason;
    String quantity;
    String product;
    String variant_id;
    String destination;
    String origin;

    /**
     * Leaves every field null.
     */
    public Transfer () {}

    /**
     * Leaves variant_id null; the seven-argument form takes variant_id between product and
     * destination.
     */
    public Transfer(String date, String reason, String quantity, String product , String destination , String origin) {
        this.date = date;
        this.reason = reason;
        this.quantity = quantity;
        this.product = product;
        this.destination = destination;
        this.origin = origin;
    }

    public Transfer(String date, String reason, String quantity, String product, String variant_id, String destination, String origin) {
        this.date = date;
        this.reason = reason;
        this.quantity = quantity;
        this.product = product;
        this.variant_id = variant_id;
        this.destination = destination;
        this.origin = origin;
    }

}
