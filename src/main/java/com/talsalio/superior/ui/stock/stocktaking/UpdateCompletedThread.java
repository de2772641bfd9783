/*
 * Background thread that writes the value 1 for the current product, or for its variant, through
 * the stock-taking DAO. It reads the activity's product and stored row through the observer chain,
 * so the database call stays off the main thread.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

class UpdateCompletedThread extends Thread {
    final CompletedProductsObserver observer;

    UpdateCompletedThread(CompletedProductsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        // With no Runnable target, Thread.run does nothing, so only the DAO call below does work.
        super.run();
        // The variant id "none" means the row is keyed by product id alone, which uses deleteById;
        // any other id goes to updateLocation with that variant.
        if (observer.listener.activity.stockProduct.getVariantId().equals("none")) {
            Local_Db.getInstance(observer.listener.activity.context).getStocksTakingDao()
                    .deleteById(1, observer.listener.activity.stockTaking.getProductId());
        } else {
            Local_Db.getInstance(observer.listener.activity.context).getStocksTakingDao()
                    .updateLocation(1, observer.listener.activity.stockTaking.getProductId(), observer.listener.activity.stockProduct.getVariantId());
        }
    }
}
