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
        // With an empty list no divider or layout manager is added, but the adapter is still replaced.
        if (!this.unsyncedSales.isEmpty()) {
            // The divider is added only once, even if this runs more than once.
            if (this.activity.recyclerView.getItemDecorationCount() == 0) {
                this.activity.recyclerView.addItemDecoration(new DividerItemDecoration(this.activity.context, DividerItemDecoration.VERTICAL));
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity.context, RecyclerView.VERTICAL,false);
            this.activity.recyclerView.setLayoutManager(layoutManager);
        }
        this.activity.recyclerView.setAdapter(new ReceiptsAdapter(unsyncedSales, activity.context));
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
