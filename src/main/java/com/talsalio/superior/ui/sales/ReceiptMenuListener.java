/*
 * Handles the ReceiptDetailsActivity popup menu by item title: one containing Back Date asks for
 * confirmation and then opens the back-entry dialog through BackDateConfirmListener, and one
 * containing Delete hands the receipt number to the activity's delete dialog.
 */
package com.talsalio.superior.ui.sales;

import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.R;

class ReceiptMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ReceiptDetailsActivity activity;

    ReceiptMenuListener(ReceiptDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Matching is by title substring, so renaming a menu title changes which branch runs.
        if (item.getTitle().toString().contains("Back Date")) {
            new AlertDialog.Builder(activity.context)
                    .setTitle("Back Entry Date")
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setMessage("Are sure you want to change this sale's receipt date to a past date ?")
                    .setPositiveButton("Yes", new BackDateConfirmListener(ReceiptMenuListener.this))
                    .setNegativeButton("No", null)
                    .create().show();
        } else if (item.getTitle().toString().contains("Delete")) {
            activity.showDeleteDialog(activity.receiptNo);
        }
        // True for every item, marking the click handled even when no branch matched.
        return true;
    }


}
