/*
 * Handles the Retrofit result of saving a new BasicProduct from NewBasicProductActivity. Every
 * outcome dismisses the activity's progress dialog. Transport failures and non-success HTTP codes
 * show different error toasts. Success shows the product's name, then calls synchronizeData before
 * the dialog is dismissed.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;

import com.talsalio.superior.models.BasicProduct;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewProductSaveCallback implements Callback< BasicProduct >
{
    NewProductSaveCallback(NewBasicProductActivity activity, BasicProduct product)
    {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onFailure(Call<BasicProduct> call, Throwable t)
    {
        activity.getProgressDialog().dismiss();
        activity.showToast("Error occured check your internet connection and try again");
        Log.e( "Product failure" , "saving failure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<BasicProduct> call, Response<BasicProduct> response)
    {
        if(response.isSuccessful())
        {
            Log.e ( "Product Saving" , "successs: ");
            // The name comes from the BasicProduct captured at construction, not from the reply
            // body, which this callback never reads.
            activity.showToast(product.getName() + " added successfully");
            activity.synchronizeData();
            activity.getProgressDialog().dismiss();
        } else
        {
            activity.getProgressDialog().dismiss();
            activity.showToast("Error occured try again");
        }
    }

/**
 * Both fields are set once in the constructor and read by the two callback methods.
 */
final NewBasicProductActivity activity;
final BasicProduct product;

}
