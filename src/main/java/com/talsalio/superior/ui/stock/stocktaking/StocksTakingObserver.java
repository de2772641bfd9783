/*
 * Reacts to each new list of stock-taking rows on the StockTaking screen. It resubscribes to the
 * screen's incomplete and completed count observables and writes their values into the two count
 * views. It then shows the empty layout or the stock layout depending on whether the list has
 * rows.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.StocksTaking;

import io.reactivex.disposables.Disposable;

import java.util.List;

class StocksTakingObserver implements Observer<List<StocksTaking>> {

    final StockTaking taking;
    final LinearLayout emptyLayout;
    final LinearLayout stockLayout;
    /**
     * Subscriptions from the previous list. release disposes them before new ones start, so only
     * one pair of subscriptions updates the count views.
     */
    private Disposable disposableIncomplete;
    private Disposable disposableCompleted;

    StocksTakingObserver(StockTaking taking, LinearLayout emptyLayout, LinearLayout stockLayout) {
        this.taking = taking;
        this.emptyLayout = emptyLayout;
        this.stockLayout = stockLayout;
    }

    @Override
    public void onChanged(List<StocksTaking> list) {
        release(disposableIncomplete);
        release(disposableCompleted);
        disposableIncomplete = taking.incompleteCountObservable().subscribe(integer -> {
            taking.incompleteCountView.setText(String.valueOf(integer));
        });

        disposableCompleted = taking.completedCountObservable().subscribe(integer -> {
            taking.completedCountView.setText(String.valueOf(integer));
        });

        // The screen's set also holds them, so disposing that set stops them even if this observer
        // never runs again.
        taking.disposables.add(disposableCompleted);
        taking.disposables.add(disposableIncomplete);

        if (list.isEmpty()){
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.stockLayout.setVisibility(View.GONE);

        }else {
            this.emptyLayout.setVisibility(View.GONE);
            this.stockLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null on the first change. After that, each disposable is disposed and removed from the
     * screen's set, so the set does not grow with every new list.
     */
    private void release(Disposable d) {
        if (d != null) {
            d.dispose();
            taking.disposables.remove(d);
        }
    }
}
