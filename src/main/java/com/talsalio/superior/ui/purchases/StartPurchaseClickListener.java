package com.talsalio.superior.ui.purchases;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Action Listener for the positive button of the AlertDialog shown when no purchases are found
 * Opens the purchase activity
 */
class StartPurchaseClickListener implements DialogInterface.OnClickListener {
    final PurchasesResponseCallback owner;

    StartPurchaseClickListener(PurchasesResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This activity is not finished here, so it stays on the back stack under
        // PurchaseActivity.
        owner.activity.startActivity(new Intent(owner.activity.context, PurchaseActivity.class));
    }
}
