/*
 * Click handler for the retry button on the payment screen.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

final class ReloadPaymentClickListener implements View.OnClickListener {
    final PurchasePaymentActivity activity;

    ReloadPaymentClickListener(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * Retry button: fetches the supplier again through fetchSupplier(false).
     */
    @Override
    public final void onClick(View it) {
        this.activity.fetchSupplier(false);
    }
}
