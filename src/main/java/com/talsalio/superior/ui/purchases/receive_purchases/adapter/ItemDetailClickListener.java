/*
 * Opens the purchase item detail screen for the row at the captured position, passing that
 * purchase's id and a total items cost of "0" as extras.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.purchases.receive_purchases.PurchaseItemDetailActivity;

class ItemDetailClickListener implements View.OnClickListener {
    final int position;
    final PurchaseListAdapter outer;

    ItemDetailClickListener( PurchaseListAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick( View view) {
        Intent intent = new Intent(outer.context, PurchaseItemDetailActivity.class);
        intent.putExtra("total_items_cost", "0");
        // The position is fixed when the listener is built, so this reads whichever purchase sits
        // at that index at click time.
        intent.putExtra("purchase_id", outer.purchases.get(this.position).getId());
        // The new-task flag lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        outer.context.startActivity(intent);
    }
}
