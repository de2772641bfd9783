/*
 * Retrofit callback for one receipt's sales details request that updates the SaleDetails screen. A
 * transport failure and an unsuccessful HTTP reply both show the no-internet layout. A successful
 * reply stores the body in salesResult and fills the item list and payments. The progress bar is
 * hidden on every path.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talsalio.superior.models.SalesResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SalesDetailsCallback implements Callback<SalesResult> {
    final SaleDetails details;
    final String receiptNo;

    SalesDetailsCallback(SaleDetails details, String receiptNo) {
        this.details = details;
        this.receiptNo = receiptNo;
    }

    @Override
    public void onFailure(Call<SalesResult> call, Throwable t) {
        Log.e("Response ", "onFailure: " + t.getMessage());
        details.progressBar.setVisibility(View.GONE);
        details.noInternetLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<SalesResult> call, Response<SalesResult> response) {
        // Non-2xx codes arrive here rather than in onFailure.
        if (response.isSuccessful()) {
            details.salesResult = response.body();
            Log.e("Response ", "Success: " + details.salesResult + " size " + details.salesResult.getProducts().size());

            details.populateItems(details.salesResult.getProducts());
            details.showPayments(details.salesResult.getPayments());


        } else {
            Log.e("Response ", "Error: " + response.body());
            details.noInternetLayout.setVisibility(View.VISIBLE);
        }
        details.progressBar.setVisibility(View.GONE);
        // This check runs after the branch above, so a 401 first shows the no-internet layout,
        // then toasts and closes the screen.
        if (response.code() == 401) {
            {
                Toast.makeText(details, "Sales details of " + receiptNo + " is unvailable for you at the moment. Contact admin", Toast.LENGTH_LONG).show();
                details.finish();
            }
        }


    }
}
