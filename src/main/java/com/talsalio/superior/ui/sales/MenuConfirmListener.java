/*
 * Yes handler for the back-date dialog opened from a receipts list row's menu; it opens
 * BackEntryFragment for the receipt at that row's position.
 */
package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

class MenuConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptMoreMenuListener listener;

    MenuConfirmListener(ReceiptMoreMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The adapter's context is cast to AppCompatActivity to reach its fragment manager, so the
        // adapter must be built with such an activity.
        BackEntryFragment.newInstance(listener.holder.adapter.receipts.get(listener.holder.position).getId())
                .show(((AppCompatActivity) listener.holder.adapter.context).getSupportFragmentManager(), "backentrysales");
    }
}
