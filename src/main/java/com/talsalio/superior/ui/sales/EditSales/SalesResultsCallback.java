/*
 * Receives the full sale record for the edit screen and passes a non-null body to
 * bindSalesResults. An HTTP error is logged with its status code and shown as a toast, while a
 * network failure is only logged.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.util.Log;

import com.talsalio.superior.models.SalesResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SalesResultsCallback implements Callback<SalesResults> {

        @Override
        public void onResponse(Call<SalesResults> call, Response<SalesResults> response) {
            if (response.isSuccessful()) {

                SalesResults salesResults = response.body();
                // A successful reply with an empty body is ignored, with no message to the user.
                if (salesResults != null) {
                    activity.bindSalesResults(salesResults);
                }
            } else {
                Log.e("Receipt Details Error", "Loading sale failed with HTTP " + response.code());
                activity.showToast("Error!Kindly Try again");
            }
        }

        @Override
        public void onFailure(Call<SalesResults> call, Throwable t) {

                // A failure whose Throwable has no message leaves no log entry.
                String message = t.getMessage();
                if (message != null) {
                    Log.e("Receipt Details Error", message);
                }


        }
    SalesResultsCallback( EditSalesActivity activity) {

        this.activity = activity;

    }

    final EditSalesActivity activity;
}
