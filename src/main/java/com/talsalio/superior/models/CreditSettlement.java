/*
 * Mutable holder for a credit settlement: amount, cheque number, customer, date, id, phone number,
 * transaction id and via, each with a getter and a setter. The JSON key for each field comes from
 * its SerializedName annotation, so the camel-case accessor names have no effect on the JSON form.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

/**
 * Each field's SerializedName string repeats the field name, so renaming a field alone leaves that string
 * unchanged.
 */
public class CreditSettlement {

    /**
     * The amount is stored as a float, which carries about seven significant digits. For example,
     * 1234567.89 is held as 1234567.875, so large amounts lose their cents.
     */
    @SerializedName(value = "amount")
    private float amount;


    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * The blank line between the annotation and the field does not matter, because the annotation
     * still applies to cheque_number.
     */
    @SerializedName(value = "cheque_number")

    private String cheque_number;
    public void setChequeNumber(String cheque_number) {
        this.cheque_number = cheque_number;
    }
    public String getChequeNumber() {
        return cheque_number;
    }


    @SerializedName(value = "customer_id")

    private String customer_id;
    public void setCustomerId(String customer_id) {
        this.customer_id = customer_id;
    }
    public String getCustomerId() {
        return customer_id;
    }


    @SerializedName(value = "date")

    private String date;
    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }

    @SerializedName(value = "id")

    private String id;
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    @SerializedName(value = "phone_number")
    private String phone_number;
    public void setPhoneNumber(String phone_number) {
        this.phone_number = phone_number;
    }
    public String getPhoneNumber() {
        return phone_number;
    }

    @SerializedName(value = "transaction_id")

    private String transaction_id;
    public void setTransactionId(String transaction_id) {
        this.transaction_id = transaction_id;
    }
    public String getTransactionId() {
        return transaction_id;
    }



    @SerializedName(value = "via")

    private String via;
    public void setVia(String via) {
        this.via = via;
    }
    public String getVia() {
        return via;
    }



}
