/*
 * Confirm handler that starts a new stock taking. It subscribes ProductsLoadedObserver to the full
 * product list; that observer takes the first delivery, fills the screen's product list and opens
 * location selection for a result.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;

import java.util.List;

class LoadProductsClickListener implements DialogInterface.OnClickListener {

    final StockTaking taking;

    LoadProductsClickListener(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loads all products once, observed with the screen's lifecycle, so context must be a
        // LifecycleOwner.
        LiveData<List<Products>> allProducts = Local_Db.getInstance(taking.context).getProductDao().observeAllProducts();
        // The observer receives the LiveData itself so it can unsubscribe after the first list
        // arrives.
        allProducts.observe((LifecycleOwner) taking.context, new ProductsLoadedObserver(this, allProducts));
    }
}
