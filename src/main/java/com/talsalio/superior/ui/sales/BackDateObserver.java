package com.talsalio.superior.ui.sales;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * The subscription is not kept. Success shows a toast and then calls dismiss(), and an error only shows
 * a toast.
 */
class BackDateObserver implements CompletableObserver {
        final BackEntryFragment fragment;

        BackDateObserver(BackEntryFragment fragment) {
            this.fragment = fragment;
        }

        public void onSubscribe(Disposable d) {
        }

        public void onError(Throwable e) {
            this.fragment.showToast("Error occurred Kindly try again");
        }

        public void onComplete() {
            this.fragment.showToast("Successfully back dated this sale");
            this.fragment.dismiss();
        }
    }
