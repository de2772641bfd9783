package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.DialogInterface;

/**
 * Confirming the back-date dialog opens PurchaseBackEntryFragment for the activity's purchase id, under
 * the tag "backentrysales".
 */
class BackDateConfirmListener implements DialogInterface.OnClickListener {
    MenuItemListener menuListener;

    BackDateConfirmListener(MenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PurchaseBackEntryFragment.newInstance(menuListener.activity.purchaseId)
                .show(menuListener.activity.getSupportFragmentManager(), "backentrysales");
    }
}
