/*
 * Handles the confirm button of the delete dialog for one purchase item. It removes the item from
 * the database and from the adapter's list.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final PurchaseItemsAdapter holder;
    final String itemName;
    final String purchaseId;
    final int position;

    DeleteConfirmClickListener(PurchaseItemsAdapter holder, String purchaseId, String itemName, int position) {
        this.holder = holder;
        this.purchaseId = purchaseId;
        this.itemName = itemName;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The database delete runs on its own thread. The toast and list removal below do not wait
        // for it to finish.
        new DeletePurchaseThread(this).start();
        Toast.makeText(holder.context, "You have Successfully deleted " + itemName + "  ", Toast.LENGTH_SHORT).show();
        // The removal uses the position captured when the dialog was set up, and
        // notifyDataSetChanged redraws every row.
        holder.items.remove(position);
        holder.notifyDataSetChanged();
    }
}
