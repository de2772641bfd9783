/*
 * Turns the purchases-per-supplier response into the chart, the list and the total on
 * PurchasesPerSupplierReportActivity. Entries whose purchase amount parses to zero or less are
 * dropped before charting and listing, while the total comes straight from the response. Error
 * codes lead to the access dialog or an error message. The progress bar is hidden once at the end
 * of onResponse, whatever the outcome.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.PurchasesPerSupplier;
import com.talsalio.superior.models.PurchasesPerSupplierReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchasesPerSupplierResponseCallback implements Callback<PurchasesPerSupplierReport> {
    final PurchasesPerSupplierReportActivity activity;

    PurchasesPerSupplierResponseCallback(PurchasesPerSupplierReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PurchasesPerSupplierReport> call, Response<PurchasesPerSupplierReport> response) {
        if (response.isSuccessful()) {
            Log.e("Purchases Per Suppliers", "---Sales---\n " + response.body().getData().size());

            // A non-empty list reveals the chart even if every entry is later filtered out, in
            // which case the chart and the list receive an empty list.
            if (!response.body().getData().isEmpty()) {
                activity.barChart.setVisibility(View.VISIBLE);
                List<PurchasesPerSupplier> purchasesPerSupplierList = new ArrayList<>();
                for (PurchasesPerSupplier purchasesPerSupplier : response.body().getData()) {
                    // purchase is a string, so Float.valueOf throws NumberFormatException on
                    // non-numeric text. With values "0", "150.5" and "-3", only the "150.5" entry
                    // is kept.
                    if (Float.valueOf(purchasesPerSupplier.getPurchase()) > 0) {
                        purchasesPerSupplierList.add(purchasesPerSupplier);
                    }
                }
                activity.showChart(purchasesPerSupplierList);
                activity.showReportList(purchasesPerSupplierList);
                // The total is the response's own figure, not a sum of the kept entries.
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));
            } else {
                activity.showError("There is no <b>" + activity.reportTitle.getText().toString() + "</b> available");
            }
        } else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());

            // Only 401 opens the access dialog. Other error codes show an error message.
            if (response.code() == 401) {
                activity.showAccessDenied();
            } else {
                activity.showError("Unable to load this report. Kindly retry again");
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<PurchasesPerSupplierReport> call, Throwable t) {
        // Failure writes only a log line with the throwable's message; no view is changed.
        Log.e("Response ", "Failure : " + t.getMessage());
    }
}
