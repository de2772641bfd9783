/*
 * Handles the stock records fetched for StockActivity. A successful body is converted into MyStock
 * rows and shown through a new StockAdapter; an empty body also opens a non-cancelable dialog
 * offering Exit or Add Item. An error status shows the empty view plus a non-cancelable dialog
 * whose Retry calls fetchStock and whose Exit closes the screen. A network failure only shows the
 * empty view. The listener classes reach the activity through this callback's activity field.
 */
package com.talsalio.superior.ui.stock;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.talsalio.superior.R;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.models.Stock;
import com.talsalio.superior.models.StockProduct;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity field is read by AddProductClickListener, ExitDialogClickListener,
 * ExitViewClickListener and RetryClickListener, which receive this callback rather than the
 * activity.
 */
class StockListCallback implements Callback<List<Stock>> {
    final StockActivity activity;

    StockListCallback(StockActivity stockActivity) {
        activity = stockActivity;
    }

    @Override
    public void onFailure(@NonNull Call<List<Stock>> call, @NonNull Throwable t) {
        // A network failure shows only the empty view, without the retry dialog that an error
        // status gets.
        activity.progressDialog.dismiss();
        Log.e("Error in stock", "onFailure: " + t.getMessage());
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(@NonNull Call<List<Stock>> call, @NonNull Response<List<Stock>> response) {
        if (response.isSuccessful()) {
            Log.e("Stocks", "onResponse: " + response.body());

            // The adapter is attached only after a successful response, before the counts are
            // logged. StockAdapter lists MyStock rows, so each inventory record is carried over.
            List<MyStock> rows = new ArrayList<>();
            for (Stock stock : response.body()) {
                // Each record's total is turned into text with String.valueOf, and its minimum is
                // rounded half up by Math.round; for example, 3.6 becomes 4 and 2.5 becomes 3.
                rows.add(new MyStock(new StockProduct(stock.getProduct(), stock.getProductId()),
                        String.valueOf(stock.getTotal()), stock.getLocations(), Math.round(stock.getMinimumRequired())));
            }
            activity.stockAdapter = new StockAdapter(rows, null, activity);
            activity.recyclerView.setAdapter(activity.stockAdapter);
            activity.progressDialog.dismiss();
            activity.logStockCounts(response.body());
            activity.emptyView.setVisibility(View.GONE);
            // The empty check comes after the adapter is set, so the list already shows zero rows
            // when the dialog opens.
            if (response.body().isEmpty()) {
                new AlertDialog.Builder(activity)
                        .setTitle("No Stock")
                        .setMessage("You have no stock details.You have not added any Items yet.")
                        .setCancelable(false)
                        .setNegativeButton("Exit", new ExitDialogClickListener(this))
                        .setPositiveButton("Add Item", new AddProductClickListener(this))
                        .show();
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            Log.e("Error Stock", "onResponse: " + response.code() + " msg " + response.message());

            Toast.makeText(activity.context, "Error occurred", Toast.LENGTH_SHORT).show();
            // The dialog is built through the abstract type for the shared setters and cast back
            // to LovelyStandardDialog for the button, icon and colour setters.
            AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(activity.context, LovelyStandardDialog.ButtonLayout.VERTICAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            LovelyStandardDialog errorDialog = (LovelyStandardDialog) dialog;
            errorDialog.setButtonsColorRes(R.color.colorPrimary);
            errorDialog.setIcon(R.drawable.ic_info_black_24dp);
            dialog.setTitle("Error");
            dialog.setMessage("Some Error Occur while fetching stock items.\nKindly try again");
            dialog.setCancelable(false);
            errorDialog.setPositiveButton("Retry", new RetryClickListener(this));
            errorDialog.setNegativeButton("Exit", new ExitViewClickListener(this));
            errorDialog.show();

            // The progress dialog is dismissed only after the error dialog has been shown.
            activity.progressDialog.dismiss();
        }
    }
}
