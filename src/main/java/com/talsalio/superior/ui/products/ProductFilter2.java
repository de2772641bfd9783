/*
 * Name search for ProductsAdapter2: performFiltering builds the matching list, and publishResults
 * stores it as the adapter's filteredProducts and redraws.
 */
package com.talsalio.superior.ui.products;

import android.widget.Filter;

import com.talsalio.superior.models.Products;

import java.util.ArrayList;
import java.util.List;

class ProductFilter2 extends Filter {
    final ProductsAdapter2 adapter;

    ProductFilter2(ProductsAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override protected FilterResults performFiltering(CharSequence query) {
        String searchQuery = query.toString();
        List<Products> showProductResults;
        // An empty query returns the adapter's full list itself, not a copy.
        if (searchQuery.isEmpty()) {
            showProductResults = adapter.products;
        } else {
            List<Products> filteredProductResults = new ArrayList<>();
            for (Products products : adapter.products) {
                // The match is a case-insensitive substring test, so "sug" keeps a product named
                // "Brown Sugar".
                if (products.getName().toLowerCase()
                        .contains(searchQuery.toLowerCase())) {
                    filteredProductResults.add(products);

                }
            }
            showProductResults = filteredProductResults;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = showProductResults;
        return filterResults;
    }

    /**
     * Android's Filter calls performFiltering on a worker thread and this method on the UI thread,
     * so the swap and redraw happen on the UI thread.
     */
    @Override protected void publishResults(CharSequence queryText, FilterResults filterResults) {
        adapter.filteredProducts = (ArrayList<Products>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
