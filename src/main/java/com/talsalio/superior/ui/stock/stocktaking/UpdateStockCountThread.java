/*
 * Background thread started after a confirmed save. It writes the value 1 for the current product,
 * or for its variant, through the stock-taking DAO, reading the activity's state through the
 * observer chain.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

class UpdateStockCountThread extends Thread {
    final ProductsObserver observer;

    UpdateStockCountThread(ProductsObserver observer) {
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
