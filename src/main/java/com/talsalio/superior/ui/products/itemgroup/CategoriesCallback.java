/*
 * Receives the category list fetched by AddProductItemGroup.loadCategories. It replaces the
 * activity's categories with that list and appends each name to the shared name list, after the
 * placeholder.
 */
package com.talsalio.superior.ui.products.itemgroup;

import com.talsalio.superior.models.Categories;

import android.widget.Toast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoriesCallback implements Callback<List<Categories>> {
     /**
      * This is the same list object created in loadCategories, so the additions made here appear
      * there.
      */
     final List categoryNames;
    final AddProductItemGroup activity;
    CategoriesCallback(AddProductItemGroup activity,List categoryNames){
    this.activity=activity;
    this.categoryNames=categoryNames;
    }

    @Override
    public void onResponse(Call<List<Categories>> call, Response<List<Categories>> response)
    {
        // error responses carry no body
        if (response.body() == null) {
            return;
        }

        // Clearing first means categories holds only the latest response.
        activity.categories.clear();
         activity.categories.addAll(response.body());
        CharSequence catName;
        for (Categories category : activity.categories)
        {
            catName = category.getName();
            categoryNames.add(catName);
        }
          }

    @Override
    public void onFailure(Call<List<Categories>> call, Throwable t)
    {
        // On failure only a toast shows; categories keeps its previous contents, so a save finds
        // no category id.
        Toast.makeText(activity, "Could not load categories", Toast.LENGTH_SHORT).show();
    }
}
