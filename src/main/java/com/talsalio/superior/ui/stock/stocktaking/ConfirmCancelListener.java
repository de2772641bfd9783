/*
 * Dialog handler that does not write anything itself. It subscribes a CompletedProductsObserver to
 * the live list of all products, so the write and the closing of the screen happen on that list's
 * first delivery.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import com.talsalio.superior.db.Local_Db;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final AddStockCountActivity activity;

    ConfirmCancelListener(AddStockCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context is cast to LifecycleOwner, so it must be the activity itself; the observer
        // then stops with that activity's lifecycle.
        Local_Db.getInstance(activity.context).getProductDao()
                .observeAllProducts().observe((LifecycleOwner) activity.context, new CompletedProductsObserver(this));
    }
}
