/*
 * Observer for a cancel operation that the StockTaking screen runs as a Completable. Success and
 * failure each show a short styled toast on the screen's context. The subscription goes into the
 * screen's disposables, so disposing that set drops both callbacks.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.widget.Toast;

import lib.toast.styled.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class CancelProcessObserver implements CompletableObserver {

    final StockTaking taking;

    CancelProcessObserver(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void onComplete() {
        Toasty.success(taking.context, "Canceling this stock taking process.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toasty.error(taking.context, "Canceling Failed kindly try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable d) {
        taking.disposables.add(d);
    }
}
