/*
 * Receives each list of completed stock takings from the database and pushes it into
 * CompleteItemsFragment. It refreshes the fragment's items copy, shows or hides the empty-state
 * layout and sets its texts, and installs a new adapter over the emitted list. It relies on the
 * fragment's view fields being set, which onCreateView does before observation starts.
 */
package com.talsalio.superior.ui.stock.stocktaking.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.ui.stock.stocktaking.adapters.CompleteItemsAdapter;

import java.util.List;

class CompleteItemsObserver implements Observer<List<StocksTaking>> {
    final CompleteItemsFragment fragment;

    CompleteItemsObserver(CompleteItemsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<StocksTaking> stocksTakings) {
        // Empties the copy first so that it never keeps entries from an earlier emission.
        if (!fragment.items.isEmpty()) {
            fragment.items.clear();
        }
        if (!stocksTakings.isEmpty()) {
            fragment.noItemsLayout.setVisibility(View.GONE);
            fragment.items.addAll(stocksTakings);
            // The outgoing adapter is notified before being replaced. The new adapter wraps the
            // emitted list itself rather than the items copy, and any query typed earlier is not
            // reapplied.
            fragment.adapter.notifyDataSetChanged();
            fragment.adapter = new CompleteItemsAdapter(stocksTakings, fragment.getActivity());
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            // An empty result still gets an adapter, so the recycler shows no rows while the
            // empty-state texts below are filled in.
            fragment.noItemsLayout.setVisibility(View.VISIBLE);
            fragment.adapter = new CompleteItemsAdapter(stocksTakings, fragment.getActivity());
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.titleText.setText("No Completed Stock Taking");
            fragment.messageText.setText("There is no completed stock taking Items");
        }

    }
}
