package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;

import e.b.d.a_2;

/**
 * Loads the stock product for EditSaleFragment's static particular into owner.product. It relies
 * on the static context and particular being set beforehand.
 */
class ProductLoader implements a_2 {
    final EditSaleFragment owner;
    ProductLoader(EditSaleFragment editSaleFragment) {
        owner = editSaleFragment;
    }

    @Override
    public void run() throws Exception {
        owner.product =
                Local_Db.getInstance(EditSaleFragment.context).getStockDao()
                        .f(EditSaleFragment.particular.getProduct());
    }
}
