/*
 * Receives each product list from ProductsFragment's query and rebuilds the screen from it. An
 * empty list shows the empty-state card; a non-empty one gets a divider and a vertical layout. In
 * both cases a new ProductsAdapter is built and stored in the fragment, where its search listener
 * finds it.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.talsalio.superior.models.Products;

import java.util.List;

class ProductsObserver implements Observer<List<Products>> {
    final ProductsFragment fragment;

    ProductsObserver(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(List<Products> productModels) {

        if (productModels.isEmpty()) {
            fragment.noProductsCard.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            // The adapter is replaced even for an empty list, so a later search runs against the
            // empty data, not the old rows.
            fragment.adapter = new ProductsAdapter(productModels, fragment.listener, fragment.context, ProductsFragment.selectionMode);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.noProductsCard.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            // Every emission passes through here, so the count check keeps the divider from being
            // added again.
            if (fragment.recyclerView.getItemDecorationCount() == 0) fragment.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.context, LinearLayout.VERTICAL));
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false);
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.adapter = new ProductsAdapter(productModels, fragment.listener, fragment.context, ProductsFragment.selectionMode);
            fragment.recyclerView.setAdapter(fragment.adapter);


        }
    }
}
