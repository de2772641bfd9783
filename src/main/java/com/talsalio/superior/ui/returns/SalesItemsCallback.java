/*
 * Handles the reply to the order-number search from ReturnSearchFragment.searchOrders. A success
 * fills the fragment's list or shows its empty view, and a 401 starts the login screen for a
 * result. Every outcome dismisses the progress dialog.
 */
package com.talsalio.superior.ui.returns;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.SalesItems;
import com.talsalio.superior.ui.auth.LoginDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SalesItemsCallback implements Callback<List<SalesItems>> {
    final ReturnSearchFragment fragment;

    SalesItemsCallback(ReturnSearchFragment returnSearchFragment) {
        this.fragment = returnSearchFragment;

    }

    @Override
    public void onFailure(Call<List<SalesItems>> call, Throwable t) {
        // A network failure only closes the progress dialog; the list keeps what it already
        // showed.
        Log.e("Failed", "Search Sales Items OrderNumber: onFailure" + t.getMessage());
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<SalesItems>> call, Response<List<SalesItems>> response) {
        if (response.isSuccessful()) {
            Log.e("Success", "Search Sales Items: ");
            fragment.progressDialog.dismiss();
            // An empty list hides the recycler and shows the empty view; otherwise a new adapter
            // replaces any earlier one.
            if (response.body().isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            } else {
                fragment.recyclerView.setAdapter(new SalesItemsAdapter(response.body(), fragment.selectionListener, fragment.context));
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);

            }

        } else {
            Log.e("Failed", "Search Sales Items by OrderNumber: " + response.code());
            // The login result returns to ReturnSearchFragment.onActivityResult under the same
            // requestCode.
            if (response.code() == 401) {
                Intent i = new Intent(fragment.context, LoginDialog.class);
                fragment.startActivityForResult(i, fragment.requestCode);

            }
            fragment.progressDialog.dismiss();
        }
    }
}
