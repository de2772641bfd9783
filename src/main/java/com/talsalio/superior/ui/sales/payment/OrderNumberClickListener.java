/*
 * Handles the order number confirm button. It closes the order number section and passes any
 * non-empty entry to the activity's loadOrderNumber.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;
import android.widget.EditText;

final class OrderNumberClickListener implements View.OnClickListener {
    final AddExtrasToReceiptActivity activity;
    final EditText orderNumberEdit;

    OrderNumberClickListener(AddExtrasToReceiptActivity addExtrasToReceiptActivity, EditText editText) {
        this.activity = addExtrasToReceiptActivity;
        this.orderNumberEdit = editText;
    }

    @Override
    public final void onClick(View view) {
        // The section closes even when nothing was entered.
        this.activity.getLyt_expand_order_number().setVisibility(View.GONE);
        // For example, the entry "A12" has length 3, so isEmpty becomes false and "A12" is loaded.
        // An empty field loads nothing.
        boolean isEmpty = true;
        if (this.orderNumberEdit.getText().toString().length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.activity.loadOrderNumber(this.orderNumberEdit.getText().toString());
        }
    }
}
