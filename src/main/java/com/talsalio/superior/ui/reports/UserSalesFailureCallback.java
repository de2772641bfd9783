/*
 * Handles a product sales report request for UserSalesReportActivity that ends without an HTTP
 * response. It shows a connection message through the activity.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.ProductSalesReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserSalesFailureCallback implements Callback<ProductSalesReport> {

    final UserSalesReportActivity  activity;
    UserSalesFailureCallback( UserSalesReportActivity  activity){

        this.activity=activity;

    }
    @Override
    public void onResponse(Call<ProductSalesReport> call, Response<ProductSalesReport> response) {



    }

    @Override
    public void onFailure(Call<ProductSalesReport> call, Throwable t) {
        activity .showError("You have no active Internet connection to access this report.Kindly connect and retry again");
        // Hiding the progress bar after the message ends the loading state for the failed request.
        activity.  progressBar.setVisibility(View.GONE);

    }
}
