/*
 * Completion handler for the job that prepares stock-taking rows. Success opens
 * RecordStockTakingActivity, using the screen as the Context, and hides the progress bar. Failure
 * hides the progress bar and logs the error. The subscription is kept in the screen's disposables.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class RecordStockTakingObserver implements CompletableObserver {

    final StockTaking taking;

    RecordStockTakingObserver(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void onComplete() {
        taking.startActivity(new Intent(taking,RecordStockTakingActivity.class));
        taking.progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onError(Throwable e) {
        taking.progressBar.setVisibility(View.GONE);
        Log.e("Error", "onError: " + e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        taking.disposables.add(d);
    }

}
