/*
 * Shows the transfer summary when the loading Completable finishes, using the items and transfer
 * already stored on the dialog; errors are only logged.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.util.Log;

import com.talsalio.superior.models.StockItemTransfer;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TransferCompleteObserver implements CompletableObserver {
    final TransferSuccessDialog owner;

    TransferCompleteObserver(TransferSuccessDialog transferSuccessDialog) {
        this.owner = transferSuccessDialog;
    }

    @Override
    public void onComplete() {
        // Both values are read at completion, so they reflect what was stored through
        // setTransferItems and setStockTransfer before then; the item list is passed on unchecked.
        List transferItems = this.owner.getTransferItems();
        StockItemTransfer stockTransfer = this.owner.getStockTransfer();
        if (stockTransfer != null) {
            this.owner.showSummary(transferItems, stockTransfer);
        } else {
            // A missing stock transfer throws a NullPointerException, and no summary is shown.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Error ", " the error is " + e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription joins the dialog's disposables so it can be disposed with them.
        this.owner.getDisposables().add(disposable);
    }
}
