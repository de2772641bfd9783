/*
 * Handles the token-verification reply for ProductCategoryFragment. Each outcome dismisses the
 * fragment's shared progress dialog. A non-success reply or a transport failure shows a toast, and
 * a non-success 400 also starts LoginDialog for a result with the fragment's requestCode, which
 * onActivityResult then checks.
 */
package com.talsalio.superior.ui.products.category;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.models.Token;
import com.talsalio.superior.ui.auth.LoginDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyTokenCallback implements Callback<Token> {
     final ProductCategoryFragment fragment;
     /**
      * Used for the toasts; the login Intent uses the fragment's own context field.
      */
     final Context context;

        VerifyTokenCallback(ProductCategoryFragment fragment, Context context) {
            this.fragment = fragment;
            this.context=context;
        }

        @Override
        public void onResponse(Call<Token> call, Response<Token> response) {
            if (response.isSuccessful()) {
                fragment.progressDialog.dismiss();
                if (response.code() == 400) {
                    Intent intent = new Intent(fragment.context, LoginDialog.class);
                    fragment.startActivityForResult(intent, fragment.requestCode);
                }
                // A successful verification only logs, and the stored token is left unchanged.
                Log.e("Verify Token", "Success: ");
            } else {
                fragment.progressDialog.dismiss();
                Toast.makeText(context, "Something went wrong.Kindly Try again", Toast.LENGTH_SHORT).show();
                if (response.code() == 400) {
                    Intent intent = new Intent(fragment.context, LoginDialog.class);
                    fragment.startActivityForResult(intent, fragment.requestCode);
                }

            }
        }

        @Override
        public void onFailure(Call<Token> call, Throwable t) {
            fragment.progressDialog.dismiss();
            Toast.makeText(context, "Something went wrong.Kindly Try again", Toast.LENGTH_SHORT).show();
        }
    }
