/*
 * RxJava Action that looks up a product by name in the local database and stores it in the
 * fragment's product field. It reads EditSaleFragment's static context and particular, so both
 * must be set before it runs. The stored product is what AddItemObserver later applies on
 * completion.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

class ProductLoader implements Action {
    final EditSaleFragment owner;
    ProductLoader(EditSaleFragment editSaleFragment) {
        owner = editSaleFragment;
    }

    @Override
    public void run() throws Exception {
        owner.product =
                Local_Db.getInstance(EditSaleFragment.context).getProductDao()
                        .findProductByName(EditSaleFragment.particular.getProduct());
    }
}
