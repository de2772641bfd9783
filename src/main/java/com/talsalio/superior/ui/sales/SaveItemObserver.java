package com.talsalio.superior.ui.sales;

import android.util.Log;

import e.b.b.b_2;
import e.b.c_2;

class SaveItemObserver implements c_2 {
        final ProductSaleFragment fragment;

        SaveItemObserver(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        public void onSubscribe(b_2 d) {
            // The subscription is handed to fragment.disposables.
            this.fragment.disposables.b(d);
        }

        /**
         * Errors are only logged, so the fragment stays open.
         */
        public void onError(Throwable e) {
            Log.e("Save Product Item", "onError: " + e.getMessage());
        }

        public void onComplete() {
            this.fragment.animateDismiss();
        }
    }
