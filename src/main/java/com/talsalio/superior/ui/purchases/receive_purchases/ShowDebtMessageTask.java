/*
 * Tells the user that the amount paid was booked as debt, formatted as currency, then completes
 * the purchase through the activity.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.utils.CurrencyFormatter;

import io.reactivex.functions.Action;

final class ShowDebtMessageTask implements Action {
    final PurchasePaymentActivity activity;

    ShowDebtMessageTask(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The message is shown before completePurchase runs.
        activity.showMessage("Successfully added balance of " + CurrencyFormatter.getInstance().formatCurrency(activity.getAmountPaid()) + " as customer debt");
        activity.completePurchase(); // the balance is booked: the purchase is complete
    }
}
