/*
 * Steps the quantity in the item screen's amount field up by one after truncating the text to a
 * whole number. Examples: "3.7" becomes 4, and an empty field becomes 1. Text that is not a number
 * throws NumberFormatException.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.view.View;

final class QuantityIncrementListener implements View.OnClickListener {
    final EditReceiptParticularItem activity;

    QuantityIncrementListener(EditReceiptParticularItem activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean isEmpty = this.activity.getAmountEdit().getText().toString().length() == 0;
        int current;
        if(isEmpty) {
            current = 0;
        } else {
            double amount = Double.parseDouble(this.activity.getAmountEdit().getText().toString());
            current = (int)amount;
        }

        int quantity = current;
        ++quantity;
        this.activity.getAmountEdit().setText(String.valueOf(quantity));
    }
}
