/*
 * When a receipt's card in SalesResultsAdapter is tapped, opens the sale details screen for that
 * receipt, passing the receipt id as the receipt number.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import com.talsalio.superior.models.SalesResults;

class ReceiptCardClickListener implements View.OnClickListener {
        final SalesResultsAdapter adapter;
        final SalesResults result;

        ReceiptCardClickListener(SalesResultsAdapter adapter, SalesResults result) {
            this.adapter = adapter;
            this.result = result;
        }

        public void onClick(View v) {
            this.adapter.openSaleDetails(this.result.getId());
        }
    }
