/*
 * Runs when the live product list delivers a value, after the save dialog was confirmed. It starts
 * the background write and then closes the activity.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Products;

import java.util.List;

class ProductsObserver implements Observer<List<Products>> {
    final ConfirmSaveListener listener;

    ProductsObserver(ConfirmSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(List<Products> updates) {
        // Reads the row last stored by the activity's stock-taking observer; a current count of 0
        // or below skips the write and only closes the screen.
        if (listener.activity.stockTaking.getNewQuantity() > 0) {
            new UpdateStockCountThread(this).start();
        }

        listener.activity.finish();
    }
}
