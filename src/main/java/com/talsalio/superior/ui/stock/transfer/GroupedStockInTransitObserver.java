/*
 * Observes the grouped in-transit stock list for StockInTransitGroupByLocActivity and binds it to
 * the activity's RecyclerView through a GroupedStockAdapter, which also receives the activity's
 * location-name map. An empty list still gets an adapter, plus a toast and a visible error
 * message.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.GroupedStockInTransit;
import com.talsalio.superior.ui.stock.transfer.adapter.GroupedStockAdapter;

import java.util.List;

final class GroupedStockInTransitObserver<T> implements Observer {
    final StockInTransitGroupByLocActivity activity;

    GroupedStockInTransitObserver(StockInTransitGroupByLocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer hands over an Object that is cast to a list; a value that is not a List
        // throws ClassCastException here.
        this.showGroupedStock((List)o);
    }

    public final void showGroupedStock(List<GroupedStockInTransit> it) {
        RecyclerView recyclerView;
        // Both branches install a new adapter, so an empty result also replaces any rows shown
        // earlier; only the empty branch shows the toast and error text.
        if (!it.isEmpty()) {
            recyclerView = this.activity.getRecyclerView();
            recyclerView.setAdapter(new GroupedStockAdapter(it, activity, activity.getLocationNames()));
            this.activity.getTxtError().setVisibility(View.GONE);
        } else {
            Toast.makeText(this.activity, "No Stock in Transit", Toast.LENGTH_SHORT).show();
            this.activity.getTxtError().setVisibility(View.VISIBLE);
            this.activity.getTxtError().setText("No Stock in Transit");
            recyclerView = this.activity.getRecyclerView();
            recyclerView.setAdapter(new GroupedStockAdapter(it, activity, activity.getLocationNames()));
        }

    }
}
