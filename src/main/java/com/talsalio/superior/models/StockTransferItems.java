/*
 * Holds one transfer line's item and transfer ids with its source and transferred quantities,
 * mapped by Gson from snake_case keys; it declares no methods.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public class StockTransferItems {
    @SerializedName("item_id")
    private String item_id;
    @SerializedName("transfer_id")
    private String transfer_id;
    @SerializedName("source_qty")
    private float source_qty;
    @SerializedName("transferred_qty")
    private float transferred_qty;
}
