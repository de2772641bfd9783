/*
 * Fills the business insights dashboard from the insights response. A successful body is stored in
 * dashboard.insights. Its customer, product, stock and today's sales figures are then written into
 * the dashboard's text views, and the weekly line chart is drawn when seven-day data exists. An
 * error code or failed request instead dismisses the progress dialog, shows a toast and pops the
 * dashboard off the back stack.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.talsalio.superior.models.Insights;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DashboardInsightsCallback implements Callback<Insights> {

    final BusinessInsightsFragment  dashboard;
    DashboardInsightsCallback( BusinessInsightsFragment  dashboard){
        this.dashboard=dashboard;
    }

    @Override
    public void onResponse(Call<Insights> call, Response<Insights> response) {

        if(response.isSuccessful()){


            // Every view update below reads through dashboard.insights, so this assignment has to
            // come first.
            dashboard.insights= response.body();

            Log.e("Data", "onResponse: "+dashboard.insights.getStock().getOutStock() );
            dashboard.totalCustomersText.setText(String.valueOf(dashboard.insights.getTotalCustomersLastWeek()));
            dashboard.productCategoriesText.setText(String.valueOf(dashboard.insights.getProducts().getTotalCategories()));
            dashboard.inStockText.setText(String.valueOf(dashboard.insights.getStock().getInStock()));
            dashboard.outOfStockText.setText(String.valueOf(dashboard.insights.getStock().getOutStock()));
            dashboard. belowStockLimitText.setText(String.valueOf(dashboard.insights.getStock().getBelow()));
            dashboard.   totalStockUnitsText.setText(String.valueOf(dashboard.insights.getStock().getTotalStockUnits()));
            dashboard. totalProductsText. setText(String.valueOf(dashboard.insights.getProducts().getTotalProducts()));
            dashboard. progressDialog.dismiss();
            // Money figures get a "Ksh " prefix before String.valueOf of the number. Counts such
            // as units and customers are shown as bare numbers.
            dashboard.totalCostText.setText("Ksh "+String.valueOf(dashboard.insights.getTodaySales().getTotalSales()));

            dashboard. topSellingProductText.setText(dashboard.insights.getTodaySales().getTopSellingProduct());

            dashboard. profitText.setText("Ksh "+String.valueOf(dashboard.insights.getTodaySales().getProfits()));
            dashboard.totalUnitsText. setText(String.valueOf(dashboard.insights.getTodaySales().getTotalSoldUnits()));
            dashboard. cashText.setText("Ksh "+String.valueOf(dashboard.insights.getTodaySales().getTotalCash()));
            dashboard.  mpesaText.setText("Ksh "+String.valueOf(dashboard.insights.getTodaySales().getTotalMpesa()));
            dashboard. creditText.setText("Ksh "+String. valueOf(dashboard.insights.getTodaySales().getTotalCredit()));

            // The line chart is skipped when the body has no seven-day sales.
            if(dashboard. insights.getSalesLast7Days()!=null){


                dashboard. loadWeekSalesLineChart(dashboard. insights.getSalesLast7Days());

            }



        }else {

            dashboard. progressDialog.dismiss();
            dashboard. showToast("Error occured,check your internet connections and try again");
            // getActivity returns null once the fragment is detached, so the pop is skipped then
            // rather than throwing.
            if (dashboard.getActivity() != null) {
                // POP_BACK_STACK_INCLUSIVE removes the entry named "dashboard" together with every
                // entry above it.
                dashboard.  getActivity().getSupportFragmentManager().popBackStack("dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

        }

    }

    @Override
    public void onFailure(Call<Insights> call, Throwable t) {

        // Same steps as the error branch of onResponse, for requests that got no HTTP response at
        // all.
        dashboard. progressDialog.dismiss();
        dashboard. showToast("Error occured,check your internet connections and try again");
        if (dashboard.getActivity() != null) {
            dashboard. getActivity().getSupportFragmentManager().popBackStack("dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Log.e("Failure Error ", "onResponse: message "+t.getMessage());

    }
}
