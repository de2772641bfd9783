/*
 * Handles the stock-in-transit request for StockInTransitActivity. A successful, non-empty body is
 * logged and passed, with the whole response, to saveStockInTransit in a GlobalScope coroutine; an
 * empty body is only logged. A failed request or a non-2xx code shows a toast and the error text,
 * and the progress bar is hidden on every path.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talsalio.superior.models.StockInTransit;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StockInTransitCallback implements Callback<List<StockInTransit>> {
    final StockInTransitActivity activity;
    StockInTransitCallback(StockInTransitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport failures such as no network land here, not HTTP error codes.
        Log.e("Stock in transit", "Failure " + t.getMessage());
        Toast.makeText(activity, "Check  your internet connection", Toast.LENGTH_SHORT).show();
        activity.getProgressBar().setVisibility(View.GONE);
        activity.getTxtError().setVisibility(View.VISIBLE);
        activity.getTxtError().setText("Error, Check your internet connection");
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            List stockList = (List)response.body();

            // An empty list starts no coroutine and leaves the error text untouched.
            if (!stockList.isEmpty()) {
                StringBuilder message = (new StringBuilder()).append("onResponse: ");
                stockList = (List)response.body();

                Log.e("Stock In Transit", message.append(stockList).toString());
                // launch returns at once, so the progress bar is hidden before the save finishes;
                // the coroutine runs in GlobalScope, independent of the activity's lifecycle.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> StockInTransitResponseCoroutineKt.saveStockInTransit(activity, response, cont));
            } else {
                StringBuilder message = (new StringBuilder()).append("onResponse: ");
                stockList = (List)response.body();

                Log.e("Stock In Transit", message.append(stockList).toString());
            }

            activity.getProgressBar().setVisibility(View.GONE);
        } else {
            Toast.makeText(activity, "Error try again", Toast.LENGTH_SHORT).show();
            Log.e("Stock in transit", "Error " + response.message());
            activity.getProgressBar().setVisibility(View.GONE);
            activity.getTxtError().setVisibility(View.VISIBLE);
            activity.getTxtError().setText("Error occured " + response.message());
        }

    }
}
