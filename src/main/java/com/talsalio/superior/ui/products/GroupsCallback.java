/*
 * Retrofit callback for the group request of ItemGroupList. A successful reply builds a
 * GroupsAdapter from the results and installs it on the RecyclerView and in mAdapter. Failures and
 * error codes are only logged, and the progress bar is hidden in every case.
 */
package com.talsalio.superior.ui.products;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.Groups;
import com.talsalio.superior.models.GroupsResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupsCallback implements Callback<Groups> {
    final ItemGroupList list;

    GroupsCallback(ItemGroupList list) {
        this.list = list;
    }

    /**
     * A transport failure leaves the current adapter in place; only the spinner is stopped.
     */
    @Override public void onFailure(Call<Groups> call, Throwable t) {
        Log.e("Response Failure", "Message " + t.getMessage());
        list.getProgressBar().setVisibility(View.GONE);
    }

    /**
     * Only a successful response replaces the adapter (also the one the search filters). An error
     * code is just logged, and the list keeps whatever adapter it already had.
     */
    @Override public void onResponse(Call<Groups> call, Response<Groups> response) {
        if (response.isSuccessful()) {
            RecyclerView view = list.getRecyclerView();
            Groups groups = response.body();
            List<GroupsResults> items = groups.getResults();
            Context context = list.getApplicationContext();
            // Assigning mAdapter in the same expression keeps the activity's field and the adapter
            // on screen the same object.
            view.setAdapter(list.mAdapter = new GroupsAdapter(items, list, context));

        } else {
            int code = response.code();
            String message = response.message();
            Log.e("Response Error", "Code " + code + " Message " + message);
        }
        list.getProgressBar().setVisibility(View.GONE);
    }
}
