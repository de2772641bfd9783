package com.talsalio.superior.ui.stock.stocktaking;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import com.talsalio.superior.db.Local_Db;

class LoadProductsClickListener implements DialogInterface.OnClickListener {

    final StockTaking taking;

    LoadProductsClickListener(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loads all products, observed with the screen's lifecycle, so context must be a
        // LifecycleOwner.
        Local_Db.getInstance(taking.context).getProductDao().observeAllProducts()
                .observe((LifecycleOwner) taking.context, new ProductsLoadedObserver(this));
    }
}
