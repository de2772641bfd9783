/*
 * Click listener fixed to one row position that asks ReceiptParticularsAdapter to confirm
 * deletion, passing that row's id, product and position.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class ReceiptParticularClickListener implements View.OnClickListener {

    final ReceiptParticularsAdapter adapter;
    final int position;

    ReceiptParticularClickListener(ReceiptParticularsAdapter productsAdapter, int position) {
        this.adapter = productsAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeleteDialog(this.adapter.items.get(position).getId(), this.adapter.items.get(position).getProduct(), position);
    }
}
