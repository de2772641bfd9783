/*
 * Handles choices in a completed entry's popup menu by matching the chosen item's title text. An
 * Edit choice reopens AddStockCountActivity for the captured entry, adds an extra marking the
 * request as an update, and uses the adapter's context to start it.
 */
package com.talsalio.superior.ui.stock.stocktaking.adapters;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.ui.stock.stocktaking.AddStockCountActivity;

class MoreMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final CompleteItemsAdapter adapter;
    final StocksTaking taking;

    MoreMenuClickListener(CompleteItemsAdapter adapter, StocksTaking taking) {
        this.adapter = adapter;
        this.taking = taking;

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Dispatch is by title substring, so any title containing "Edit" triggers editing,
        // whatever its exact wording.
        if (menuItem.getTitle().toString().contains("Edit")) {
            Intent i = new Intent(adapter.context, AddStockCountActivity.class);
            i.putExtra("stockproduct", taking);
            i.putExtra("productId", taking.getProductId());
            i.putExtra("productName", taking.getProductName());
            i.putExtra("update","update");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(i);

        } else if (menuItem.getTitle().toString().contains("Delete")){

        }

        // Returning true marks every click as handled, including titles that match neither branch.
        return true;
    }
}
