/*
 * Click listener for a row's return button. It takes the item at the bound position in the
 * adapter's list and hands it to the adapter's selection listener.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;

class SalesItemReturnClick implements View.OnClickListener {
    final int position;
    final SalesItemsAdapter adapter;

    SalesItemReturnClick(SalesItemsAdapter salesItemsAdapter, int position) {
        this.adapter = salesItemsAdapter;
        this.position = position;


    }

    @Override
    public void onClick(View v) {
        adapter.selectionListener.onSalesItemSelected(adapter.salesItems.get(position));
    }
}
