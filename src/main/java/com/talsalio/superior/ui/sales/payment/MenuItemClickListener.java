/*
 * Routes the popup menu choice for one payment. Delete opens the adapter's delete dialog, and edit
 * passes the payment to validatePayment.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.MenuItem;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptPayment;

final class MenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    final ReceiptPaymentAdapter owner;
    final ReceiptPayment payment;

    MenuItemClickListener(ReceiptPaymentAdapter adapter, ReceiptPayment payment) {
        this.owner = adapter;
        this.payment = payment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null menu item throws instead of being treated as an unhandled click.
        if (menuItem == null) {
            throw new NullPointerException();
        }
        switch (menuItem.getItemId()) {
            case R.id.action_delete:
                ReceiptPaymentAdapter.access$showDeleteDialog(this.owner, this.payment);
                break;
            case R.id.action_edit:
                this.owner.validatePayment(this.payment);
                break;
        }
        // Returns true for every id, including ids that match neither case, so the click always
        // counts as consumed.
        return true;
    }
}
