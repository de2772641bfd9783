/*
 * Reacts only to transport failures of a product sales report call made for
 * PurchasesPerProductReportActivity, showing a no-connection error and hiding the progress bar. A
 * received response, whether success or HTTP error, is left untouched.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.ProductSalesReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchasesPerProductFailureCallback implements Callback<ProductSalesReport> {
    final PurchasesPerProductReportActivity activity;

    PurchasesPerProductFailureCallback(PurchasesPerProductReportActivity purchasesPerProductReportActivity) {
        activity = purchasesPerProductReportActivity;
    }

    @Override
    public void onFailure(Call<ProductSalesReport> call, Throwable t) {
        activity.showError("You have no active Internet connection to access this report.Kindly connect and retry again");

        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Responses of any status do nothing here.
     */
    @Override
    public void onResponse(Call<ProductSalesReport> call, Response<ProductSalesReport> response) {

    }
}
