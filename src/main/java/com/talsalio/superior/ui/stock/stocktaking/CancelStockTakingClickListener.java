/*
 * Confirm handler for cancelling stock taking. It loads every stock-taking row into a shared list
 * on the io scheduler, and CancelStockTakingObserver then checks that list on the main thread.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.DialogInterface;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

class CancelStockTakingClickListener implements DialogInterface.OnClickListener {

    final StockTaking taking;

    CancelStockTakingClickListener(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same instance goes to LoadUnsyncedItemsAction, which fills it, and to the observer,
        // which reads it.
        ArrayList items = new ArrayList<>();

        Completable.fromAction(new LoadUnsyncedItemsAction(this, items))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelStockTakingObserver(this,items));
    }
}
