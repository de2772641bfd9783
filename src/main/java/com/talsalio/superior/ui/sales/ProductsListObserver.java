/*
 * Rebuilds the product list on each emission of the observed product list. Every emission installs
 * a new ProductsAdapter2 in "ForResult" mode over the emitted list, with the activity as its
 * listener, and shows or hides the no-products view. Non-empty lists also get a vertical layout
 * manager and a single divider.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.products.ProductsAdapter2;

import java.util.List;

class ProductsListObserver implements Observer<List<Products>> {
    final AddSaleProductsActivity activity;
    ProductsListObserver(AddSaleProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Products> products) {
        // An empty list reveals the empty view and gets an empty adapter, so no old rows stay.
        if (products.isEmpty()) {
            activity.noProductsLayout.setVisibility(View.VISIBLE);
            // The empty branch keeps whatever layout manager was already set; with no rows,
            // nothing needs laying out.
            activity.productAdapter = new ProductsAdapter2(products, activity, activity.context,"ForResult");
            activity.productList.setAdapter(activity.productAdapter);
        } else {
            // The VERTICAL divider matches the vertical layout manager below.
            activity.noProductsLayout.setVisibility(View.GONE);
            // Emissions repeat while the activity lives, so the count check stops a new divider
            // being stacked each time.
            if (activity.productList.getItemDecorationCount() == 0) {
                activity.productList.addItemDecoration(new DividerItemDecoration(activity.context, DividerItemDecoration.VERTICAL));
            }
            // A new layout manager replaces the previous one on every non-empty emission.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.context, RecyclerView.VERTICAL, false);
            activity.productList.setLayoutManager(linearLayoutManager);
            activity.productAdapter = new ProductsAdapter2(products, activity, activity.context,"ForResult");
            activity.productList.setAdapter(activity.productAdapter);
        }
    }
}
