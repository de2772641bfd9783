/*
 * Builds a replacement purchase line from the edit dialog's inputs and the static item's ids and
 * names, then updates that line in the local database.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.PurchaseItemParticulars;

import io.reactivex.functions.Action;

class SaveItemTask2 implements Action {
    EditPurchaseItemFragment fragment;

    SaveItemTask2(EditPurchaseItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() throws Exception {
        // Units are saved as typed text. The three prices go through Double.parseDouble, so an
        // empty or non-numeric price throws, and Completable.fromAction passes the error to the
        // observer instead of saving.
        PurchaseItemParticulars updatedItem = new PurchaseItemParticulars(EditPurchaseItemFragment.item.getId(),
                EditPurchaseItemFragment.item.getPurchaseId(), EditPurchaseItemFragment.item.getProductName(),
                EditPurchaseItemFragment.item.getProductId(), EditPurchaseItemFragment.item.getVariantName(),
                EditPurchaseItemFragment.item.getVariantId(),
                fragment.amountEdit.getText().toString(), Double.parseDouble(fragment.costEdit.getText().toString()),
                Double.parseDouble(fragment.retailPriceEdit.getText().toString()), Double.parseDouble(fragment.wholesalePriceEdit.getText().toString()));
        Local_Db.getInstance(EditPurchaseItemFragment.appContext).getPurchaseItemDao().updatePurchaseItem(updatedItem);
    }
}
