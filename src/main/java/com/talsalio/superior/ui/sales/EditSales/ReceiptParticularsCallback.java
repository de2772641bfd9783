/*
 * Handles the reply to a request for a receipt's line items. On success it shows them in the
 * particulars list and recomputes the screen's original total by summing each item's total string.
 * The progress bar is hidden on success, on an HTTP error and on a network failure. Only a network
 * failure shows a toast to the user.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talsalio.superior.models.ReceiptSalesParticulars;
import com.talsalio.superior.models.SalesReceiptParticulars;

import lib.toast.styled.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReceiptParticularsCallback implements Callback<SalesReceiptParticulars> {
    @Override
    public void onResponse(Call<SalesReceiptParticulars> call, Response<SalesReceiptParticulars> response) {
        if (response.isSuccessful()) {

            activity.getParticularRecyclerView().setAdapter(new ReceiptParticularsAdapter(response.body().getResults(), activity.getContext(), receiptNo));
            // Zeroed before the loop so that the total reflects only this response; each item
            // total must parse as a double, otherwise parseDouble throws before the progress bar
            // is hidden. For example, totals 120.0 and 30.5 give 150.5.
            activity.setOriginalTotal(0);
            for (ReceiptSalesParticulars receiptSalesParticulars : response.body().getResults()) {
                activity.setOriginalTotal(activity.getOriginalTotal() + Double.parseDouble(receiptSalesParticulars.getTotal()));
            }
            Log.e("Total Item Cost ", String.valueOf(activity.getOriginalTotal()));
            activity.getProgressBar().setVisibility(View.GONE);
        } else {

            activity.getProgressBar().setVisibility(View.GONE);
            Log.e("Response Success", "onResponse: " + response.code() + " message " + response.message());
        }
    }

    @Override
    public void onFailure(Call<SalesReceiptParticulars> call, Throwable t) {



        Log.e("Response ", "onFailure: " + t.getMessage());
        Toasty.error(activity.getContext(), "You do not have internet connection.", Toast.LENGTH_LONG, true).show();
        activity.getProgressBar().setVisibility(View.GONE);
    }
    ReceiptParticularsCallback(EditSalesActivity activity, String receiptNo) {

        this.activity = activity;
        this.receiptNo = receiptNo;

    }
    final EditSalesActivity activity;
    final String receiptNo;
}
