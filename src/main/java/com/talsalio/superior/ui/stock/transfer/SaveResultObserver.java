/*
 * Receives the outcome of the item save: success closes the dialog with its exit animation,
 * failure is only logged.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class SaveResultObserver implements CompletableObserver {
    final TransferProductFragment fragment;

    SaveResultObserver(TransferProductFragment transferProductFragment) {
        this.fragment = transferProductFragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Adding the subscription to the fragment's CompositeDisposable keeps it with the
        // fragment's other work.
        this.fragment.disposables.add(disposable);
    }

    @Override
    public void onComplete() {
        // observeOn puts this on the main thread, which animateOut needs because it animates the
        // dialog's window.
        this.fragment.animateOut();
    }

    @Override
    public void onError(Throwable e) {
        // On failure the dialog stays open with the amount as typed, so save can be pressed again.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onError: ");
        stringBuilder.append(e.getMessage());
        Log.e("Save Product Item", stringBuilder.toString());
    }
}
