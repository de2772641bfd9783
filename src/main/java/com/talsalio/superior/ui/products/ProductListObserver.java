/*
 * Reacts to each new product list from the local database by rebuilding the products screen's
 * adapter and toggling its views. An empty list shows the no-product view and uses connectivity to
 * decide which buttons appear. A non-empty list hides those views, shows search, sets a vertical
 * layout and adds one divider. In both cases a fresh ProductsAdapter over the new list replaces
 * the old one, so the shown rows return to the full list.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.utils.NetworkUtils;

import java.util.List;

class ProductListObserver implements Observer<List<Products>> {
    final ProductsActivity activity;

    ProductListObserver(ProductsActivity productsActivity) {
        this.activity = productsActivity;
    }

    @Override
    public void onChanged(List<Products> stockList) {
        // When empty, search is hidden and the empty view shown. Online shows the sync button and
        // message and hides add; offline hides only sync (its handler needs a connection).
        if (stockList.isEmpty()) {
            activity.searchTV.setVisibility(View.GONE);
            activity.no_product.setVisibility(View.VISIBLE);
            // The adapter takes the static ProductsActivity.purpose, so rows follow the mode set
            // by the latest onCreate.
            activity.adapter = new ProductsAdapter(stockList, activity, activity.context, ProductsActivity.purpose);
            activity.recyclerView.setAdapter(activity.adapter);
            if (NetworkUtils.isConnected(activity.context)) {
                activity.sync.setVisibility(View.VISIBLE);
                activity.add.setVisibility(View.GONE);
                activity.txtMessage.setText(activity.getString(R.string.sync));

            } else
                activity.sync.setVisibility(View.GONE);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.no_product.setVisibility(View.GONE);
            activity.searchTV.setVisibility(View.VISIBLE);
            activity.sync.setVisibility(View.GONE);
            // Checking the count keeps repeated emissions from stacking extra dividers.
            if (activity.recyclerView.getItemDecorationCount() == 0) activity.recyclerView.addItemDecoration(new DividerItemDecoration(activity.context, DividerItemDecoration.VERTICAL));
            LinearLayoutManager linearLayout = new LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false);
            activity.recyclerView.setLayoutManager(linearLayout);

            // Built over stockList itself, so allProducts and filteredProducts both start as that
            // same list.
            activity.adapter = new ProductsAdapter(stockList, activity, activity.context, ProductsActivity.purpose);
            activity.recyclerView.setAdapter(activity.adapter);
        }
    }
}
