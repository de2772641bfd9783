/*
 * Starts a new purchase from PurchasesActivity. Each tap generates a fresh id with IdGenerator and
 * opens AddPurchaseProductActivity with it as the purchase_id extra, so every tap begins a
 * separate purchase and never resumes an earlier one.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.utils.IdGenerator;

final class OpenAddProductClickListener implements View.OnClickListener {
    final PurchasesActivity activity;

    OpenAddProductClickListener(PurchasesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String purchaseId = IdGenerator.getInstance().generateUniqueId(1);
        Intent addPurchaseDetails = new Intent(activity, AddPurchaseProductActivity.class);
        addPurchaseDetails.putExtra("purchase_id", purchaseId);
        activity.startActivity(addPurchaseDetails);
    }
}
