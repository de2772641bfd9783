/*
 * Updates the stock-in-transit screen each time the observed list changes: hides the progress bar,
 * then shows either the rows or an empty-state message.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.StockInTransit;
import com.talsalio.superior.ui.stock.transfer.adapter.TransitAdapter;

import java.util.List;

final class StockInTransitObserver<T> implements Observer<List<StockInTransit>> {
    final StockInTransitActivity activity;

    StockInTransitObserver(StockInTransitActivity stockInTransitActivity) {
        this.activity = stockInTransitActivity;
    }

    @Override
    public final void onChanged(List<StockInTransit> list) {
        // The progress bar is hidden on every update, empty or not.
        this.activity.getProgressBar().setVisibility(View.GONE);
        RecyclerView recyclerView;
        // A non-empty list replaces the adapter and hides any earlier error text.
        if (!list.isEmpty()) {
            recyclerView = this.activity.getRecyclerView();
            recyclerView.setAdapter(new TransitAdapter(list, this.activity));
            this.activity.getTxtError().setVisibility(View.GONE);
            return;
        }
        // An empty list shows a toast and the error text, and still installs an adapter, so rows
        // left from an earlier non-empty update are cleared.
        Toast.makeText(this.activity, "No Stock in Transit", Toast.LENGTH_SHORT).show();
        this.activity.getTxtError().setVisibility(View.VISIBLE);
        this.activity.getTxtError().setText("No Stock in Transit");
        recyclerView = this.activity.getRecyclerView();
        recyclerView.setAdapter(new TransitAdapter(list, this.activity));
    }
}
