/*
 * Handles the Retrofit response for the sales list on AllSalesActivity. A network failure shows
 * the error layout and hides the spinner, title and refresh indicator. A successful non-empty body
 * replaces the adapter contents and refreshes the summary. A successful empty body clears the
 * adapter and shows the no-sales view. Any non-successful status shows a message and finishes the
 * activity.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.R;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.models.SalesResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SalesFetchCallback implements Callback<List<SalesResult>> {
    final AllSalesActivity activity;
    /**
     * The raw List created by fetchSales; it is cleared and refilled on each successful response.
     */
    final List list;

    SalesFetchCallback(AllSalesActivity allSalesActivity, List salesList) {
        this.activity = allSalesActivity;
        this.list = salesList;
    }
    @Override
    public void onFailure(Call<List<SalesResult>> call, Throwable t) {
        t.printStackTrace();
        Log.e("Response", "Failure: " + t.getMessage());
        // Any call failure, not only a lost connection, shows this message.
        AllSalesActivity.showToastIn(activity, "Not Connected to an active Internet Connection");
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.titleView.setVisibility(View.GONE);
        // Stops the pull-to-refresh spinner; swipeRefresh is set by the time a callback runs.
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<SalesResult>> call, final Response<List<SalesResult>> response) {
        Log.e("Response", "Success: " + response.code() + " Message " + response.message() + "Total pages " + activity.totalPages + "Current Page " + activity.currentPage);
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
        if (response.isSuccessful()) {
            // A successful response is assumed to carry a non-null body.
            if (!response.body().isEmpty()) {
                list.clear();
                for (SalesResult sale : response.body()) {
                    // Each sale keeps its id, date and products; the remaining constructor
                    // arguments are the fixed values written here.
                    list.add(new SalesResults(sale.getId(), sale.getDate(), "2000", null, "", null, "", "", sale.getProducts()));
                }
                // The adapter is cleared before adding, so results replace the previous list
                // rather than being appended.
                activity.salesAdapter.clear();
                activity.salesAdapter.addResults(list);

                // The summary is built from the raw response body, not from the wrapped list.
                AllSalesActivity.showSummaryIn(activity, response.body());
            } else {
                list.clear();
                activity.salesAdapter.clear();
                AllSalesActivity.showToastIn(activity, activity.getString(R.string.no_sales_made_today));
                activity.noSalesView.setVisibility(View.VISIBLE);
                activity.summaryLayout.setVisibility(View.GONE);
            }
        } else {
            // A 401 gets its own message; every non-successful status then closes the screen.
            if (response.code() == 401) {
                AllSalesActivity.showToastIn(activity, "Sales are unvailable for you at the moment. Contact admin");
            } else {
                Log.e("Response", "Error: " + response.code() + " Message " + response.message() + "Error\n" + response.errorBody());
                AllSalesActivity.showToastIn(activity, "Something went wrong while loading All Sales");
            }
            activity.finish();
        }
    }
}
