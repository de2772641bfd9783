/*
 * Android Filter for CustomerAdapter. performFiltering builds the matching list, then
 * publishResults swaps it into the adapter and refreshes the rows. Matching is a case-insensitive
 * substring test on each name in the adapter's full list.
 */
package com.talsalio.superior.ui.customer;

import android.widget.Filter;

import com.talsalio.superior.models.Customer;

import java.util.ArrayList;
import java.util.List;

class CustomerFilter extends Filter {
    final CustomerAdapter adapter;
    CustomerFilter(CustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        // Filter calls this on a worker thread, so it only reads adapter.customers. An empty query
        // yields the full list object itself, and "jo" keeps both "John" and "Major".
        String charString = charSequence.toString();
        List<Customer> result;
        if (charString.isEmpty()) {
            result = adapter.customers;
        } else {
            List<Customer> filteredList = new ArrayList<>();
            for (Customer row : adapter.customers) {
                if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;

    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Sets the list produced by performFiltering before the adapter is
        // told to refresh.
        adapter.filteredCustomers = (ArrayList<Customer>) filterResults.values;
        adapter.notifyDataSetChanged();

    }
}
