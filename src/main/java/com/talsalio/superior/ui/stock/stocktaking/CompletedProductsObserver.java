/*
 * Waits for the live product list to deliver a value, then starts a background stock-taking write
 * and closes the activity. Each further delivery that arrives before the activity is gone repeats
 * both steps.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Products;

import java.util.List;

class CompletedProductsObserver implements Observer<List<Products>> {
    final ConfirmCancelListener listener;

    CompletedProductsObserver(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(List<Products> updates) {
        new UpdateCompletedThread(this).start();

        listener.activity.finish();
    }
}
