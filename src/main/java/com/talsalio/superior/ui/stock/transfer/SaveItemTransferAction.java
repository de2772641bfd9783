/*
 * Inserts one ItemTransfer row for the fragment's product, with the typed amount and the shared
 * transfer id, when run as a Completable action.
 */
package com.talsalio.superior.ui.stock.transfer;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ItemTransfer;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

class SaveItemTransferAction implements Action {
    final TransferProductFragment fragment;

    SaveItemTransferAction(TransferProductFragment transferProductFragment) {
        this.fragment = transferProductFragment;
    }

    @Override
    public void run() throws Exception {
        // Product and transferId come from the static fields set by newInstance; a non-numeric
        // amount makes parseDouble throw, which the Completable reports as an error.
        Local_Db.getInstance(TransferProductFragment.context).getItemTransferDao().insertItemTransfer(new ItemTransfer(IdGenerator.getInstance().generateUniqueId(1), "", TransferProductFragment.stock.getProduct().getId(), TransferProductFragment.stock.getProduct().getName(), Double.parseDouble(this.fragment.amountEdit.getText().toString()), TransferProductFragment.transferId));
    }
}
