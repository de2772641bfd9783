/*
 * Filters the fragment's current adapter by the query, both while typing and on submit.
 */
package com.talsalio.superior.ui.products;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ProductsFragment fragment;

    SearchQueryListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onQueryTextSubmit(String searchQuery) {
        fragment.adapter.getFilter().filter(searchQuery);
        // Returning false lets the SearchView also run its default handling.
        return false;
    }

    @Override public boolean onQueryTextChange(String searchQuery) {
        fragment.adapter.getFilter().filter(searchQuery);
        return false;
    }
}
