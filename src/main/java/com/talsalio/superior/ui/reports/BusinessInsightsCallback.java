/*
 * Fills BusinessInsightsActivity's package-visible views from the Insights response. On success
 * the body is kept in activity.insights, the stock, product and today's-sales figures are set as
 * text, and the seven-day sales chart is drawn when that series exists. A transport failure
 * dismisses the progress dialog, shows a toast and finishes the activity. An HTTP error dismisses
 * the dialog and, only for 403, shows the access-denied dialog.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;

import com.talsalio.superior.models.Insights;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessInsightsCallback implements Callback<Insights> {
    final BusinessInsightsActivity activity;

    BusinessInsightsCallback(BusinessInsightsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<Insights> call, Throwable t) {
        // Failure ends the screen: the dialog is dismissed before finish so it does not outlive
        // the activity.
        activity.progressDialog.dismiss();
        activity.showToast("Error occured,check your internet connections and try again");
        activity.finish();
    }

    @Override
    public void onResponse(Call<Insights> call, Response<Insights> response) {
        if (response.isSuccessful()) {
            activity.insights = response.body();
            Log.e("Data", "onResponse: " + activity.insights.getStock().getOutStock());
            activity.totalCustomersLastWeekText.setText(String.valueOf(activity.insights.getTotalCustomersLastWeek()));
            activity.productCategoriesText.setText(String.valueOf(activity.insights.getProducts().getTotalCategories()));
            activity.inStockText.setText(String.valueOf(activity.insights.getStock().getInStock()));
            activity.outOfStockText.setText(String.valueOf(activity.insights.getStock().getOutStock()));
            activity.belowStockLimitText.setText(String.valueOf(activity.insights.getStock().getBelow()));
            activity.totalStockUnitsText.setText(String.valueOf(activity.insights.getStock().getTotalStockUnits()));
            activity.totalProductsText.setText(String.valueOf(activity.insights.getProducts().getTotalProducts()));
            activity.progressDialog.dismiss();
            // Money figures get a currency prefix, while counts are plain numbers from
            // String.valueOf.
            activity.totalCostText.setText("Ksh " + String.valueOf(activity.insights.getTodaySales().getTotalSales()));
            activity.topSellingProductText.setText(activity.insights.getTodaySales().getTopSellingProduct());
            activity.profitText.setText("Ksh " + String.valueOf(activity.insights.getTodaySales().getProfits()));
            activity.totalUnitsText.setText(String.valueOf(activity.insights.getTodaySales().getTotalSoldUnits()));
            activity.cashText.setText("Ksh " + String.valueOf(activity.insights.getTodaySales().getTotalCash()));
            activity.mpesaText.setText("Ksh " + String.valueOf(activity.insights.getTodaySales().getTotalMpesa()));
            activity.creditText.setText("Ksh " + String.valueOf(activity.insights.getTodaySales().getTotalCredit()));
            // loadWeekSalesLineChart is only called with a non-null series.
            if (activity.insights.getSalesLast7Days() != null) {
                activity.loadWeekSalesLineChart(activity.insights.getSalesLast7Days());
            }

        } else {
            activity.progressDialog.dismiss();
            // Other HTTP error codes only dismiss the dialog and leave the screen open with no
            // message.
            if (response.code() == 403) {
                activity.showAccessDeniedDialog();
            }
        }
    }
}
