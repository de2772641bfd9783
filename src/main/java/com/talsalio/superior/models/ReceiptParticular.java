/*
 * Mutable record for one receipt line: product, location, units, price, receipt, var_id and
 * var_name, plus a synch_status flag that starts false and is the only field with a setter. No
 * equals or hashCode is defined, so two instances are equal only when they are the same object.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public class ReceiptParticular {
    private String id;
    private String product;
    private String location;
    @SerializedName("units")
    private String units;
    private String price;
    private String receipt;
    private String var_id;
    private String var_name;
    private boolean synch_status  = false;

    /**
     * Stores every argument as given, without null checks. synch_status is not a parameter, so a
     * new instance reports false from isSynchStatus until setSynchStatus(true) is called.
     */
    public ReceiptParticular(String id, String product,
                             String location, String units, String price,
                             String receipt, String var_id, String var_name) {
        this.id = id;
        this.product = product;
        this.location = location;
        this.units = units;
        this.price = price;
        this.receipt = receipt;
        this.var_id = var_id;
        this.var_name = var_name;
    }

    public String getId() {
        return id;
    }

    public void setSynchStatus(boolean synch_status) {
        this.synch_status = synch_status;
    }

    public String getLocation() {
        return location;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct() {
        return product;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getUnits() {
        return units;
    }

    public String getVarId() {
        return var_id;
    }

    public String getVarName() {
        return var_name;
    }

    public boolean isSynchStatus() {
        return synch_status;
    }
}
