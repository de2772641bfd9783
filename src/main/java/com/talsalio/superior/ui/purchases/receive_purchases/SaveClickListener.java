package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PurchaseProductFragment fragment;

    SaveClickListener(PurchaseProductFragment purchaseProductFragment) {
        this.fragment = purchaseProductFragment;
    }

    @Override
    public void onClick(View view) {
        // saveItem returns before the background insert runs; SaveItemObserver closes the dialog
        // once the item is saved, and a failed check keeps it open.
        this.fragment.saveItem();
    }
}
