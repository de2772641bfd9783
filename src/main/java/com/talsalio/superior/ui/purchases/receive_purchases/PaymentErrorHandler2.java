/*
 * RxJava error consumer that ignores the Throwable and shows the activity's generic retry message.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import io.reactivex.functions.Consumer;

final class PaymentErrorHandler2<T> implements Consumer<Throwable> {
    final PurchasePaymentActivity activity;


    PaymentErrorHandler2(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable it) {
        this.activity.showMessage("Something went wrong. Kindly try again");
    }
}
