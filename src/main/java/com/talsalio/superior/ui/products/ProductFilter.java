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
        if (charString.isEmpty()) {
            // Writes filteredProducts here as well as in publishResults, where it is set again
            // from the results.
            adapter.filteredProducts = adapter.allProducts;
        } else {
            List<Products> filteredList = new ArrayList<>();
            for (Products row : adapter.allProducts) {
                if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            adapter.filteredProducts = (filteredList);
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredProducts;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast requires values to be an ArrayList, including when it is allProducts.
        adapter.filteredProducts = (ArrayList<Products>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
