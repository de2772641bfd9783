/*
 * Android Filter that narrows the adapter's full unit list to names containing the query, ignoring
 * case, and swaps the result in as the list shown.
 */
package com.talsalio.superior.ui.products.units;

import android.widget.Filter;

import com.talsalio.superior.models.UnitResults;

import java.util.ArrayList;
import java.util.List;

class UnitFilter extends Filter {
    final UnitsAdapter adapter;

    UnitFilter(UnitsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<UnitResults> result;
        // An empty query yields the full list object itself rather than a copy.
        if (charString.isEmpty()) {
            result = adapter.units;
        } else {
            ArrayList<UnitResults> filteredList = new ArrayList<>();
            for (UnitResults item : adapter.units) {
                // Case-insensitive substring match: the query lit keeps Litre and Millilitre but
                // drops Kilogram.
                if (item.getUnit().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    //Invoked in the UI thread to publish the filtering results in the user interface.
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the shown list and redraws every row.
        adapter.filteredUnits = (ArrayList<UnitResults>) results.values;
        adapter.notifyDataSetChanged();
    }
}
