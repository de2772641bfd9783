/*
 * Handles the post sales button on the payment screen. With no payment it shows a snackbar. With
 * payments but a balance left, it asks whether to add that balance as customer debt. Otherwise it
 * shows the receipt summary, fetches data and queues a one-time upload.
 */
package com.talsalio.superior.ui.sales.payment;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.SalesPostWorker;

final class PostSalesClickListener implements View.OnClickListener {
    final PaymentActivity activity;

    PostSalesClickListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        // The paid amount must be above zero; exactly 0 falls through to the snackbar.
        if (this.activity.getPaidAmount() > 0.0f) {
            // A balance above zero holds the sale until the user answers; a zero or negative
            // balance, as after overpaying, goes straight to the summary.
            if (this.activity.getBalance() > 0.0f) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Pending Balance ");
                StringBuilder sb = new StringBuilder();
                sb.append("There is a balance of ");
                sb.append(CurrencyFormatter.getInstance().formatCurrency(this.activity.getBalance()));
                sb.append(".");
                sb.append("Do you what add it as a debt to this customer?");
                builder.setMessage(sb.toString());
                // YES hands over to AddDebtClickListener, which calls computeBalance(true); No
                // does nothing, so the sale stays unposted.
                builder.setPositiveButton("YES", new AddDebtClickListener(this));
                builder.setNegativeButton("No", NoOpClickListener.instance);
                Dialog dialog = builder.create();
                dialog.show();
                // Returning here keeps the summary and the upload from starting while the dialog
                // is open.
                return;
            }
            this.activity.showReceiptSummary();
            this.activity.fetchData();
            // Upload the sales once a network connection is available
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SalesPostWorker.class);
            requestBuilder.setConstraints(constraints);
            // The sales_post tag lets the queued SalesPostWorker request be looked up or cancelled
            // by tag through WorkManager.
            requestBuilder.addTag("sales_post");
            WorkRequest salePostWorkRequest = requestBuilder.build();
            // WorkManager holds the request until the device is connected, so a sale made offline
            // uploads later; each click enqueues a new request.
            WorkManager.getInstance(this.activity.getContext()).enqueue(salePostWorkRequest);
            return;
        }
        Snackbar snackbar = Snackbar.make(view, "No payment made.Kindly add a payment", Snackbar.LENGTH_SHORT);
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}
