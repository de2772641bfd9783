/*
 * Handles the server reply to a confirm-transfer request started from the receive dialog. It
 * reaches the transit adapter through the dialog listener and its item listener to get a context
 * for toasts. On failure it shows a connection message, logs the cause and closes the dialog. On a
 * response it reports success or failure and closes the dialog, and on success it also asks the
 * hosting StockInTransitActivity to reload its list.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.ui.stock.transfer.StockInTransitActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReceiveCallback implements Callback<Void> {
    final ReceiveDialogClickListener dialogListener;
    final DialogInterface dialog;

    ReceiveCallback(ReceiveDialogClickListener receiveDialogClickListener, DialogInterface dialogInterface) {
        this.dialogListener = receiveDialogClickListener;
        this.dialog = dialogInterface;
    }

    
    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Toast.makeText(this.dialogListener.itemListener.adapter.getContext(), "Failed.Check Internet Connection", Toast.LENGTH_SHORT).show();
        // String.valueOf writes "null" when the throwable carries no message.
        Log.e("Receive Failure", String.valueOf(t.getMessage()));
        this.dialog.dismiss();
    }

    
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            this.dialog.dismiss();
            Toast.makeText(this.dialogListener.itemListener.adapter.getContext(), "Received successfully", Toast.LENGTH_SHORT).show();
            // This cast requires the adapter's context to be a StockInTransitActivity.
            StockInTransitActivity stockInTransitActivity = (StockInTransitActivity) this.dialogListener.itemListener.adapter.getContext();
            stockInTransitActivity.fetchStockInTransit();
        } else {
            Toast.makeText(this.dialogListener.itemListener.adapter.getContext(), "Failed.Try again", Toast.LENGTH_SHORT).show();
        }
        // This dismiss also covers the unsuccessful branch, which has no dismiss of its own.
        this.dialog.dismiss();
    }
}
