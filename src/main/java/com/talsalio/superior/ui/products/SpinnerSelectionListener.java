package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.List;

/**
 * Uses the spinner as a one-shot menu. Picking any entry other than selectedIndex filters by that
 * period, and then the spinner jumps back.
 */
class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final ProductDetailsActivity activity;
    final int selectedIndex;
    final List items;
    final Spinner spinner;

    SpinnerSelectionListener(ProductDetailsActivity activity, int selectedIndex, List items, Spinner spinner) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == selectedIndex) {
            /*The default item is selected; nothing to do*/
            return;
        }

        /*Handle the chosen item, then set the spinner back to its default selection*/
        activity.filterByPeriod((String) this.items.get(position));
        // The reset fires onItemSelected again with selectedIndex, which the early return ignores,
        // so it does not loop.
        spinner.setSelection(selectedIndex);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
