/*
 * Receives the outcome of an RxJava Completable on behalf of EditSaleFragment. On completion it
 * applies the fragment's current product, but only when both the price and amount fields hold
 * text; otherwise it asks for units and price. On error it shows a generic retry toast.
 */
package com.talsalio.superior.ui.sales;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class AddItemObserver implements CompletableObserver {
    final EditSaleFragment owner;
    AddItemObserver(EditSaleFragment editSaleFragment) {
        owner = editSaleFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        if (!owner.costInput.getText().toString().isEmpty() &&
                !owner.amountInput.getText().toString().isEmpty()) {
            // owner.product is read when the Completable finishes, so it is whatever the fragment
            // holds at that moment.
            owner.applyProduct(owner.product);
        } else {
            owner.showToast("Please enter Units and price");
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.showToast("Error Occured,Kindly try again");
    }
}
