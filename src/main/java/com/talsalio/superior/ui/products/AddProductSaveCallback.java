/*
 * Handles the Retrofit result of saving a BasicProduct from the AddProduct screen. Both callbacks
 * dismiss the screen's progress dialog and show a toast. Only a successful HTTP reply also calls
 * synchronizeData. Network failures and non-success status codes get different toast messages.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;

import com.talsalio.superior.models.BasicProduct;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddProductSaveCallback implements Callback< BasicProduct >
{
    final AddProduct product;
    AddProductSaveCallback(AddProduct product)
    {
        this.product = product;
    }

    @Override
    public void onFailure(Call<BasicProduct> call, Throwable t )
    {
        product.progressDialog.dismiss();
        product.showToast("Error occured check your internet connection and try again");
        Log.e( "Product failure" , "saving failure : "+t.getMessage());

    }
    @Override
    public void onResponse(Call<BasicProduct> call, Response<BasicProduct> response )
    {
        // isSuccessful is true only for status codes 200 to 299, so a 404 reply lands in the else
        // branch even though onResponse was called.
        if ( response.isSuccessful() )
        {
            Log.e ( "Product Saving" , "successs: " );
            // The name is read from the input field when the reply arrives, so the toast shows
            // whatever the field holds at that moment.
            product.showToast(product.nameInput.getText().toString()+" added successfully");
            product.synchronizeData();
            product.progressDialog.dismiss();
        }

        else
        {
            // Reading the error body can throw IOException; catching it here lets the dialog still
            // be dismissed and the toast still shown.
            try
            {
                Log.e ( "Product Saving" , "error : "+response.code()+" "+response.message()+ "body "+response.errorBody().string());
            } catch (IOException e){
                e.printStackTrace();
            }
            product.progressDialog.dismiss();
            product.showToast("Error occured try again");

        }

    }
}
