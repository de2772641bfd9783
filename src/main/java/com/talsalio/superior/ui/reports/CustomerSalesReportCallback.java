/*
 * Handles the customer sales report response for CustomerSalesReportActivity. A successful,
 * non-empty result is narrowed to customers with positive sales and then passed to the activity's
 * chart, list and total. An empty result, or an HTTP error, shows an error message instead. The
 * progress bar is hidden at the end of every received response, but a transport failure is only
 * logged.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.CustomerSaleData;
import com.talsalio.superior.models.CustomerSaleReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerSalesReportCallback implements Callback<CustomerSaleReport> {
    final CustomerSalesReportActivity activity;

    CustomerSalesReportCallback(CustomerSalesReportActivity customerSalesReportActivity) {
        activity = customerSalesReportActivity;
    }

    @Override
    public void onFailure(Call<CustomerSaleReport> call, Throwable t) {
        Log.e("Response ", "Failure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<CustomerSaleReport> call, Response<CustomerSaleReport> response) {
        if (response.isSuccessful()) {

            // Logs the raw row count, taken before rows with zero sales are dropped.
            Log.e("Sales Per Product", "---Sales---\n " + response.body().getData().size());

            if (!response.body().getData().isEmpty()) {
                activity.barChart.setVisibility(View.VISIBLE);
                List<CustomerSaleData> customerSaleList = new ArrayList<>();

                for (CustomerSaleData customerSaleData : response.body().getData()) {
                    // Keeps only rows whose sales value is above zero: with rows of 0 and 250, the
                    // chart and list get just the 250 row, and if every row is zero they get an
                    // empty list while the chart stays visible.
                    if (Float.valueOf(customerSaleData.getSales()) > 0) {

                        customerSaleList.add(customerSaleData);
                    }
                }


                activity.showBarChart(customerSaleList);
                activity.showCustomerList(customerSaleList);
                // The total comes from the report's own total field, not from a sum of the
                // filtered rows, so it can include rows the chart leaves out.
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));

            } else {
                // The report title is wrapped in bold tags inside the message.
                activity.showError("There is no <b>" + activity.reportTitleText.getText().toString() + "</b> available");
            }

        } else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());
            // Only 401 shows the access dialog; other codes show an error message.
            if (response.code() == 401) {
                activity.showAccessDeniedDialog();
            } else {
                activity.showError("Unable to load this report. Kindly retry again");
            }
        }

        activity.progressBar.setVisibility(View.GONE);
    }

}
