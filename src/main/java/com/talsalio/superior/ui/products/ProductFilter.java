/*
 * Case-insensitive name search for the adapter, run through Android's Filter. performFiltering
 * builds the matching list from allProducts on a worker thread. publishResults then puts that list
 * into filteredProducts on the UI thread and refreshes the rows.
 */
package com.talsalio.superior.ui.products;

import android.widget.Filter;

import com.talsalio.superior.models.Products;

import java.util.ArrayList;
import java.util.List;

class ProductFilter extends Filter {
    final ProductsAdapter adapter;

    ProductFilter(ProductsAdapter productsAdapter) {
        this.adapter = productsAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<Products> result;
        if (charString.isEmpty()) {
            // filteredProducts is only set in publishResults, from the results.
            result = adapter.allProducts;
        } else {
            List<Products> filteredList = new ArrayList<>();
            for (Products row : adapter.allProducts) {
                // This is a substring match, so "mil" matches both "Milk" and "Soy Milk", and the
                // order of allProducts is kept.
                if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            result = (filteredList);
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Only this step changes filteredProducts; allProducts stays untouched, so every later
        // query searches the full list.
        adapter.filteredProducts = (ArrayList<Products>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
