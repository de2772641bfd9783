package com.talsalio.superior.ui.stock.transfer;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

/**
 * Loads the transfer items and the stock transfer for one transfer id (productCode) and stores
 * both on the dialog for a later summary.
 */
final class ReloadTransferAction implements Action {
    final TransferSuccessDialog owner;
    final String productCode;

    ReloadTransferAction(TransferSuccessDialog transferSuccessDialog, String productCode) {
        this.owner = transferSuccessDialog;
        this.productCode = productCode;
    }

    @Override
    public final void run() {
        // Both lookups use the same transfer id, so the items and the transfer shown together
        // belong to one transfer.
        this.owner.setTransferItems(Local_Db.getInstance(this.owner.getContext()).getItemTransferDao().findItemTransfers(this.productCode));
        this.owner.setStockTransfer(Local_Db.getInstance(this.owner.getContext()).getStockItemTransferDao().getById(this.productCode));
    }
}
