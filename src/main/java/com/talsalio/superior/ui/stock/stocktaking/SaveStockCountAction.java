package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

class SaveStockCountAction implements Action {
    final AddStockCountActivity activity;

    SaveStockCountAction(AddStockCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        // Current count plus the newly entered count
        int quantity = (int) (Float.valueOf(activity.currentCountView.getText().toString()) + Float.valueOf(activity.newCountView.getText().toString()));

        // The variant id "none" marks a product without variants, so the quantity is written on
        // the product row instead.
        if (activity.selectedStock.getVariantId().equals("none")) {
            Local_Db.getInstance(activity.context).getSupplierDao()
                    .updateQuantity(quantity, activity.stocksTaking.getProductId());
        } else {
            Local_Db.getInstance(activity.context).getSupplierDao()
                    .updateVariantQuantity(quantity, activity.stocksTaking.getProductId(), activity.selectedStock.getVariantId());
        }
    }
}
