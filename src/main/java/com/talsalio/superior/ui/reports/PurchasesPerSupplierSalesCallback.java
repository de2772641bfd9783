/*
 * Retrofit callback for a ProductSalesReport request tied to PurchasesPerSupplierReportActivity.
 * Only onFailure acts: it shows a no-connection message and then hides the progress bar.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.ProductSalesReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchasesPerSupplierSalesCallback implements Callback<ProductSalesReport> {
    final PurchasesPerSupplierReportActivity activity;

    PurchasesPerSupplierSalesCallback(PurchasesPerSupplierReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ProductSalesReport> call, Response<ProductSalesReport> response) {

    }

    @Override
    public void onFailure(Call<ProductSalesReport> call, Throwable t) {
        // Retrofit reaches onFailure when no HTTP response arrived, so any such failure is
        // presented as lost connectivity.
        activity.showError("You have no active Internet connection to access this report.Kindly connect and retry again");
        activity.progressBar.setVisibility(View.GONE);
    }
}
