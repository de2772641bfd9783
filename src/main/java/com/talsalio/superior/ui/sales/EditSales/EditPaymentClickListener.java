/*
 * Sends each click on its view to the payment screen's savePayment method and passes nothing from
 * the view.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.view.View;

final class EditPaymentClickListener implements View.OnClickListener {
    final  EditPaymentActivity activity;

    EditPaymentClickListener(EditPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.savePayment();
    }
}
