/*
 * Background thread that deletes the product with the callback's id from the local database,
 * taking both context and id from that callback.
 */
package com.talsalio.superior.ui.products;

import com.talsalio.superior.db.Local_Db;

class DeleteLocalProductThread extends Thread {
    DeleteLocalProductThread(ProductDeleteCallback callback) {
        this.callback = callback;
    }

    final ProductDeleteCallback callback;

    @Override
    public void run() {
        Local_Db db = Local_Db.getInstance(callback.activity.context);
        db.getProductDao().deleteProduct(callback.productId);
    }
}
