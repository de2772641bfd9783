/*
 * Handles the stock list answer for StockSectionedActivity. A successful non-empty body is passed
 * to distributeStock, and an empty one shows the no-stocks card with Add Item in place of Retry.
 * An error status shows the error card, and a network failure shows the message card and logs the
 * cause. The progress bar is hidden after each of these outcomes.
 */
package com.talsalio.superior.ui.stock;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talsalio.superior.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Callback, so the body is cast to List without element type checks and reaches
 * distributeStock as is.
 */
public final class SectionedStockCallback implements Callback {
    final StockSectionedActivity activity;

    SectionedStockCallback(StockSectionedActivity stockSectionedActivity) {
        activity = stockSectionedActivity;
    }


    @Override
    public void onFailure(final Call call, final Throwable t) {

        activity.getProgressBar().setVisibility(View.GONE);
        activity.getCardMessage().setVisibility(View.VISIBLE);
        Log.e("Stock Failure ", " " + t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // A successful response with no body leaves empty as null, which throws a
            // NullPointerException before the progress bar is hidden.
            Boolean empty;
            List list = (List) response.body();
            if (list != null) {
                empty = list.isEmpty();
            } else {
                empty = null;
            }
            if (empty == null) {
                throw new NullPointerException();
            }
            if (!empty) {
                activity.getCardMessage().setVisibility(View.GONE);
                list = (List) response.body();
                if (list != null) {
                    activity.distributeStock(list);
                }

                Log.e("Stock ", " Size" + response.body());
            } else {
                // Add Item replaces Retry here, because retrying cannot help when the server has
                // no stock at all.
                activity.getCardMessage().setVisibility(View.VISIBLE);
                activity.getImageView().setImageResource(R.drawable.ic_not_interested);
                activity.getTxtMessage().setText(activity.getString(R.string.no_stocks_at_all));
                activity.getBtnRetry().setVisibility(View.GONE);
                activity.getBtnAddItem().setVisibility(View.VISIBLE);
            }

        } else {
            activity.getCardMessage().setVisibility(View.VISIBLE);
            activity.getImageView().setImageResource(R.drawable.ic_not_interested);
            activity.getTxtMessage().setText(activity.getString(R.string.stocks_error));
        }
        // This runs after the status branches, so a 401 first sets up the error card, then shows
        // the toast and closes the screen. A 401 is never successful, so only the error path
        // reaches it.
        if (response.code() == 401) {
            Toast.makeText(activity, "Items stock is unavailable for you at the moment.Kindly contact admin", Toast.LENGTH_LONG).show();
            activity.finish();
        }
        activity.getProgressBar().setVisibility(View.GONE);
    }
}
