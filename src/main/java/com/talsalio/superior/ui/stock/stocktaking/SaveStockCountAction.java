/*
 * Action that adds the entered count to the current count and writes the total for the product, or
 * for its variant. It reads both numbers from the activity's text views, so their text must parse
 * as floats.
 */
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
        int quantity = (int) (Float.valueOf(activity.currentCountText.getText().toString()) + Float.valueOf(activity.countInput.getText().toString()));

        // The variant id "none" marks a product without variants; those rows are keyed by product
        // id alone, others by product id and variant id.
        if (activity.stockProduct.getVariantId().equals("none")) {
            Local_Db.getInstance(activity.context).getStocksTakingDao()
                    .updateSyncStatus(quantity, activity.stockTaking.getProductId());
        } else {
            Local_Db.getInstance(activity.context).getStocksTakingDao()
                    .deleteByLocation(quantity, activity.stockTaking.getProductId(), activity.stockProduct.getVariantId());
        }
    }
}
