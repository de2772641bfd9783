/*
 * Click handler for a particular row's more icon. It looks up the list item at the position
 * captured at bind time in the adapter and passes it to SaleDetails' return dialog.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import com.talsalio.superior.models.ReceiptSalesParticulars;

class ParticularMoreClickListener implements View.OnClickListener {
    final ParticularsAdapter adapter;
    final int position;

    ParticularMoreClickListener(ParticularsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.details.showReturnDialog(adapter.particulars.get(position));

    }
}
