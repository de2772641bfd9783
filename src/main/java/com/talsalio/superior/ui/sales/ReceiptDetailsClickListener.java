/*
 * When a receipt row's details label is tapped, opens the sale details screen for that receipt; it
 * does the same as the card listener, using the receipt id.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import com.talsalio.superior.models.SalesResults;

class ReceiptDetailsClickListener implements View.OnClickListener {
        final SalesResultsAdapter adapter;
        final SalesResults result;

        ReceiptDetailsClickListener(SalesResultsAdapter adapter, SalesResults result) {
            this.adapter = adapter;
            this.result = result;
        }

        public void onClick(View v) {
            this.adapter.openSaleDetails(this.result.getId());
        }
    }
