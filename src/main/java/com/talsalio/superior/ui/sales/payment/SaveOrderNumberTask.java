package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;

import e.b.d.a_2;

/**
 * Stores an order number against the activity's current receipt number.
 */
final class SaveOrderNumberTask implements a_2 {
    final AddExtrasToReceiptActivity activity;
    final String orderNumber;

    SaveOrderNumberTask(AddExtrasToReceiptActivity addExtrasToReceiptActivity, String str) {
        this.activity = addExtrasToReceiptActivity;
        this.orderNumber = str;
    }

    @Override
    public final void run() {
        // No check here. OrderNumberClickListener only passes non-empty text on.
        Local_Db.getInstance(this.activity.getContext()).getPrinterDao().setReceiptOrderNumber(this.orderNumber, this.activity.getReceiptNo());
    }
}
