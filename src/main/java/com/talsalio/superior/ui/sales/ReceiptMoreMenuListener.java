/*
 * Handles a receipts list row's more menu, reaching the adapter, row position and total through
 * the ReceiptMoreClickListener that built it. Titles are matched by substring: Back Date confirms
 * and then opens BackEntryFragment through MenuConfirmListener, Details opens the details screen
 * with the row total, and Delete confirms and then deletes the row's receipt in the background.
 */
package com.talsalio.superior.ui.sales;

import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.R;

class ReceiptMoreMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ReceiptMoreClickListener holder;
    ReceiptMoreMenuListener(ReceiptMoreClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().toString().contains("Back Date")) {
            new AlertDialog.Builder(holder.adapter.context)
                    .setTitle("Back Entry Date")
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setMessage("Are sure you want to change this sale's receipt date to a past date ?")
                    .setPositiveButton("Yes", new MenuConfirmListener(ReceiptMoreMenuListener.this))
                    .setNegativeButton("No", null)
                    .create().show();
        } else if (item.getTitle().toString().contains("Details")) {
            holder.adapter.startDetailsActivity(holder.adapter.receipts.get(holder.position).getId(),String.valueOf(holder.totals[0]));
        } else if (item.getTitle().toString().contains("Delete")) {
            new AlertDialog.Builder(holder.adapter.context)
                    .setTitle("Delete")
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setMessage("Do you want to delete this receipt " + holder.adapter.receipts.get(holder.position).getId() + " sale ?")
                    .setPositiveButton("Yes", (dialog, which) -> new DeleteEmptyReceiptThread(new EmptyReceiptObserver(holder.adapter, holder.adapter.receipts.get(holder.position))).start())
                    .setNegativeButton("No", null)
                    .create().show();
        }
        // True for every item, handled or not.
        return true;
    }


}
