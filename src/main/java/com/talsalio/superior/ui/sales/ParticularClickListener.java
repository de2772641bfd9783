/*
 * Opens the edit-sale dialog for the row at the captured position, passing the item with the
 * adapter's context and receipt number.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.models.ReceiptParticular;

class ParticularClickListener implements View.OnClickListener {
    final ReceiptParticularsAdapter adapter;
    final int position;

    ParticularClickListener(ReceiptParticularsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ReceiptParticular receiptParticular = adapter.items.get(position);

        EditSaleFragment fragment = EditSaleFragment.newInstance(receiptParticular, adapter.context, adapter.receiptNo);
        // The cast needs the adapter's context to be an AppCompatActivity; any other context
        // throws ClassCastException here.
        fragment.show(((AppCompatActivity)adapter.context).getSupportFragmentManager(), "updatesales");
    }
}
