/*
 * Handles the result of the purchases request for PurchasesListActivity and writes to that
 * activity's fields directly. A successful non-empty body replaces the adapter's contents with the
 * items that pass the name filter. A successful empty body shows the no-purchase text and a dialog
 * whose buttons either finish the activity or open a new purchase. A 401 or a network failure
 * closes the screen after a toast, while other error codes leave it open with the spinners
 * stopped.
 */
package com.talsalio.superior.ui.purchases;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.PurchaseItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchasesResponseCallback implements Callback<List<PurchaseItem>> {
    final PurchasesListActivity activity;

    PurchasesResponseCallback(PurchasesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<PurchaseItem>> call, Response<List<PurchaseItem>> response) {
        // isSuccessful is true only for 2xx codes. Every other code falls to the 401 check or the
        // general error branch below.
        if (response.isSuccessful()) {
            Log.e("Response", "Success: " + response.code()
                    + " Message " + response.message()
                    + "Total pages " + activity.pageSize
                    + "Current Page " + activity.currentPage);
            activity.progressBar.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);

            if (!response.body().isEmpty()) {
                // Clearing before adding makes each successful non-empty response replace what the
                // adapter held instead of appending to it.
                activity.adapter.clear();
                List<PurchaseItem> purchaseItems = new ArrayList<>();
                for (PurchaseItem purchaseItem : response.body()){
                    // Items whose product name is the literal "Null Name" are dropped. A null name
                    // would throw here.
                    if (!purchaseItem.getProductName().equals("Null Name")){
                        purchaseItems.add(purchaseItem);
                    }
                }

                activity.adapter.addItems(purchaseItems);
                Log.e("Purchase", "Available");
            } else{
                Log.e("Purchase", "Not Available");
                activity.noPurchaseText.setVisibility(View.VISIBLE);
                // Because the dialog is not cancelable, back or an outside tap cannot close it.
                // One of the two buttons must be pressed.
                new AlertDialog.Builder(activity)
                        .setTitle("No Purchase")
                        .setMessage("You have no Purchases.Make a new purchase.")
                        .setCancelable(false)
                        .setNegativeButton("Later", new FinishActivityClickListener(this))
                        .setPositiveButton("New Purchase", new StartPurchaseClickListener(this))
                        .show();
            }
        } else if (response.code() == 401){
            // A 401 closes the screen after the toast, with no retry.
            activity.showToast("Purchases are unvailable for you at the moment. Contact admin");
            activity.finish();
        } else {
            Log.e("Response", "Error: " + response.code()
                    + " Message " + response.message());
            activity.showToast("Something went wrong while loading All Purchases");
            activity.swipeRefresh.setRefreshing(false);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<PurchaseItem>> call, Throwable t) {
        Log.e("Get Purchases ", "Failure  " + t.getMessage());
        Log.e("Response", "Failure: " + t.getMessage());
        // Every failure, whatever its cause, is reported as a missing connection, and the screen
        // is then closed.
        activity.showToast("Not Connected to an active Internet Connection");
        activity.swipeRefresh.setRefreshing(false);
        activity.progressBar.setVisibility(View.GONE);
        activity.finish();
    }
}
