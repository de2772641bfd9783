/*
 * Finishes a customer deposit request started by DepositClickListener, reaching the activity's
 * dialogs, amount field and context through that listener. On success it closes both the deposit
 * and progress dialogs, records a cash drawer entry marked "in" and "deposit" for the amount and
 * payment type, then reloads the debtor info. On an HTTP error it logs the status and error body;
 * on a network failure it logs the message. Both failure paths close only the progress dialog, so
 * the deposit dialog stays open for another try.
 */
package com.talsalio.superior.ui.credit;

import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.utils.CashDrawerItemCreator;
import com.talsalio.superior.utils.Prefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DepositCallback implements Callback<Void> {
    final DepositClickListener listener;

    DepositCallback(DepositClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Log.e("Deposit",  "onFailure: " + t.getMessage());
        Toast.makeText(listener.activity.context, "Deposit Failed.Kindly check your Internet connection and try again", Toast.LENGTH_SHORT).show();
        listener.activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            Log.e("Deposit Success", " " + response.code() + "Message " + response.message());
            Toast.makeText(listener.activity.context, "Deposit added Successfully ", Toast.LENGTH_SHORT).show();
            listener.activity.depositDialog.dismiss();
            listener.activity.progressDialog.dismiss();
            CashDrawerItemCreator itemCreator = new CashDrawerItemCreator(listener.activity.context);
            // The amount is reread from the field when the response arrives and parsed with
            // Double.parseDouble, so the field must still hold a number at that point.
            itemCreator.createCashDrawerItem(Prefs.getCashDrawerId(listener.activity.context),
                    Double.parseDouble(listener.activity.amountField.getText().toString()), "in",
                    listener.paymentType[0] + "", "deposit");
            listener.activity.loadDebtorInfo();
        } else {
            try {
                Log.e("Deposit Error", "Error " + response.code() + "Message " + response.message() + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
            Toast.makeText(listener.activity.context, "Deposit Failed.Kindly try again ", Toast.LENGTH_SHORT).show();
            listener.activity.progressDialog.dismiss();
        }

    }
}
