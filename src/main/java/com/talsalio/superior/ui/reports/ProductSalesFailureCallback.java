/*
 * Callback for a ProductSalesReport request. On a transport failure it shows the no-connection
 * message through the activity's showError, which swaps in the error layout, and then hides the
 * activity's progress bar.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.ProductSalesReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductSalesFailureCallback implements Callback<ProductSalesReport> {
    final ProductSalesReportActivity activity;
    ProductSalesFailureCallback(ProductSalesReportActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ProductSalesReport> call, Throwable t) {
        activity.showError("You have no active Internet connection to access this report." +
                "Kindly connect and retry again");
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ProductSalesReport> call, Response<ProductSalesReport> response) {

    }
}
