/*
 * Handles the reply to a sales-items search on ReturnSearchFragment. Every outcome dismisses the
 * progress dialog and hides the progress bar. Results fill the list through a new
 * SalesItemsAdapter, an empty result shows the empty view, and a network failure shows the error
 * layout.
 */
package com.talsalio.superior.ui.returns;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.SalesItems;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchItemsCallback implements Callback<List<SalesItems>> {
    final ReturnSearchFragment fragment;

    SearchItemsCallback(ReturnSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<List<SalesItems>> call, Throwable t) {
        Log.e("Failed", "Search Sales Items: onFailure" + t.getMessage());
        fragment.progressDialog.dismiss();
        fragment.progressBar.setVisibility(View.GONE);
        // Only a network failure shows the error layout; an HTTP error does not.
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<SalesItems>> call, Response<List<SalesItems>> response) {
        if (response.isSuccessful()) {
            Log.e("Success", "Search Sales Items: ");
            fragment.progressDialog.dismiss();
            fragment.progressBar.setVisibility(View.GONE);
            // Assumes a successful reply has a body.
            if (!response.body().isEmpty()) {
                // Each result set gets a new adapter, which replaces the previous results rather
                // than adding to them.
                fragment.recyclerView.setAdapter(new SalesItemsAdapter(response.body(), fragment.selectionListener, fragment.context));
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);

            }
        } else {
            Log.e("Failed", "Search Sales Items: " + response.code());

            // Only a 401 reply gets a message for the user; other codes are only logged.
            if (response.code() == 401) {
                fragment.showToast("Error occured kindly first Synchronize before returning Item");
            }
            fragment.progressDialog.dismiss();
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
