/*
 * Dismisses the edit dialog with its exit animation on every message it receives, whatever the
 * message holds, on the looper it was given.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UiHandler extends Handler {
    EditPurchaseItemFragment fragment;

    UiHandler(EditPurchaseItemFragment fragment, Looper myLooper) {
        super(myLooper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.dismissWithAnimation();
        super.handleMessage(msg);
    }
}
