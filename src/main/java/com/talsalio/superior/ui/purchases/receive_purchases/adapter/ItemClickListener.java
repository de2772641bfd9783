/*
 * Row click handler that opens the delete dialog for the item at the position captured when the
 * listener was created.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final PurchaseItemsAdapter holder;
    final int position;

    ItemClickListener(PurchaseItemsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.showDeleteDialog(holder.items.get(position).getId(), holder.items.get(position).getProductName(), position);
    }
}
