/*
 * Handles the item group list request from ItemGroup.loadGroups by writing straight into the
 * activity's package-visible views. A success installs a fresh adapter over the results. When no
 * groups come back, it also shows the empty panel with the add button. An error response or a
 * network failure shows the empty panel with a no-internet message and a toast, and the retry
 * button calls loadGroups again.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.view.View;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Groups;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GroupsCallback implements Callback<Groups> {
    final ItemGroup activity;
    GroupsCallback(ItemGroup activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<Groups> call, Response<Groups> response)
    {
        if (response.isSuccessful()) {
            // Each load installs a new adapter (also the one the search filters), dropping any
            // earlier filter. A successful response is assumed to have a body.
            activity.recyclerView.setAdapter(activity.adapter = new ItemGroupAdapter(response.body().getResults(), activity.context,activity));
            // The progress bar is hidden on every path, so a finished request never leaves it
            // spinning.
            activity. progressBar.setVisibility(View.GONE);
            if(response.body().getResults().isEmpty()){
                activity.emptyLayout.setVisibility(View.VISIBLE);
               activity. emptyMessageText.setText(activity.getString(R.string.no_item_groups));
                activity.btnAddItem.setVisibility(View.VISIBLE);
                // For a successful but empty list, retry is hidden and add is offered.
                activity.btnSync.setVisibility(View.GONE);
            }
        }

        else
        {
            // This error-response path changes only the progress bar, panel and message; the
            // buttons keep their current visibility.
            activity.progressBar.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyMessageText.setText(activity.getString(R.string.no_internet));
            activity.showToast( "Error Occured.Try again");}
    }

    @Override
    public void onFailure(Call<Groups> call, Throwable t)
    { activity. showToast( "Error Occured.Check your Internet Connections");
        // Same panel and message as an error response, with different toast text.
        activity.emptyLayout.setVisibility(View.VISIBLE);activity
               . emptyMessageText.setText(activity.getString(R.string.no_internet));
        activity.progressBar.setVisibility(View.GONE);
    }
}
