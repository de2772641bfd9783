/*
 * Opens EditPurchaseItemFragment for a purchase item, passing along the adapter's context and
 * purchase id.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.ui.purchases.receive_purchases.EditPurchaseItemFragment;

class UpdateItemClickListener implements View.OnClickListener {
    final PurchaseItemsAdapter holder;
    final int position;

    UpdateItemClickListener(PurchaseItemsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read at the position captured when the listener was created.
        PurchaseItemParticulars salesItemParticulars = holder.items.get(position);
        // holder.context must be an AppCompatActivity, or the cast throws ClassCastException. The
        // fragment is shown under the tag "updatesales".
        EditPurchaseItemFragment
                        .newInstance(salesItemParticulars, holder.context,holder.purchaseId)
                        .show(((AppCompatActivity) holder.context).getSupportFragmentManager(), "updatesales");
    }
}
