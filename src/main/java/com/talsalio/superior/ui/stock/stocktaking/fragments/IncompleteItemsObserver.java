/*
 * Feeds each database emission of incomplete stock takings into IncompleteItemsFragment. It
 * refreshes the fragment's items copy, shows or hides the empty-state layout, and replaces the
 * adapter. The fragment's view fields must be assigned before the first emission, which
 * onCreateView ensures by starting the observation last.
 */
package com.talsalio.superior.ui.stock.stocktaking.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.ui.stock.stocktaking.adapters.IncompleteItemsAdapter;

import java.util.List;

/**
 * Mirrors each emission of incomplete stock takings into the fragment, installing a new adapter
 * on each result, empty or not.
 */
class IncompleteItemsObserver implements Observer<List<StocksTaking>> {
    final IncompleteItemsFragment fragment;

    IncompleteItemsObserver(IncompleteItemsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<StocksTaking> stocksTakings) {
        // Clears the copy first so that it never mixes entries from an earlier emission.
        if (!fragment.items.isEmpty()) {
            fragment.items.clear();
        }
        if (!stocksTakings.isEmpty()) {
            fragment.noItemsLayout.setVisibility(View.GONE);
            fragment.items.addAll(stocksTakings);
            // The new adapter wraps the emitted list rather than the items copy, so filtering acts
            // on that list, and a query already in the search box is not reapplied.
            fragment.adapter = new IncompleteItemsAdapter(stocksTakings, fragment.getActivity());
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            // For an empty result the recycler still gets an empty adapter, and the shared
            // layout's empty-state texts are set for incomplete items.
            fragment.noItemsLayout.setVisibility(View.VISIBLE);
            fragment.adapter = new IncompleteItemsAdapter(stocksTakings, fragment.getActivity());
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.titleText.setText("No Incomplete Stock Taking");
            fragment.messageText.setText("There is no incomplete stock taking Items");
        }

    }
}
