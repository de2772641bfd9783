/*
 * Runs the same case-insensitive name match as ProductAdapter.filterStocks through Android's
 * Filter. Matches are computed in performFiltering, off the UI thread, and publishResults then
 * swaps them into the adapter's filtered list and refreshes it on the UI thread.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.widget.Filter;

import com.talsalio.superior.models.MyStock;

import java.util.ArrayList;
import java.util.List;

class ProductFilter extends Filter {
    final ProductAdapter adapter;

    ProductFilter(ProductAdapter productAdapter) {
        this.adapter = productAdapter;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        List matches;
        String query = charSequence.toString();
        if (query.isEmpty()) {
            // An empty query passes the adapter's full list through unchanged, not a copy.
            matches = this.adapter.stocks;
        } else {
            matches = new ArrayList();
            for (MyStock myStock : this.adapter.stocks) {
                if (myStock.getProduct().getName().toLowerCase().contains(query.toLowerCase())) {
                    matches.add(myStock);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = matches;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Unlike filterStocks, this path shows no toast when nothing matches.
        this.adapter.filteredStocks = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
