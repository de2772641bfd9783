/*
 * Handles the daily sales request for DailySalesReport. A successful body fills the chart, list
 * and summary. An error code or failed request shows an error message or the access-denied dialog
 * instead. The progress bar is hidden at the end of both onResponse and onFailure.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.DailySales;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DailySalesResponseCallback implements Callback<DailySales> {
    final DailySalesReport  report;
    DailySalesResponseCallback( DailySalesReport  report){
        this.report=report;
    }

    @Override
    public void onResponse(Call<DailySales> call, Response<DailySales> response) {

        if (response.isSuccessful()) {

            // Only a non-empty list makes the chart visible and fills the sales list.
            if (!response.body().getData().isEmpty()) {

                report.chart.setVisibility(View.VISIBLE);
                report.showSalesList(response.body().getData());
                report.showSalesChart(response.body().getData());
                // The summary takes total sales and total gross profits from two separate objects
                // in the body.
                report.showSummary(response.body().getTotalSales().getTotalSale(), response.body().getTotalProfits().getTotalGrossProfits());

            } else {
                // With no data, the chart and summary are still drawn from the empty list. A
                // message built from the current report title follows.
                report.showSalesChart(response.body().getData());
                report.showSummary(response.body().getTotalSales().getTotalSale(), response.body().getTotalProfits().getTotalGrossProfits());
                report.showError("There is no <b>" + report.reportTitleText.getText().toString() + "</b> available");
            }
        } else {
            // Only 401 opens the access-denied dialog. Other error codes show an error message.
            if (response.code() == 401) {
                report.showAccessDenied();

            } else {
                report.showError("Unable to load this report. Kindly retry again");
            }
        }
        report.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<DailySales> call, Throwable t) {

        // Requests that end without any HTTP response come here, so the message points to the
        // connection.
        Log.e("Reports", "onFailure: " + t.getMessage());
        report.showError("You have no active Internet connection to access this report.Kindly connect and retry again");
        report.progressBar.setVisibility(View.GONE);

    }
}
