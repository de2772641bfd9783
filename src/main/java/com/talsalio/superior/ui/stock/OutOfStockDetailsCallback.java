/*
 * Handles the stock-list response for one tapped out-of-stock row. On success it gathers that
 * product's location entries and starts StockDetails with a slide transition. An unsuccessful
 * response, a null body or a request failure only shows a toast.
 */
package com.talsalio.superior.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.talsalio.superior.R;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.models.ProductOutOfStock;
import com.talsalio.superior.models.Stockslocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens StockDetails for one out-of-stock product, with the extras StockDetails reads:
 * "product_id", "product_name" and "stocklocation" (that product's per-location stock from the
 * stock list; empty when the product is not in it).
 */
class OutOfStockDetailsCallback implements Callback<List<MyStock>> {
    /**
     * The adapter supplies the context for toasts and for starting the screen; that context must
     * be an Activity for the transition call.
     */
    final OutOfStockAdapter adapter;
    final ProductOutOfStock product;

    OutOfStockDetailsCallback(OutOfStockAdapter adapter, ProductOutOfStock product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onResponse(Call<List<MyStock>> call, Response<List<MyStock>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(adapter.context, "Error occurred.Kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Stockslocation> locations = new ArrayList<>();
        // Every entry whose product id equals the tapped one adds its locations, so repeated
        // entries are merged and entries without locations are skipped.
        for (MyStock stock : response.body()) {
            if (product.getProductId().equals(stock.getProduct().getId()) && stock.getLocations() != null) {
                locations.addAll(stock.getLocations());
            }
        }
        Intent detail = new Intent(adapter.context, StockDetails.class);
        detail.putExtra("product_id", product.getProductId());
        detail.putExtra("product_name", product.getProductName());
        // The cast selects the Serializable overload of putExtra, which ArrayList already
        // implements.
        detail.putExtra("stocklocation", (Serializable) locations);
        adapter.context.startActivity(detail);
        ((Activity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onFailure(Call<List<MyStock>> call, Throwable t) {
        // Called when the request could not be made or its response could not be read.
        Toast.makeText(adapter.context, "Error occured .Check your internet connections and try again", Toast.LENGTH_SHORT).show();
    }
}
