/*
 * Click handler that forwards every click on its view to the held EditSaleFragment's saveSale
 * method.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final EditSaleFragment fragment;

    CloseClickListener(EditSaleFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.saveSale();
    }
}
