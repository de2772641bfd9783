/*
 * Reacts to a changed list of cash drawer entries for the activity. An empty list shows the error
 * text. A non-empty one hides it, puts a fresh adapter on the activity's RecyclerView and passes
 * the list to the activity to recompute totals.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.CashDrawerItems;

import java.util.List;

final class CashDrawerItemsObserver<T> implements Observer {
    final CashDrawerActivity activity;

    CashDrawerItemsObserver(CashDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object items) {
        this.updateItems((List) items);
    }

    public final void updateItems(List<CashDrawerItems> cashDrawerItems) {
        // On an empty list the existing adapter and totals are left as they were.
        if (cashDrawerItems.isEmpty()) {
            this.activity.getTxtError().setVisibility(View.VISIBLE);
        } else {
            this.activity.getTxtError().setVisibility(View.GONE);
            RecyclerView recyclerView = this.activity.getRecyclerView();
            Context context = this.activity.getContext();
            recyclerView.setAdapter(new CashDrawerItemsAdapter(cashDrawerItems, context));
            this.activity.updateTotals(cashDrawerItems);
        }

    }
}
