/*
 * Steps the quantity in the item screen's amount field down by one, reading the text as a number
 * and truncating it to a whole value. Examples: "3.7" becomes 3 then 2, "1" stays 1, and an empty
 * field becomes 0 and stays 0. Text that is not a number throws NumberFormatException.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.view.View;

final class QuantityDecrementListener implements View.OnClickListener {
    final EditReceiptParticularItem activity;

    QuantityDecrementListener(EditReceiptParticularItem activity) {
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
        // The quantity never goes below one.
        if(quantity > 1) {
            --quantity;
        }

        this.activity.getAmountEdit().setText(String.valueOf(quantity));
    }
}
