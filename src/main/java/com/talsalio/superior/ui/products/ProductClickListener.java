/*
 * Decides what tapping a product row does, based on the adapter's purpose string. "R" and "S"
 * report the row's product to the fragment's selection handler as selected or deselected.
 * "ForResult" hands it back through the products screen, and any other value opens the details
 * screen.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ProductClickListener implements View.OnClickListener {
    final ProductsAdapter adapter;
    /**
     * Captured when the row is bound; it indexes filteredProducts as that list stands at click
     * time.
     */
    final int position;

    ProductClickListener(ProductsAdapter productsAdapter, int position) {
        this.adapter = productsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (adapter.purpose) {
            case "R":
                adapter.resultHandler.onProductSelected(adapter.filteredProducts.get(position));
                break;
            case "S":
                adapter.resultHandler.onProductDeselected(adapter.filteredProducts.get(position));
                break;
            case "ForResult":
                adapter.activity.returnSelectedProduct(adapter.filteredProducts.get(position));
                break;
            default:
                Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
                // The colour sent is the adapter's avatarColor, which holds the colour drawn for
                // the most recently bound row.
                intent.putExtra("color", "" + adapter.avatarColor);
                intent.putExtra("product_id", adapter.filteredProducts.get(position).getId());
                intent.putExtra("productList", (Serializable) adapter.filteredProducts);
                // The index refers to filteredProducts, which is the list sent, and is sent as a
                // String.
                intent.putExtra("current_position", String.valueOf(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
        }

    }
}
