/*
 * Callback for a product sales report request made from GrossProfitPerProductReportActivity; when
 * the call fails, it shows a no-connection message through the activity's static error helper and
 * hides the progress bar.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.ProductSalesReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrossProfitProductSalesCallback implements Callback<ProductSalesReport> {

    final GrossProfitPerProductReportActivity activity;

    GrossProfitProductSalesCallback(final GrossProfitPerProductReportActivity activity) {
        this.activity = activity;

    }

    /**
     * Retrofit calls onFailure when the request cannot be sent or its reply cannot be read, not
     * for HTTP error codes, which is why the message speaks of the connection.
     */
    @Override
    public void onFailure(Call<ProductSalesReport> call, Throwable t) {

        GrossProfitPerProductReportActivity.callShowError(this.activity, "You have no active Internet connection to access this report.Kindly connect and retry again");
        this.activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(Call<ProductSalesReport> call, Response<ProductSalesReport> response) {



    }
}
