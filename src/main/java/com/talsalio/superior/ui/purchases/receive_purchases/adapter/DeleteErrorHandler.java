/*
 * Error callback of the payment delete chain: it shows a short failure toast through the adapter
 * and logs the throwable's message, leaving the list untouched.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.util.Log;

final class DeleteErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    final DeleteConfirmListener outer;

    DeleteErrorHandler( DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public final void accept( Throwable error) {
        outer.adapter.showToast("Error occured while removing Payment.Kindly try again");
        Log.e("Payment delete ", "remove: " + error.getMessage());
    }
}
