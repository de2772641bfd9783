/*
 * Dialog button handler that opens the AddProduct screen from the StockActivity held by the given
 * StockListCallback. It acts the same whichever button or dialog fired it.
 */
package com.talsalio.superior.ui.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalio.superior.ui.products.AddProduct;

class AddProductClickListener implements DialogInterface.OnClickListener {
    final StockListCallback owner;

    AddProductClickListener(StockListCallback stockListCallback) {
        owner = stockListCallback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.startActivity(new Intent(owner.activity, AddProduct.class));
    }
}
