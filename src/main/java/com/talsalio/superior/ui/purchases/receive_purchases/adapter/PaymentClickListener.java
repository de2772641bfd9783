/*
 * Click handler for a payment row's "more" button: at click time it fetches the payment at the
 * captured position from the adapter's list and opens that payment's popup menu.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

final class PaymentClickListener implements View.OnClickListener {
    final int position;
    final PaymentsAdapter adapter;

    PaymentClickListener( PaymentsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        PaymentsAdapter.showPaymentMenu(adapter, it, PaymentsAdapter.getPayments(adapter).get(this.position));
    }
}
