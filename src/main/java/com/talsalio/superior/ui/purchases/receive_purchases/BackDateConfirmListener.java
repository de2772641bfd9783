package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.DialogInterface;

import com.talsalio.superior.ui.sales.BackEntryFragment;

/**
 * Confirming the back-date dialog opens BackEntryFragment for the activity's purchase id, under
 * the tag "backentrysales".
 */
class BackDateConfirmListener implements DialogInterface.OnClickListener {
    MenuItemListener menuListener;

    BackDateConfirmListener(MenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BackEntryFragment.newInstance(menuListener.activity.purchaseId)
                .show(menuListener.activity.getSupportFragmentManager(), "backentrysales");
    }
}
