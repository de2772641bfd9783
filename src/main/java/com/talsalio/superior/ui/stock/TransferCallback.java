/*
 * Reports the result of posting a stock transfer sent by TransferClickListener2. Each outcome
 * dismisses the progress dialog passed in. On success it also shows a toast, dismisses the
 * StockDetails dialog and shows a summary message. A network failure or an error status shows an
 * error toast and logs the details.
 */
package com.talsalio.superior.ui.stock;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talsalio.superior.models.StockTransfer;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransferCallback implements Callback<StockTransfer> {
    final TransferClickListener2 parent;
    final ProgressDialog dialog;
    /**
     * Destination name chosen in the spinner; the listener passes its locationName here, not its
     * own stockName field.
     */
    final String stockName;

    TransferCallback(TransferClickListener2 transferClickListener2, ProgressDialog progressDialog, String stockName) {

        parent = transferClickListener2;
        dialog = progressDialog;
        this.stockName = stockName;
    }

    @Override
    public void onFailure(@NonNull Call<StockTransfer> call, @NonNull Throwable t) {
        dialog.dismiss();
        parent.details.showToast("Error occured .Check your internet connections and try again", parent.context);
        Log.e("Post transfer failure ", "Item onResponse: " + t.getMessage());
    }

    @Override
    public void onResponse(@NonNull Call<StockTransfer> call, @NonNull Response<StockTransfer> response) {
        if (response.isSuccessful()) {
            dialog.dismiss();
            parent.details.showToast("Your successfully transfered Items", parent.context);
            parent.details.dialog.dismiss();

            // The amount is read from the input again when the answer arrives, so the message
            // shows whatever the field holds at that moment, for example "3 unit(s) of" the
            // product "to" the chosen location.
            parent.details.showMessage("Successfully Item Transfer", "You successfully transfered " + parent.details.amountInput.getText().toString()
                    + " unit(s) of " + parent.details.productName + " to " + stockName, parent.context);

        } else {
            dialog.dismiss();
            parent.details.showToast("Error occurred.Kindly try again", parent.context);
            try {
                // Reading errorBody().string() can throw IOException; it is caught here, so the
                // error toast already shown still stands.
                Log.e("Post transfer error", "Item onResponse: " + response.code() + "message  " + response.message() + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
