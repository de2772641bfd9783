package com.talsalio.superior.ui.sales;

import e.b.b.b_2;
import e.b.c_2;

/**
 * The subscription is not kept. Success shows a toast and then calls ma(), and an error only shows
 * a toast.
 */
class BackDateObserver implements c_2 {
        final BackEntryFragment fragment;

        BackDateObserver(BackEntryFragment fragment) {
            this.fragment = fragment;
        }

        public void onSubscribe(b_2 d) {
        }

        public void onError(Throwable e) {
            this.fragment.showToast("Error occurred Kindly try again");
        }

        public void onComplete() {
            this.fragment.showToast("Successfully back dated this sale");
            this.fragment.ma();
        }
    }
