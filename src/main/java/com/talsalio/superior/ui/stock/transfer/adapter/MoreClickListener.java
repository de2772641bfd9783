/*
 * Opens a popup menu anchored to the tapped view, built with the adapter's context from
 * menu_receipt_more, whose item clicks go to a ReceiptMenuItemListener holding this listener as
 * its back-reference.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.R;

class MoreClickListener implements View.OnClickListener {
    final StockTransferAdapter adapter;

    MoreClickListener(StockTransferAdapter stockTransferAdapter) {
        this.adapter = stockTransferAdapter;
    }

    @Override 
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.adapter.context, view);
        popupMenu.setOnMenuItemClickListener(new ReceiptMenuItemListener(this));
        popupMenu.inflate(R.menu.menu_receipt_more);
        popupMenu.show();
    }
}
