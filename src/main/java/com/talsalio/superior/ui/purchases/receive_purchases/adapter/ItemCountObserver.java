/*
 * Observer for a LiveData list of purchase item particulars that writes the list size into the
 * holder's items text; for example, three items give "3 items" and an empty list gives "0 items".
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.models.PurchaseItemParticulars;

import java.util.List;

class ItemCountObserver implements androidx.lifecycle.Observer<List<PurchaseItemParticulars>> {
    final PurchaseListAdapter.PurchaseViewHolder holder;
    final PurchaseListAdapter outer;

    ItemCountObserver(PurchaseListAdapter outer, PurchaseListAdapter.PurchaseViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onChanged(List<PurchaseItemParticulars> mItems) {
        holder.itemsText.setText(mItems.size() + " items");
    }
}
