/*
 * Filters the adapter's full supplier list by a case-insensitive substring of the name.
 * performFiltering builds the result off the main thread, and publishResults swaps it in as
 * filteredSuppliers and redraws.
 */
package com.talsalio.superior.ui.supplier;

import android.widget.Filter;

import com.talsalio.superior.models.Supplier;

import java.util.ArrayList;
import java.util.List;

class SupplierFilter extends Filter {
    final SupplierAdapter adapter;

     SupplierFilter(SupplierAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        String filterString = constraint.toString();

        List<Supplier> suppliers;

        // An empty query restores the full list object itself.
        if (filterString.isEmpty()) {
            suppliers = adapter.suppliers;
        } else {
            List<Supplier> filteredSuppliers = new ArrayList<>();
            for (Supplier supplier : adapter.suppliers) {
                // Both sides are lowercased, so the query "ME" matches "Acme".
                if (supplier.getName().toLowerCase().contains(filterString.toLowerCase())) {
                    filteredSuppliers.add(supplier);
                }
            }
            suppliers = filteredSuppliers;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = suppliers;

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Only the shown list is replaced; suppliers stays the full list, so each new query
        // searches every supplier.
        adapter.filteredSuppliers = (ArrayList<Supplier>) results.values;
        adapter.notifyDataSetChanged();
    }
}
