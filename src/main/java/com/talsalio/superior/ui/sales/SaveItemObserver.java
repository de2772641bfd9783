/*
 * Completion observer for a ProductSaleFragment save. The subscription joins the fragment's
 * disposables, success plays the dismiss animation, and an error is only logged, which leaves the
 * dialog open.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class SaveItemObserver implements CompletableObserver {
        final ProductSaleFragment fragment;

        SaveItemObserver(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        public void onSubscribe(Disposable d) {
            this.fragment.disposables.add(d);
        }

        public void onError(Throwable e) {
            Log.e("Save Product Item", "onError: " + e.getMessage());
        }

        public void onComplete() {
            this.fragment.animateDismiss();
        }
    }
