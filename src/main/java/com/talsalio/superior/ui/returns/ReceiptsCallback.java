/*
 * Handles each page reply for AllReceiptsFragment. A non-empty page replaces the trailing loading
 * row with the new receipts. It then either adds a fresh loading row or, past totalPages, marks
 * the last page. An empty later page ends paging, an empty first page opens the no-sales dialog,
 * an HTTP error pops back past the "returns" entry, and a network failure shows the retry layout.
 */
package com.talsalio.superior.ui.returns;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.SalesReceipts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReceiptsCallback implements Callback<SalesReceipts> {
    final AllReceiptsFragment fragment;

    ReceiptsCallback(AllReceiptsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<SalesReceipts> call, Throwable t) {
        t.printStackTrace();
        Log.e("Response", "Failure: " + t.getMessage());
        fragment.showToast("No active internet connection");
        // The error layout holds the retry button, which calls loadNextPage again for the same
        // page.
        fragment.errorLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<SalesReceipts> call, Response<SalesReceipts> response) {
        if (response.isSuccessful()) {
            Log.e("Response", "Success: " + response.code() + " Message " + response.message() + "Total pages " + fragment.totalPages
                    + "Current Page " + fragment.currentPage);
            fragment.progressBar.setVisibility(View.GONE);
            // Assumes a successful reply has a body.
            if (!response.body().getResults().isEmpty()) {
                // The loading row is removed before the new rows go in, so it never ends up
                // between receipts.
                fragment.adapter.hideLoadingItem();
                fragment.adapter.addReceipts(response.body().getResults());
                fragment.isLoading = false;
                // With totalPages at 20, page 20 still gets a loading row. If page 21 also returns
                // rows, 21 > 20 sets isLastPage and no row is added.
                if (fragment.currentPage <= fragment.totalPages)
                    fragment.adapter.showLoadingItem();
                else
                    fragment.isLastPage = true;
            } else if (fragment.currentPage > 1) {
                // An empty page after the first is past the end: drop the placeholder and stop.
                fragment.adapter.hideLoadingItem();
                fragment.isLoading = false;
                fragment.isLastPage = true;
            } else {
                // An empty first page means there are no sales at all.
                new AlertDialog.Builder(fragment.getActivity())
                        .setTitle("No Sales")
                        .setMessage("You have no sales to return ")
                        .setCancelable(false)
                        .setNegativeButton("Later", new LaterClickListener(this))
                        .setPositiveButton("New Sale", new NewSaleClickListener(this))
                        .show();
            }
        } else {
            // Any non-2xx reply is logged, shows a toast and leaves the list.
            Log.e("Response", "Error: " + response.code() + " Message " + response.message());
            fragment.showToast("Something went wrong.Kindly try again");
            // navigateTo pops with POP_BACK_STACK_INCLUSIVE, so the "returns" entry is popped as well.
            fragment.navigateTo("returns");
        }
    }
}
