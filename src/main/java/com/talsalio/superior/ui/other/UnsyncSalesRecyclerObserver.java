package com.talsalio.superior.ui.other;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.ui.sales.ReceiptsAdapter;

import org.jetbrains.annotations.NotNull;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Binds the unsynced sales to the recycler view when the task completes. Subscription and errors
 * are ignored.
 */
class UnsyncSalesRecyclerObserver implements CompletableObserver {

    public void onSubscribe(@NotNull Disposable d) {
    }

    public void onComplete() {
        // With an empty list the recycler is left untouched, and no divider or adapter is added.
        if (!this.unsyncedSales.isEmpty()) {
            // A new divider is added on each non-empty completion, so decorations pile up if this
            // runs more than once.
            this.activity.recyclerView.addItemDecoration(new DividerItemDecoration(this.activity.context, DividerItemDecoration.HORIZONTAL));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity.context, RecyclerView.VERTICAL,false);
            this.activity.recyclerView.setLayoutManager(layoutManager);
            this.activity.recyclerView.setAdapter(new ReceiptsAdapter(unsyncedSales, activity.context));
        }
    }

    public void onError(@NotNull Throwable e) {

    }

    UnsyncSalesRecyclerObserver(UnsyncSalesActivity activity, List unsyncedSales) {
        this.activity = activity;
        this.unsyncedSales = unsyncedSales;
    }

    final UnsyncSalesActivity activity;

    final List unsyncedSales;
}
