/*
 * LiveData observer that fills the SalesFragment's sales list from the receipts it receives. An
 * empty list zeroes the count and total and shows the no-sales animation. Otherwise it hides the
 * empty layout, binds a fresh ReceiptsAdapter and hands the list to loadReceipts.
 */
package com.talsalio.superior.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.ui.sales.ReceiptsAdapter;

import java.util.List;

class ReceiptsObserver implements Observer<List<Receipts>> {
    final SalesFragment fragment;

    ReceiptsObserver(SalesFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onChanged(List<Receipts> receiptsList) {
        // The spinner is hidden on every update, whether the list is empty or not.
        fragment.progressBar.setVisibility(View.GONE);
        if (receiptsList.isEmpty()) {
            fragment.receiptNoText.setText("0");
            fragment.totalCostText.setText("Ksh 0");
            fragment.showNoSalesAnimation();
        } else {
            for (Receipts receipt : receiptsList) {
            }

            fragment.noSalesLayout.setVisibility(View.GONE);
            fragment.salesAdapter = new ReceiptsAdapter(receiptsList, fragment.context);
            fragment.recyclerViewSales.setAdapter(fragment.salesAdapter);
            fragment.salesAdapter.notifyDataSetChanged();

            fragment.loadReceipts(receiptsList);
        }
    }
}
