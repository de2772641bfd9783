/*
 * Empties the search input of AddPurchaseProductActivity when the view it is attached to is
 * clicked.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    AddPurchaseProductActivity activity;

    ClearSearchListener(AddPurchaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
