/*
 * Runs when the user confirms the receive dialog. It builds the API client from the transit
 * adapter's context and enqueues a confirmTransfer call with API version "v1", the stored token
 * and the id of the transit item at the clicked position. It then hands the asynchronous reply,
 * together with the dialog, to ReceiveCallback.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.DialogInterface;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.utils.TokenProvider;

public final class ReceiveDialogClickListener implements DialogInterface.OnClickListener {
    final TransitItemClickListener itemListener;

    ReceiveDialogClickListener(TransitItemClickListener transitItemClickListener) {
        this.itemListener = transitItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        RetrofitProvider.getClient(this.itemListener.adapter.getContext()).create(SuperiorApi.class).confirmTransfer("v1", new TokenProvider().getToken(this.itemListener.adapter.getContext()), String.valueOf(this.itemListener.adapter.getItems().get(this.itemListener.position).getId())).enqueue(new ReceiveCallback(this, dialogInterface));
    }
}
