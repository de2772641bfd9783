/*
 * Spinner listener that treats any choice other than the stored position as a one-time filter
 * request and then snaps the spinner back to that position.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.List;

class ProductDetailsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ProductDetailsActivity activity;
    final int position;
    final List items;
    final Spinner spinner;

    ProductDetailsSpinnerListener(ProductDetailsActivity activity, int position, List items, Spinner spinner) {
        this.activity = activity;
        this.position = position;
        this.items = items;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The reset below selects position again; if that fires this listener, this early return
        // prevents a second filter.
        if (pos == position) {
            return;
        }
        String selectedItem;
        // items must hold Strings in the same order as the spinner, because pos indexes it
        // directly.
        selectedItem = (String) items.get(pos);
        activity.filterByPeriod(selectedItem);
        spinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
