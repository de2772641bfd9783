/*
 * Dispatches a click in a payment's popup menu. Delete opens the adapter's confirmation dialog for
 * the captured payment, and edit calls onEditPayment with it. Any other item id does nothing.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchasePayment;

final class PaymentMenuListener implements PopupMenu.OnMenuItemClickListener {
    final PurchasePayment payment;
    final PaymentsAdapter adapter;

    PaymentMenuListener(PaymentsAdapter adapter, PurchasePayment payment) {
        this.adapter = adapter;
        this.payment = payment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        switch(it.getItemId()) {
            case R.id.action_delete:
                PaymentsAdapter.deletePayment(this.adapter, this.payment);
                break;
            case R.id.action_edit:
                this.adapter.onEditPayment(this.payment);
                break;
        }

        // Returns true for every item, including unknown ids, so each click counts as handled.
        return true;
    }
}
