/*
 * On click, loads the sales items for the receipt number held in the static
 * ReturnSearchFragment.receiptNumber, reading it at the moment of the click.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;

class SearchTypeClickListener implements View.OnClickListener {
    final ReturnSearchFragment fragment;

    SearchTypeClickListener(ReturnSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadSalesItemsByReceipt(ReturnSearchFragment.receiptNumber);
    }
}
