/*
 * Switching the add-supplier toggle on opens the supplier picker for a result. Switching it off
 * clears the purchase's supplier and hides the supplier label.
 */
package com.talsalio.superior.ui.purchases;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.talsalio.superior.ui.supplier.SupplierActivity;

class AddSupplierToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PurchaseActivity activity;

    AddSupplierToggleListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Intent intent = new Intent(activity.context, SupplierActivity.class);
            activity.startActivityForResult(intent, activity.supplierRequestCode);
        } else {
            // With no supplier, buildAndSubmitPurchase takes one of its supplier-less PurchaseItem
            // branches.
            activity.selectedSupplier = null;
            activity.supplierText.setVisibility(View.GONE);
        }
    }
}
