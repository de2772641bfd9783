/*
 * Inserts one purchase item built from the product dialog's statics and fields. It runs when its
 * Completable subscribes on the io thread. It creates a new item id and links the item to the
 * static purchase reference and product.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

class SaveItemTask implements Action {
    final PurchaseProductFragment fragment;

    SaveItemTask(PurchaseProductFragment purchaseProductFragment) {
        this.fragment = purchaseProductFragment;
    }

    @Override
    public void run() throws Exception {
        // Units are stored as the raw text. Cost, retail and wholesale are parsed to doubles, so
        // "150" becomes 150.0. An empty or non-numeric price throws, which ends the Completable in
        // SaveItemObserver.onError.
        Local_Db.getInstance(PurchaseProductFragment.context).getPurchaseItemDao().insertPurchaseItem(new PurchaseItemParticulars(IdGenerator.getInstance().generateUniqueId(1), PurchaseProductFragment.purchaseReference, PurchaseProductFragment.product.getName(), PurchaseProductFragment.product.getId(), this.fragment.variationId, this.fragment.variationCode, this.fragment.amountField.getText().toString(), Double.parseDouble(this.fragment.costField.getText().toString()), Double.parseDouble(this.fragment.retailPriceField.getText().toString()), Double.parseDouble(this.fragment.wholesalePriceField.getText().toString())));
    }
}
