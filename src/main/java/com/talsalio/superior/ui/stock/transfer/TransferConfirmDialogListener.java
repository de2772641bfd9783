/*
 * Completes a transfer once the confirm dialog's button is pressed: it marks the transfer complete
 * in a coroutine, shows the summary, queues a TransferPostWorker upload that waits for a network
 * connection, and shows a success toast.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.content.DialogInterface;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.talsalio.superior.utils.TransferPostWorker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

final class TransferConfirmDialogListener implements DialogInterface.OnClickListener {
    final TransferItemDetailsActivity activity;

    TransferConfirmDialogListener(TransferItemDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // markTransferComplete (TransferItemCompleteCoroutine.kt) marks the transfer complete in the background.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TransferItemCompleteCoroutineKt.markTransferComplete(activity, cont));
        // The summary is shown at once, without waiting for the coroutine.
        this.activity.showTransferSummary();
        // With the CONNECTED constraint the worker runs only once the device has a network
        // connection; WorkManager keeps the request queued until then.
        Constraints constraints = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest.Builder requestBuilder = (new OneTimeWorkRequest.Builder(TransferPostWorker.class)).setConstraints(constraints);
        // The "transfer_post" tag lets other code find or cancel these requests as a group.
        requestBuilder.addTag("transfer_post");
        WorkRequest request = requestBuilder.build();
        WorkManager workManager = WorkManager.getInstance(this.activity);
        workManager.enqueue(request);

        // Uses whatever the to-location field shows; a field reading Main Store gives "Items
        // transfered to Main Store successfully!".
        StringBuilder message = (new StringBuilder()).append("Items transfered to ").append(this.activity.getTxtToLocation().getText()).append(" successfully!");


    this.activity.showToast(message.toString());
    }
}
