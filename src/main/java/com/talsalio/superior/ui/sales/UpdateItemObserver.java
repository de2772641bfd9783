/*
 * Receives the outcome of an RxJava Completable for EditSaleFragment's update. On completion it
 * confirms the update by product name and animates the fragment out. On error it shows a retry
 * toast and leaves the fragment open.
 */
package com.talsalio.superior.ui.sales;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class UpdateItemObserver implements CompletableObserver {
    final EditSaleFragment owner;

    UpdateItemObserver(EditSaleFragment editSaleFragment) {
        owner = editSaleFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        // Uses EditSaleFragment's static particular, which must still be set when the update
        // completes.
        owner.showToast("Receipt Item " + EditSaleFragment.particular.getProduct() + " updated successfully");
        owner.animateOut();
    }

    @Override
    public void onError(Throwable e) {
        owner.showToast("Error Occured,Kindly try again");
    }
}
