package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.R;

class ReceiptMoreClickListener implements View.OnClickListener {
    final ReceiptsAdapter adapter;
    final int position;
    final float[] totals;
    ReceiptMoreClickListener(ReceiptsAdapter adapter, int position, float[] totals) {
        this.adapter = adapter;
        this.position = position;
        this.totals = totals;
    }

    @Override
    public void onClick(View v) {

        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        //adding click listener
        popupMenu.setOnMenuItemClickListener(new ReceiptMoreMenuListener(ReceiptMoreClickListener.this));
        //inflating menu from xml resource
        popupMenu.inflate(R.menu.menu_receipt_more);
        // Delete is offered only when this row's receipt has no payment (the tag ReceiptStatusObserver
        // sets). The menu resource must contain action_delete_receipt, or findItem returns null.
        if(Boolean.TRUE.equals(v.getTag())) {
            popupMenu.getMenu().findItem(R.id.action_delete_receipt).setVisible(false);
        }
        else{
            popupMenu.getMenu().findItem(R.id.action_delete_receipt).setVisible(true);

        }
        popupMenu.show();


    }
}
