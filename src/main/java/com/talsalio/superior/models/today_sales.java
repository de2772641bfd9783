/*
 * Gson-mapped daily sales summary with eight float totals (sales, units, profits, mpesa, cash,
 * bank transfer, payed, credit) and the top-selling product's name. equals, hashCode and toString
 * cover all nine fields. Getters exist for seven of them; the bank transfer and payed totals have
 * no getter here.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class today_sales {

    /**
     * Amounts are floats, so JSON values with more digits than a float can hold are rounded when
     * read.
     */
    @SerializedName("total_sales")
    private float total_sales;
    @SerializedName("total_sold_units")
    private float total_sold_units;
    @SerializedName("top_selling_product")
    private String top_selling_product;
    @SerializedName("profits")
    private float profits;
    @SerializedName("total_mpesa")
    private float total_mpesa;
    @SerializedName("total_cash")
    private float total_cash;
    @SerializedName("total_bank_transfer")
    private float total_bank_transfer;
    @SerializedName("total_payed")
    private float total_payed;
    @SerializedName("total_credit")
    private float total_credit;

    public final float getProfits() {
        return this.profits;
    }

    public final String getTopSellingProduct() {
        return this.top_selling_product;
    }

    public final float getTotalCash() {
        return this.total_cash;
    }

    public final float getTotalCredit() {
        return this.total_credit;
    }

    public final float getTotalMpesa() {
        return this.total_mpesa;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof today_sales) {
                today_sales today_sales = (today_sales) obj;
                // Each float compares with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0. The product name compares with areEqual, so nulls match.
                if (Float.compare(this.total_sales, today_sales.total_sales) != 0 || Float.compare(this.total_sold_units, today_sales.total_sold_units) != 0 || !Intrinsics.areEqual(this.top_selling_product, today_sales.top_selling_product) || Float.compare(this.profits, today_sales.profits) != 0 || Float.compare(this.total_mpesa, today_sales.total_mpesa) != 0 || Float.compare(this.total_cash, today_sales.total_cash) != 0 || Float.compare(this.total_bank_transfer, today_sales.total_bank_transfer) != 0 || Float.compare(this.total_payed, today_sales.total_payed) != 0 || Float.compare(this.total_credit, today_sales.total_credit) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final float getTotalSales() {
        return this.total_sales;
    }

    public final float getTotalSoldUnits() {
        return this.total_sold_units;
    }

    @Override
    public int hashCode() {
        // Sales times 31 plus sold units, then times 31, which gives the base for the product-name
        // term.
        int unitsPart = ((Float.hashCode(this.total_sales) * 31) + Float.hashCode(this.total_sold_units)) * 31;
        String topSellingProduct = this.top_selling_product;
        // This continues the 31-multiplier chain in declaration order: the product name (0 when
        // null), then profits, mpesa, cash, bank transfer, payed and credit, with credit added
        // last and no multiply after it.
        return ((((((((((((unitsPart + (topSellingProduct != null ? topSellingProduct.hashCode() : 0)) * 31) + Float.hashCode(this.profits)) * 31) + Float.hashCode(this.total_mpesa)) * 31) + Float.hashCode(this.total_cash)) * 31) + Float.hashCode(this.total_bank_transfer)) * 31) + Float.hashCode(this.total_payed)) * 31) + Float.hashCode(this.total_credit);
    }

    @Override
    public String toString() {
        return "today_sales(total_sales=" + this.total_sales + ", total_sold_units=" + this.total_sold_units + ", top_selling_product=" + this.top_selling_product + ", profits=" + this.profits + ", total_mpesa=" + this.total_mpesa + ", total_cash=" + this.total_cash + ", total_bank_transfer=" + this.total_bank_transfer + ", total_payed=" + this.total_payed + ", total_credit=" + this.total_credit + ")";
    }
}
