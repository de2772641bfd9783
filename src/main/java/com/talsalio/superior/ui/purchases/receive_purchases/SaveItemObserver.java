/*
 * Receives the result of a product-item save. Completion starts the fragment's close animation. An
 * error is only logged, so the dialog stays open with the user's input. The subscription goes into
 * the fragment's disposables.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class SaveItemObserver implements CompletableObserver {
    final PurchaseProductFragment fragment;

    SaveItemObserver(PurchaseProductFragment purchaseProductFragment) {
        this.fragment = purchaseProductFragment;
    }

    @Override
    public void onComplete() {
        this.fragment.dismissWithAnimation();
    }

    @Override
    public void onError(Throwable th) {
        Log.e("Save Product Item", "onError: " + th.getMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.fragment.disposables.add(disposable);
    }
}
