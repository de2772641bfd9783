/*
 * Turns a Retrofit product-sales report into the chart and list on ProductDetailsActivity. A
 * successful reply is filtered to rows with positive sales for the activity's current product. If
 * any rows remain, the chart and list are drawn for the stored date range; otherwise a no-sales
 * message replaces the chart. A network failure shows a connection message. Both callbacks hide
 * the progress bar as their last step.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.ProductSaleData;
import com.talsalio.superior.models.ProductSaleReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductSaleCallback implements Callback < ProductSaleReport > {

    final ProductDetailsActivity activity;
    /**
     * startDate and endDate are only passed through to showSalesList; this class never parses
     * them.
     */
    final String startDate;
    final String endDate;
    /**
     * Used only for the empty-report log line; the other log lines use fixed tags.
     */
    final String logTag ;

    ProductSaleCallback(ProductDetailsActivity activity, String startDate,String endDate, String tag) {
        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
        logTag = tag;
    }

    @Override
    public void onResponse(Call<ProductSaleReport> call, Response<ProductSaleReport> response) {

        if(response.isSuccessful()) {

            // An empty data list skips filtering entirely and goes straight to the no-sales
            // message below.
            if (!response.body().getData().isEmpty()) {

                // The chart is made visible before filtering and hidden again below if no row
                // survives the filter.
                activity.barChart.setVisibility(View.VISIBLE);
                activity.messageText.setVisibility(View.GONE);
                List<ProductSaleData> salesData =  new ArrayList<>();
                for(ProductSaleData data: response.body().getData()) {

                        // getSales must parse as a float; rows at or below zero, and rows of other
                        // products, are skipped.
                        if (Float.valueOf(data.getSales()) > 0 && data.getProduct().getId().equals(activity.product.getId())) {
                                salesData.add(data);
                            // Logs the running count each time a row is kept.
                            Log.e("Sales Per Product", "---Sales---\n "+salesData.size());
                        }

                }

                // Example: this product's rows with sales "5", "0" and "3", plus "8" for another
                // product, leave two entries, so the chart and list each get two rows.
                if(salesData.size() > 0){

                    //showSalesChart
                    activity.showSalesChart(salesData);
                    activity.showSalesList(salesData, startDate, endDate);
                    activity.messageText.setVisibility(View.GONE);
                } else {

                    activity.barChart.setVisibility(View.GONE);
                    activity.messageText.setVisibility(View.VISIBLE);
                    activity.messageText.setText("No sales data available for "+activity.product.getName());
                }
            }else {

                Log.e(logTag, "onResponse: no sales");
                activity.barChart.setVisibility(View.GONE);
                activity.messageText.setVisibility(View.VISIBLE);
                activity.messageText.setText("No sales data available for "+activity.product.getName());
            }

        }else {

            // A non-success code is only logged; the chart and message keep whatever state they
            // already had.
            Log.e("Response ", "onResponse: " + response.code()+" message "+response.message());
            int error = response.code();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ProductSaleReport> call, Throwable t) {

        Log.e("Response ", "Failure : " + t.getMessage());
        activity.progressBar.setVisibility(View.GONE);
        activity.messageText.setVisibility(View.VISIBLE);
        activity.messageText.setText("Oops!Check your internet connections.");

    }
}
