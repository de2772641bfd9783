/*
 * Gson-mapped summary of four integer totals: products, locations, categories and brands. It has
 * value equality over all four. Only the product and category totals have getters here, but all
 * four take part in equals, hashCode and toString.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public final class products {

    @SerializedName("total_products")
    private int total_products;
    @SerializedName("total_locations")
    private int total_locations;
    @SerializedName("total_categories")
    private int total_categories;
    @SerializedName("total_brands")
    private int total_brands;

    public final int getTotalCategories() {
        return this.total_categories;
    }

    public final int getTotalProducts() {
        return this.total_products;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof products) {
                products products = (products) obj;
                // Plain int comparison is enough here because the fields are primitives and can't
                // be null.
                if (this.total_products != products.total_products || this.total_locations != products.total_locations || this.total_categories != products.total_categories || this.total_brands != products.total_brands) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is a base-31 polynomial of the
        // counts. For 1, 2, 3 and 4 it is ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Integer.hashCode(this.total_products) * 31) + Integer.hashCode(this.total_locations)) * 31) + Integer.hashCode(this.total_categories)) * 31) + Integer.hashCode(this.total_brands);
    }

    @Override
    public String toString() {
        return "products(total_products=" + this.total_products + ", total_locations=" + this.total_locations + ", total_categories=" + this.total_categories + ", total_brands=" + this.total_brands + ")";
    }
}
