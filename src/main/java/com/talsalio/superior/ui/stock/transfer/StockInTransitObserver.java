package com.talsalio.superior.ui.stock.transfer;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.StockInTransit;
import com.talsalio.superior.ui.stock.transfer.adapter.TransitAdapter;

import java.util.List;

/**
 * Fills the transit list and shows the empty message when there is nothing in transit.
 */
final class StockInTransitObserver<T> implements Observer<List<StockInTransit>> {
    final StockInTransitActivity activity;

    StockInTransitObserver(StockInTransitActivity stockInTransitActivity) {
        this.activity = stockInTransitActivity;
    }

    @Override
    public final void onChanged(List<StockInTransit> list) {
        // 8 is View.GONE. The progress bar is hidden on every update, empty or not.
        this.activity.getProgressBar().setVisibility(8);
        RecyclerView recyclerView;
        if (!list.isEmpty()) {
            recyclerView = this.activity.getRecyclerView();
            recyclerView.setAdapter(new TransitAdapter(list, this.activity));
            this.activity.getTxtError().setVisibility(8);
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT, and 0 passed to setVisibility is View.VISIBLE.
        Toast.makeText(this.activity, "No Stock in Transit", 0).show();
        this.activity.getTxtError().setVisibility(0);
        this.activity.getTxtError().setText("No Stock in Transit");
        recyclerView = this.activity.getRecyclerView();
        // An empty list still gets a new adapter, so rows from an earlier non-empty update are
        // cleared.
        recyclerView.setAdapter(new TransitAdapter(list, this.activity));
    }
}
