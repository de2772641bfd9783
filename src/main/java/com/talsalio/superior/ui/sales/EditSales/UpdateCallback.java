/*
 * Completes the update request started from the edit screen. The progress dialog passed in is
 * dismissed on success, HTTP error and network failure alike, but only a successful reply shows a
 * confirmation toast and closes the screen. Errors are only logged, which leaves the user on the
 * edit screen to try again.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.app.ProgressDialog;
import android.util.Log;

import com.talsalio.superior.models.SalesResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateCallback implements Callback<SalesResults> {
        @Override
        public void onResponse(Call<SalesResults> call, Response<SalesResults> response) {
            if(response.isSuccessful()){

                activity.showToast("Updated Successfully");
                progressDialog.dismiss();
                // Runs after dismiss so the dialog is not left attached to a finishing activity.
                activity.finish();
            }
            else {

                progressDialog.dismiss();
                Log.e("Update error "," "+response.message()+" "+response.code());


            }
        }

        @Override
        public void onFailure(Call<SalesResults> call, Throwable t) {
            Log.e("Update Failed "," "+t.getMessage());
            progressDialog.dismiss();
        }

    UpdateCallback(EditSalesActivity activity, ProgressDialog progressDialog) {

        this.activity = activity;
        this.progressDialog = progressDialog;

    }

    final EditSalesActivity activity;
    final ProgressDialog progressDialog;
}
