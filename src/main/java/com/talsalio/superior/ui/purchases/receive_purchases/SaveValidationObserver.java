/*
 * Runs after a validation step finishes and saves the edited item only when both the cost and
 * units fields have text. A missing value or an error only shows a toast. The subscription is not
 * kept.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class SaveValidationObserver implements CompletableObserver {
    final EditPurchaseItemFragment fragment;

    SaveValidationObserver(EditPurchaseItemFragment editPurchaseItemFragment) {
        this.fragment = editPurchaseItemFragment;
    }

    @Override
    public void onComplete() {
        // Both fields must be non-empty. An empty one, even with the other filled, shows the toast
        // and skips saveItem.
        if (!this.fragment.costEdit.getText().toString().isEmpty() && !this.fragment.amountEdit.getText().toString().isEmpty()) {
            this.fragment.saveItem();
        } else {
            this.fragment.showToast("Please enter Units and price");
        }
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.showToast("Error Occured,Kindly try again");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
