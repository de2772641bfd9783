/*
 * Action that reads the stock row for the product currently on the details screen from the local
 * database and stores it in the activity's stock field, where ProductStockObserver reads it.
 */
package com.talsalio.superior.ui.products;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

class ProductDetailsStockLoader implements Action {
    final ProductDetailsActivity activity;


    ProductDetailsStockLoader(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        activity.stock = Local_Db.getInstance(activity.context).getStockDao().getByProductId(activity.product.getId());
    }
}
