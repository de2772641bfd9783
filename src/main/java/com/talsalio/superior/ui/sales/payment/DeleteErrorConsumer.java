/*
 * Reports a failed payment deletion on the main thread, with a toast through the adapter and the
 * throwable's message in the log.
 */
package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class DeleteErrorConsumer implements Consumer<Throwable> {
    final DeleteConfirmListener holder;

    DeleteErrorConsumer(DeleteConfirmListener deleteConfirmListener) {
        this.holder = deleteConfirmListener;
    }

    @Override
    public final void accept(Throwable t) {
        // The adapter is reached through the confirm listener that subscribed this consumer.
        this.holder.owner.showToast("Error occured while removing Payment.Kindly try again");
        Log.e("Payment delete ", "remove: " + t.getMessage());
    }
}
