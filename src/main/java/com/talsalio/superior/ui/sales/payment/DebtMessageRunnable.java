/*
 * Action that shows a toast reporting the activity's balance, formatted by CurrencyFormatter, as
 * added to customer debt; the balance is read when the action runs, not when it is built.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.utils.CurrencyFormatter;

import io.reactivex.functions.Action;

final class DebtMessageRunnable implements Action {
    final PaymentActivity activity;

    DebtMessageRunnable(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void run() {
        this.activity.showToast("Successfully added balance of " + CurrencyFormatter.getInstance().formatCurrency(this.activity.getBalance()) + " as customer debt");
    }
}
