/*
 * Success callback of the payment delete chain, run on the main thread: it toasts the removed
 * amount and type label, then refreshes the adapter.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.utils.CurrencyFormatter;

import io.reactivex.functions.Action;

final class DeleteSuccessAction implements Action {
    final DeleteConfirmListener outer;

    DeleteSuccessAction(DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // The amount goes through String.valueOf and Float.parseFloat to become a float for the
        // formatter; paymentTypeFull holds whatever the most recent onBindViewHolder set.
        outer.adapter.showToast("Successfully removed " + CurrencyFormatter.getInstance().formatCurrency(Float.parseFloat(String.valueOf(outer.payment.getAmount()))) + " " + outer.adapter.getPaymentTypeFull());
        // Rebinds every row from the adapter's list as it now stands.
        outer.adapter.notifyDataSetChanged();

    }
}
