/*
 * Reports the result of an item update. Success shows a toast with the product name from the
 * static item and closes the dialog with its animation. Failure shows a toast and logs the
 * message, leaving the dialog open.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class UpdateItemObserver implements CompletableObserver {
    final EditPurchaseItemFragment fragment;

    UpdateItemObserver(EditPurchaseItemFragment editPurchaseItemFragment) {
        this.fragment = editPurchaseItemFragment;
    }

    @Override
    public void onComplete() {
        this.fragment.showToast("Purchase Item " + EditPurchaseItemFragment.item.getProductName() + " updated successfully");
        this.fragment.dismissWithAnimation();
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.showToast("Error Occured,Kindly try again");
        Log.e("Purchase Update", "--" + th.getMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
