/*
 * Click handler for the add dialog's save button in ProductCategory. It rejects an empty name with
 * a field error and refuses to send without a network. Otherwise it shows the progress dialog and
 * posts a new category with a generated id, the typed name and the current token.
 * AddCategoryCallback receives the reply.
 */
package com.talsalio.superior.ui.products.category;

import android.view.View;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.TokenProvider;

import retrofit2.Call;

class SaveCategoryClickListener implements View.OnClickListener {
    final ProductCategory activity;

    SaveCategoryClickListener(ProductCategory productCategory) {
        activity = productCategory;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected; a name of spaces passes.
        if (activity.nameInput.getText().toString().isEmpty()) {
            activity.nameInput.setError("Provide category name");
        } else {

            if (NetworkUtils.isNetworkAvailable(activity.context) ) {
                activity.progressDialog.setMessage("Saving " + activity.nameInput.getText().toString() + " Kindly wait");
                activity.progressDialog.show();

                SuperiorApi service = RetrofitProvider.getClient(activity.context).create(SuperiorApi.class);

                TokenProvider provider= new TokenProvider();
                // The name is read from the field at send time, and AddCategoryCallback reads it
                // again for its confirmation.
                Call<Categories> categoriesCall = service.saveCategory(provider.getToken(activity.context), new Categories(IdGenerator.getInstance().generateId(1), activity.nameInput.getText().toString()), "v1");
                categoriesCall.enqueue(new AddCategoryCallback(SaveCategoryClickListener.this));
                // The dialog stays open until AddCategoryCallback has the reply, so a failed save
                // keeps the typed name.
            } else {
                activity.showSnackbar("You are not connected to Internet.Connect and try again");
            }
        }
    }
}
