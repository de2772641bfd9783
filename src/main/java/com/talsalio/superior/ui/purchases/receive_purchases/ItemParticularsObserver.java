/*
 * Reacts to changes in the purchase's item list by showing or hiding the activity's items summary
 * and updating its count.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.PurchaseItemParticulars;

import java.util.List;

class ItemParticularsObserver implements Observer<List<PurchaseItemParticulars>> {

    final AddPurchaseProductActivity activity;

    ItemParticularsObserver(AddPurchaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<PurchaseItemParticulars> purchaseItemParticulars) {
        // The count is the list size, so three items show "3". An empty list only hides the layout
        // and leaves the old count text in the hidden view.
        if (!purchaseItemParticulars.isEmpty()) {
            activity.itemsLayout.setVisibility(View.VISIBLE);
            activity.itemsNo.setText(String.valueOf(purchaseItemParticulars.size()));
        } else {
            activity.itemsLayout.setVisibility(View.GONE);
        }
        // The keyboard is hidden on every emission, including empty ones.
        activity.hideKeyboard();
    }
}
