/*
 * Applies the result of one day's sales request to the activity's views. A non-empty list gets a
 * new FilteredSalesAdapter and a summary, and an empty list turns the error area into a prompt to
 * pick another date. An HTTP error closes the screen, and a network failure shows an error while
 * leaving the retry button's label unchanged.
 */
package com.talsalio.superior.ui.sales.filteredSales;

import android.view.View;

import com.talsalio.superior.models.SalesResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FilteredSalesCallback implements Callback<List<SalesResult>> {
    final FilteredSalesActivity activity;
    FilteredSalesCallback(FilteredSalesActivity filteredSalesActivity, String selectedDate) {
        this.activity = filteredSalesActivity;
        this.selectedDate=selectedDate;
    }
    /**
     * Used only in the empty-day message.
     */
    final String selectedDate;

    @Override
    public void onResponse(Call<List<SalesResult>> call, Response<List<SalesResult>> response) {
        if(response.isSuccessful()){

            // Relies on a successful reply always having a body.
            if(!response.body().isEmpty()){
                activity.progressBar.setVisibility(View.GONE);
                activity.salesList.addAll(response.body());
                activity.recyclerView.setAdapter(new FilteredSalesAdapter(response.body(),activity.context));
                activity.showSummary(response.body());
            }
            else {
                activity.progressBar.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.summaryLayout.setVisibility(View.GONE);
                activity.errorMessage.setText("There are no sales of "+selectedDate+" Kindly select another date");
                // Renaming the button makes the activity's retry handler open the date picker
                // instead of reloading.
                activity.retryButton.setText("Choose another Date");
                // An adapter over the empty list replaces any cards from an earlier day.
                activity.recyclerView.setAdapter(new FilteredSalesAdapter(response.body(),activity.context));
            }
            activity.adapter.notifyDataSetChanged();
        }else {
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorMessage.setText("Error Occured.Check your internet connection and retry");
            // An unsuccessful status closes the screen instead of offering a retry.
            activity.finish();
        }
            activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(Call<List<SalesResult>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.showToast("Error:Check your Internet Connection");
        activity.errorLayout.setVisibility(View.VISIBLE);
        // The retry label is not touched here, so if it contains Retry, a tap reloads
        // selectedDate.
        activity.errorMessage.setText("Error Occured.Check your internet connection and retry");
    }
}
