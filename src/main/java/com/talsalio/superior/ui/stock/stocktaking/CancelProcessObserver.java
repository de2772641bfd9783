package com.talsalio.superior.ui.stock.stocktaking;

import android.widget.Toast;

import d.a.a.e_2;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Reports the outcome of cancelling with a short message, one for success and one for failure.
 */
class CancelProcessObserver implements CompletableObserver {

    final StockTaking taking;

    CancelProcessObserver(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void onComplete() {
        e_2.c(taking.context, "Canceling this stock taking process.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        e_2.a(taking.context, "Canceling Failed kindly try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable d) {
        taking.disposables.b(d);
    }
}
