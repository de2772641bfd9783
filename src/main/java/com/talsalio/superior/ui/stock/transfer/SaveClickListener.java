/*
 * Hands each click on the save button to the fragment's submitTransfer, which checks the amount
 * before anything is saved.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

class SaveClickListener implements android.view.View.OnClickListener {
    final TransferProductFragment fragment;

    SaveClickListener(TransferProductFragment transferProductFragment) {
        this.fragment = transferProductFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.submitTransfer();
    }
}
