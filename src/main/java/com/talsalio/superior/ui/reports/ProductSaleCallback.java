/*
 * Handles the ProductSaleReport response for ProductSalesReportActivity. A successful response
 * with data reveals the bar chart and keeps the entries whose sales are above zero. That one
 * filtered list feeds both the chart and the list, and then the reported total is shown. An empty
 * response shows a no-data message, and HTTP errors show the access dialog or a retry message.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.ProductSaleData;
import com.talsalio.superior.models.ProductSaleReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductSaleCallback implements Callback<ProductSaleReport> {
    final ProductSalesReportActivity activity;
    ProductSaleCallback(ProductSalesReportActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<ProductSaleReport> call, Throwable t) {
        // A transport failure is only logged, so the progress bar and the error view are left as
        // they were.
        Log.e("Response ", "Failure : " + t.getMessage());
    }
    @Override
    public void onResponse(Call<ProductSaleReport> call, Response<ProductSaleReport> response) {
        if(response.isSuccessful()){
            Log.e("Sales Per Product", "---Sales---\n "
                    + response.body().getData().size());
            if (!response.body().getData().isEmpty()){
                activity.barChart.setVisibility(View.VISIBLE);

                /*
                 * Keep only products with sales above zero
                 * in a new list
                 * */
                List<ProductSaleData> salesData = new ArrayList<>();
                for(ProductSaleData data : response.body().getData()){
                    if(Float.valueOf(data.getSales())>0){
                        salesData.add(data);
                    }
                }
                activity.showChart(salesData);
                activity.showList(salesData);
                // The total comes from the report's own total field, not from a sum of the
                // filtered entries.
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));
            }
            else{
                activity.showError("There is no <b>" + activity.reportTitle.getText().toString() + "</b> available");
            }

        }
        else {

            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());
            // Only a 401 opens the access dialog. Other codes show an error message.
            if (response.code() == 401) {
                activity.showAccessDenied();
            } else {
                activity.showError("Unable to load this report. Kindly retry again");
            }
        }
        // Runs after both branches, so the bar is hidden for success and for HTTP errors alike.
        activity.progressBar.setVisibility(View.GONE);
    }
}
