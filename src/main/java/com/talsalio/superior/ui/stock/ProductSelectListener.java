/*
 * Opens the product details screen when a product value arrives. It passes the product and the row
 * position, as a string extra named "color".
 */
package com.talsalio.superior.ui.stock;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.products.ProductDetailsActivity;

class ProductSelectListener implements Observer<Products> {

    final int position;
    final OutOfStockAdapter adapter;

    ProductSelectListener(OutOfStockAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onChanged(Products products) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("color", "" + position);
        intent.putExtra("product", products);
        // Lets the start work even when the adapter's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }


}
