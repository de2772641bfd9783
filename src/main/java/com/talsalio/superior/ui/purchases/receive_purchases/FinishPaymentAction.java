/*
 * RxJava Action that starts completePurchase in a GlobalScope coroutine and then finishes the
 * payment activity.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import io.reactivex.functions.Action;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class FinishPaymentAction implements Action {
    final PurchasePaymentActivity activity;


    FinishPaymentAction(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // launch returns at once, so finish() below runs without waiting for completePurchase, and
        // the GlobalScope coroutine keeps running after the activity closes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CompletePurchaseCoroutineKt.completePurchase(scope, this, cont));
        this.activity.finish();//Finish ui activity
    }
}
