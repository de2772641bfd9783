/*
 * Carries a new count for one item at one location, optionally for a variant. Every field is a
 * string, and toString is the only method that reads them.
 */
package com.talsalio.superior.models;

public class StockCount {

    private String item;
    private String location;
    private String new_count;
    private String variant_id;


    public StockCount() {
    }

    /**
     * variant_id stays null here and prints as "null" in toString.
     */
    public StockCount(String item, String location, String new_count) {
        this.item = item;
        this.location = location;
        this.new_count = new_count;
    }

    public StockCount(String item, String variant_id, String location, String new_count) {
        this.item = item;
        this.variant_id = variant_id;
        this.location = location;
        this.new_count = new_count;
    }

    @Override
    public String toString() {
        return "Stock Count [item=" + item +", variant_id="+variant_id+ ", location=" + location + ",new_count=" +new_count + "]";
    }

}
