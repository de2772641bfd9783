/*
 * Applies the user sales response to UserSalesReportActivity. A successful body fills the chart,
 * list and total. An empty body also shows a message with the report title. A 401 opens access
 * denied and other codes show an error. The progress bar is hidden after any HTTP response.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.UserSaleReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserSalesResponseCallback implements Callback<UserSaleReport> {

    final UserSalesReportActivity  activity;
    UserSalesResponseCallback( UserSalesReportActivity  activity){

        this.activity=activity;

    }

    @Override
    public void onResponse(Call<UserSaleReport> call, Response<UserSaleReport> response) {
        if(response.isSuccessful()){

            if(response.body().getData().size()>0){
                // There is data
                activity.chart.setVisibility(View.VISIBLE);
              activity.showChart(response.body().getData());
                activity.showList(response.body().getData());
                // The total comes as a string and is parsed with Float.valueOf, so a non-numeric
                // value throws NumberFormatException here.
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));

            }else{
                // The empty data is still passed to the chart, list and total before the no-data
                // message is shown.
                activity.   showChart(response.body().getData());
                activity. showList(response.body().getData());
                activity. showTotalSales(Float.valueOf(response.body().getTotal()));

                activity.showError("There is no <b>"+activity.reportTitle.getText().toString()+"</b> available");

            }

        }else {
            // Code and message are logged before branching, so a 401 is logged too.
            Log.e("Response ", "onResponse: "+response.code()+" message "+response.message());
            // Only 401 opens the access-denied dialog. Other codes show an error message.
            if(response.code()==401){

                activity.showAccessDenied();

            }else{
                activity.showError("Unable to load this report. Kindly retry again");
            }

        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<UserSaleReport> call, Throwable t) {
        Log.e("Response ", "Failure : "+t.getMessage());

    }
}
