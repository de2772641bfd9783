/*
 * Android Filter for the adapter: performFiltering runs on a worker thread and builds the matching
 * sublist from the adapter's full categories list. publishResults runs on the UI thread, installs
 * that sublist as filteredCategories and refreshes every row.
 */
package com.talsalio.superior.ui.products.category;

import android.widget.Filter;

import com.talsalio.superior.models.Categories;

import java.util.ArrayList;
import java.util.List;

class CategoryFilter extends Filter {
    final CategoryAdapter adapter;

    CategoryFilter(CategoryAdapter categoryAdapter) {
        adapter = categoryAdapter;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        List<Categories> result;
        // An empty query returns the full list object itself rather than a copy.
        if (query.isEmpty()) {
            result = adapter.categories;
        } else {
            List<Categories> filterCats = new ArrayList<>();

            for (Categories categories: adapter.categories) {
                if (categories.getName().toLowerCase().contains(query.toLowerCase())) {
                    filterCats.add(categories);
                }
            }
            result = filterCats;
        }
        FilterResults filter = new FilterResults();
        filter.values = result;
        return filter;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList; in the empty-query branch the value is adapter.categories
        // as passed in.
        adapter.filteredCategories = (ArrayList) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
