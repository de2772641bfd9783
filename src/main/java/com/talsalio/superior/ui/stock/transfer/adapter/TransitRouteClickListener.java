/*
 * Opens StockInTransitActivity for one origin and destination route. The two ids come from the
 * GroupedStockAdapter item at the stored position, and the two display names from the values given
 * at construction. The opened screen receives them as the extras "from", "to", "fromName" and
 * "toName".
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.stock.transfer.StockInTransitActivity;

final class TransitRouteClickListener implements View.OnClickListener {
    final GroupedStockAdapter adapter;
    final int position;
    final String fromName;
    final String toName;

    TransitRouteClickListener(GroupedStockAdapter groupedStockAdapter, int position, String fromNameRef, String toNameRef) {
        this.adapter = groupedStockAdapter;
        this.position = position;
        this.fromName = fromNameRef;
        this.toName = toNameRef;
    }

    @Override 
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), StockInTransitActivity.class);
        // Origin and destination are read at click time, so they reflect whatever the list holds
        // at that position then.
        intent.putExtra("from", adapter.getItems().get(position).getOrigin());
        intent.putExtra("to", adapter.getItems().get(position).getDestination());
        // The two display names are the ones the row was bound with.
        intent.putExtra("fromName", this.fromName);
        intent.putExtra("toName", this.toName);
        adapter.getContext().startActivity(intent);
    }
}
