/*
 * Confirms deletion of a local order. The database delete runs on a DeleteOrderThread, while the
 * success toast, the removal from the adapter list and a full refresh happen at once on the
 * calling thread, without waiting for the delete to finish.
 */
package com.talsalio.superior.ui.orders;

import android.content.DialogInterface;
import android.widget.Toast;

import lib.toast.styled.Toasty;

class DeleteOrderListener implements DialogInterface.OnClickListener {
    final LocalOrdersAdapter adapter;
    final String orderId;
    final String orderNo;
    final int position;

    DeleteOrderListener(LocalOrdersAdapter localOrdersAdapter, String orderId, String orderNo, int pos) {
        adapter = localOrdersAdapter;
        this.orderId = orderId;
        this.orderNo = orderNo;
        position = pos;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        new DeleteOrderThread(DeleteOrderListener.this).start();
        Toasty.success(adapter.context, "You have Successfully deleted order " + orderNo + " ", Toast.LENGTH_SHORT, true).show();
        adapter.orders.remove(position);
        adapter.notifyDataSetChanged();
    }
}
