/*
 * Click handler for a stock row. It opens the row's details through the adapter, reading the
 * product name, id and locations from displayedStocks at the stored position when clicked.
 */
package com.talsalio.superior.ui.stock;

import android.util.Log;
import android.view.View;

class StockItemClickListener implements View.OnClickListener {
    final StockAdapter outer;
    final int position;

    StockItemClickListener(StockAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        outer.openStockDetails(outer.displayedStocks.get(position).getProduct().getName(),outer.displayedStocks.get(position).getProduct().getId(),
                outer.displayedStocks.get(position).getLocations());

        Log.e("My Stock",""+outer.displayedStocks.get(position).getProduct());
    }
}
