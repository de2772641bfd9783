/*
 * Looks up the product whose id matches the static EditPurchaseItemFragment.item and stores it in
 * the fragment's product field. As an RxJava Action, it runs on whatever scheduler its Completable
 * is subscribed on.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

class LoadItemTask implements Action {
    final EditPurchaseItemFragment fragment;

    LoadItemTask(EditPurchaseItemFragment editPurchaseItemFragment) {
        this.fragment = editPurchaseItemFragment;
    }

    @Override
    public void run() throws Exception {
        this.fragment.product = Local_Db.getInstance(EditPurchaseItemFragment.appContext).getProductDao().findProductById(EditPurchaseItemFragment.item.getProductId());
    }
}
