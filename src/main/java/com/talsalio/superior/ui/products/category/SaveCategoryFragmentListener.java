package com.talsalio.superior.ui.products.category;

import android.view.View;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;

/**
 * Save button of ProductCategoryFragment's add dialog.
 */
class SaveCategoryFragmentListener implements View.OnClickListener {
    final ProductCategoryFragment fragment;

    SaveCategoryFragmentListener(ProductCategoryFragment productCategory) {
        fragment = productCategory;
    }

    @Override
    public void onClick(View v) {
        // With an empty name, no request is sent and the field shows an error.
        if (fragment.nameInput.getText().toString().isEmpty()) {
            fragment.nameInput.setError("Provide category name");
        } else {

            if (NetworkUtils.isNetworkAvailable(fragment.context) ) {

                // verifyToken runs asynchronously and is not awaited. The save below goes out at
                // once with the same stored token. Both calls share one
                // progressDialog, so whichever response arrives first dismisses it.
                fragment.verifyToken(Prefs.getToken(fragment.context), fragment.context);
                fragment.progressDialog.setMessage("Saving " + fragment.nameInput.getText().toString() + " Kindly wait");
                fragment.progressDialog.show();

                SuperiorApi service = RetrofitProvider.getClient(fragment.context).create(SuperiorApi.class);

                Call<Categories> categoriesCall = service.saveCategory(Prefs.getToken(fragment.context), new Categories(IdGenerator.getInstance().generateId(1), fragment.nameInput.getText().toString()), "v1");
                categoriesCall.enqueue(new AddCategoryFragmentCallback(SaveCategoryFragmentListener.this));
                // The dialog stays open until AddCategoryFragmentCallback has the reply.
            } else {
                fragment.showSnackbar("You are not connected to Internet.Connect and try again");
            }
        }
    }
}
