/*
 * Empties the search field when the clear button is clicked; this fires the field's text watchers
 * like any other edit.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class ClearSearchClickListener implements android.view.View.OnClickListener {
    final AddSaleProductsActivity activity;
    ClearSearchClickListener(AddSaleProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setText("");
    }
}
