/*
 * Handles the purchase detail popup menu by matching item titles. A title containing "Back Date"
 * asks for confirmation before back-dating the purchase. A title containing "Delete" passes the
 * purchase id to the activity's delete confirmation.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.app.AlertDialog;
import android.view.MenuItem;

import com.talsalio.superior.R;

class MenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    PurchaseItemDetailActivity activity;

    MenuItemListener(PurchaseItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().toString().contains("Back Date")) {
            new AlertDialog.Builder(activity.context)
                    .setTitle("Back Entry Date")
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setMessage("Are sure you want to change this sale's receipt date to a past date ?")
                    .setPositiveButton("Yes", new BackDateConfirmListener(this))
                    .setNegativeButton("No", null).create().show();
        } else if (item.getTitle().toString().contains("Delete")) {
            activity.confirmDelete(activity.purchaseId);
        }
        // Every item is reported as handled, including titles that match neither branch.
        return true;
    }
}
