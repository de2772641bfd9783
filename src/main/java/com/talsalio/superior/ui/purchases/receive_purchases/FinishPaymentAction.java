package com.talsalio.superior.ui.purchases.receive_purchases;

import e.b.d.a_2;

import kotlinx.coroutines.c_2;

/**
 * Action run after payment: hands CompletePurchaseCoroutine over, then closes this screen.
 */
final class FinishPaymentAction implements a_2 {
    final PurchasePaymentActivity activity;


    FinishPaymentAction(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The activity finishes right after this call, so the coroutine's work cannot rely on the
        // screen staying open.
        c_2.a(kotlinx.coroutines.P.a, null, null, new CompletePurchaseCoroutine(this, null), 3, null);
        this.activity.finish();//Finish ui activity
    }
}
