/*
 * Takes the MpesaPaymentsReport result that MpesaPaymentReportActivity.loadTransactions enqueues
 * and pushes it back into that activity. A successful non-empty response is filtered to payments
 * with positive amounts before the list and the reported total are shown. An empty one still shows
 * the list and total, then a no-data message built from the current report title. HTTP errors show
 * either the access dialog or a retry message, and every path hides the progress bar.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.MpesaPaymentData;
import com.talsalio.superior.models.MpesaPaymentsReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MpesaPaymentCallback implements Callback<MpesaPaymentsReport> {
    final MpesaPaymentReportActivity activity;
    MpesaPaymentCallback(MpesaPaymentReportActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<MpesaPaymentsReport> call, Throwable t) {
        activity.showError("You have no active Internet connection to access this report."+
                "Kindly connect and retry again");
        activity.progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onResponse(Call<MpesaPaymentsReport> call, Response<MpesaPaymentsReport> response) {
        if(response.isSuccessful()){
            if(!response.body().getData().isEmpty()){
                /* Keep only payments with an amount above zero*/
                List<MpesaPaymentData> paymentsData = new ArrayList<>();
                for(MpesaPaymentData data : response.body().getData()){
                    if(Float.valueOf(data.getAmount())>0){
                        paymentsData.add(data);
                    }
                }

                activity.showTransactions(paymentsData);
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));
            }
            else{
                // The empty list still goes to showTransactions so that a new adapter replaces
                // rows from an earlier range.
                activity.showTransactions(response.body().getData());
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));
                activity.showError("There is no <b>" + activity.reportTitleView.getText().toString() + "</b> available");
            }

        }
        else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());
            // Only a 401 opens the access dialog. Other error codes show an error message.
            if (response.code() == 401) {
                activity.showAccessDenied();
            } else {
                activity.showError("Unable to load this report. Kindly retry again");
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
