/*
 * Maps three popup menu item ids to screens started on top of StockSectionedActivity. The switch
 * only picks the Intent, and the single startActivity call after it launches whichever one was
 * chosen.
 */
package com.talsalio.superior.ui.stock;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.stock.stocktaking.StockTaking;
import com.talsalio.superior.ui.stock.transfer.StockInTransitGroupByLocActivity;
import com.talsalio.superior.ui.stock.transfer.StockTransferActivity;

/**
 * Handles the stock popup menu. Stock count opens StockTaking, stock transfer opens
 * StockTransferActivity and stock in transit opens StockInTransitGroupByLocActivity.
 */
final class StockMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final StockSectionedActivity activity;

    StockMenuItemClickListener(StockSectionedActivity stockSectionedActivity) {
        activity = stockSectionedActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        StockSectionedActivity stockSectionedActivity;
        Intent intent;
        // Any other item id falls to default and returns true without starting a screen, so the
        // click is still reported as handled.
        switch (item.getItemId()) {
            case R.id.action_stock_count:
                stockSectionedActivity = activity;
                intent = new Intent(stockSectionedActivity, StockTaking.class);
                break;
            case R.id.action_stock_transfer:
                stockSectionedActivity = activity;
                intent = new Intent(stockSectionedActivity, StockTransferActivity.class);
                break;
            case R.id.action_stock_in_transit:
                stockSectionedActivity = activity;
                intent = new Intent(stockSectionedActivity, StockInTransitGroupByLocActivity.class);
                break;
            default:
                return true;
        }
        // This is reached only from the three matched cases, so intent and stockSectionedActivity
        // are always assigned here.
        stockSectionedActivity.startActivity(intent);
        // Returning true tells PopupMenu that the click was consumed, for every item.
        return true;
    }
}
