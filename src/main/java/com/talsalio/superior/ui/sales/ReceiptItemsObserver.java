/*
 * Keeps the add-sale screen's cart bar in step with the receipt's stored lines. For a non-empty
 * list it shows the bar, sums price times units into the activity's totalCost, and displays the
 * formatted total and the line count. An empty list hides the bar. Each emission closes the soft
 * keyboard.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

class ReceiptItemsObserver implements Observer<List<ReceiptParticular>> {
    final AddSaleProductsActivity activity;
    ReceiptItemsObserver(AddSaleProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ReceiptParticular> receiptParticulars) {
        if (!receiptParticulars.isEmpty()) {
            activity.itemsLayout.setVisibility(View.VISIBLE);
            float totalCost = 0;
            for (ReceiptParticular item : receiptParticulars) {
                // Price "150" with units "2" adds 300. Float.valueOf throws NumberFormatException
                // on text that is not a number.
                totalCost += Float.valueOf(item.getPrice()) * Float.valueOf(item.getUnits());
            }
            // Stored on the activity so that goToReceiptDetails can pass it to the details screen.
            activity.totalCost = totalCost;
            activity.itemsCostView.setText(CurrencyFormatter.getInstance().formatCurrency(activity.totalCost));
            activity.itemsCountView.setText(String.valueOf(receiptParticulars.size()));
        } else {
            activity.itemsLayout.setVisibility(View.GONE);
        }
        // Runs on every emission, including the first one at registration.
        activity.hideKeyboard();
    }
}
