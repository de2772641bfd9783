/*
 * Inserts one order item for the activity's current order. It takes product id, name and retail
 * price from the picked product, units as typed, the location at the spinner's index, and slot 0
 * of the variation holders. When started by AddItemClickListener, it runs on an io thread.
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.models.OrderItems;

import io.reactivex.functions.Action;

class SaveOrderItemAction implements Action {

    final AddItemClickListener parent;

    SaveOrderItemAction(AddItemClickListener addItemClickListener) {
        parent = addItemClickListener;
    }

    @Override
    public void run() throws Exception {

        // With no location selected, the position is -1 and get throws; fromAction passes that to
        // SaveOrderItemObserver.onError.
        parent.activity.localDb.getOrderItemsDao().insert(
                new OrderItems(0,
                        parent.activity.selectedProduct.getId(),
                        parent.activity.selectedProduct.getName(),
                        parent.activity.orderNo,
                        parent.unitsInput.getText().toString(),
                        parent.activity.locations.get(parent.activity.locationSpinner.getSelectedItemPosition()).getId(),
                        false,
                        parent.activity.selectedProduct.getRetailPrice(),
                        parent.variationCodes[0],
                        parent.variationNames[0])
        );
    }
}
