/*
 * Mutable receipt header holding id, date, customer, order number, a local_date and a synch_status
 * flag that starts false. The no-argument constructor leaves every string null, the three-argument
 * one leaves customer and order_number null, and the five-argument one sets everything except the
 * flag. Only the first four fields carry @SerializedName, and with no equals or hashCode,
 * comparison is by identity.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public class Receipts {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;
    @SerializedName("customer")
    private String customer;
    @SerializedName("order_number")
    private String order_number;
    private String local_date;
    private boolean synch_status  = false;
    public Receipts() {
    }

    public Receipts(String id, String date, String local_date) {
        this.id = id;
        this.date = date;
        this.local_date = local_date;
    }

    /**
     * The argument order differs from the field order: order_number comes before local_date and
     * customer comes last. Swapping two of these String arguments still compiles, so a call with
     * the wrong order fails silently.
     */
    public Receipts(String id, String date, String order_number, String local_date, String customer) {
        this.id = id;
        this.date = date;
        this.order_number = order_number;
        this.local_date = local_date;
        this.customer = customer;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setSynchStatus(boolean synch_status) {
        this.synch_status = synch_status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalDate() {
        return local_date;
    }

    public void setLocalDate(String local_date) {
        this.local_date = local_date;
    }

    public String getOrderNumber() {
        return order_number;
    }

    public void setOrderNumber(String order_number) {
        this.order_number = order_number;
    }

    public boolean isSynchStatus() {
        return synch_status;
    }
}
