/*
 * View click handler that finishes the StockDetails screen it was built with, whatever view was
 * tapped.
 */
package com.talsalio.superior.ui.stock;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final StockDetails details;

    CloseClickListener(StockDetails stockDetails) {

        details = stockDetails;
    }

    @Override
    public void onClick(View v) {

        details.finish();
    }
}
