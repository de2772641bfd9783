/*
 * Retrofit callback for a ProductSalesReport request made on behalf of
 * CustomerSalesReportActivity. Only the failure path touches the activity: it shows a
 * no-connection message and then hides the progress bar.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.ProductSalesReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerSalesCallback implements Callback<ProductSalesReport> {
    final CustomerSalesReportActivity activity;

    CustomerSalesCallback(CustomerSalesReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ProductSalesReport> call, Response<ProductSalesReport> response) {

    }

    @Override
    public void onFailure(Call<ProductSalesReport> call, Throwable t) {
        // Retrofit calls onFailure when no HTTP response came back at all, so every such failure
        // is reported to the user as missing connectivity.
        activity.showError("You have no active Internet connection to access this report.Kindly connect and retry again");
        activity.progressBar.setVisibility(View.GONE);
    }
}
