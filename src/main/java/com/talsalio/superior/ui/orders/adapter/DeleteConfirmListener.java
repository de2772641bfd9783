/*
 * Handles Yes in OrdersAdapter's delete dialog. It starts a DeleteOrderThread that deletes orderNo
 * from the local database, then, without waiting for that thread, shows a success toast, removes
 * the row at position from the adapter's list and rebinds every row.
 */
package com.talsalio.superior.ui.orders.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteConfirmListener implements DialogInterface.OnClickListener{

    final OrdersAdapter adapter;
    final String orderNo;
    final String orderName;
    final int position;

    DeleteConfirmListener(OrdersAdapter adapter, String orderNo, String name, int position){

        this.adapter=adapter;
        this.orderNo=orderNo;
        this.orderName=name;
        this.position=position;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        (new DeleteOrderThread(DeleteConfirmListener.this)).start();

        lib.toast.styled.Toasty.success(adapter.context, "You have Successfully deleted order "+orderName+" ", Toast.LENGTH_SHORT,true).show();
        this.adapter.orders.remove(position);

        adapter.notifyDataSetChanged();
    }
}
