/*
 * Handles the reply to one invoice settlement request. On failure or a non-success reply, it hides
 * the progress bar, shows the settle button again and toasts a message. On success, it marks the
 * button Settled and disables it, lowers the adapter's remaining deposit by the amount and reloads
 * the debtor details two seconds later.
 */
package com.talsalio.superior.ui.credit;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SettleInvoiceCallback implements Callback<Void> {
    final UnsettledInvoicesAdapter adapter;
    final String invoiceNo;
    final float amount;
    final ProgressBar progressBar;
    final Button settleButton;

    SettleInvoiceCallback(UnsettledInvoicesAdapter adapter, String invoiceNo, float amount, ProgressBar progressBar, Button settleButton) {
        this.adapter = adapter;
        this.invoiceNo = invoiceNo;
        this.amount = amount;
        this.progressBar = progressBar;
        this.settleButton = settleButton;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable throwable) {
        Log.e("Settle Failed","onFailure: " + throwable.getMessage());
        this.progressBar.setVisibility(View.GONE);
        this.settleButton.setVisibility(View.VISIBLE);
        this.adapter.showMessage("Settling of this Invoice Failed.Check your Internet connections and try again");
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
           Log.e("Success","onResponse: ");
           // The amount is a float, so 500 appears as "500.0" in this message.
           this.adapter.showMessage("Invoice No " + invoiceNo + "settled successfully by Ksh " + amount);
           this.progressBar.setVisibility(View.GONE);
            this.settleButton.setVisibility(View.VISIBLE);
            settleButton.setText("Settled");
            settleButton.setTextColor(Color.YELLOW);
            settleButton.setEnabled(false);
            adapter.depositAmount -= amount; // the deposit left for other invoices until the reload
            // The Handler uses the current thread's looper, and Retrofit on Android delivers
            // callbacks on the main thread, so the reload runs there.
            Handler handle = new Handler();
            handle.postDelayed(new ReloadDebtorInfoRunnable(this), 2000L);
        } else {

            try {
                // The error body is read as a string only for the log. The IOException it can
                // throw is caught, so the UI reset below still runs.
                Log.e("Settling Debt Error ","onResponse: " + response.code()+" Message "+response.message() + " " + response.errorBody().string() );
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.progressBar.setVisibility(View.GONE);
            this.settleButton.setVisibility(View.VISIBLE);
            this.adapter.showMessage("Settling of this Invoice Failed.Kindly try again");
        }

    }
}
