/*
 * Rebuilds the activity's list on each emission of the observed category data. It creates a new
 * CategoryAdapter, stores it in the activity's adapter field, attaches it to recyclerView and
 * hides the loading bar.
 */
package com.talsalio.superior.ui.products.category;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Categories;

import java.util.List;

class CategoriesObserver implements Observer<List<Categories>> {
    final ProductCategory activity;

    CategoriesObserver(ProductCategory productCategory) {
        activity = productCategory;
    }

    @Override
    public void onChanged(List<Categories> categories) {
        CategoryAdapter adapter = activity.adapter = new CategoryAdapter(categories, activity.context,activity);
        activity.recyclerView.setAdapter(adapter);
        activity.progressBar.setVisibility(View.GONE);
        // The empty view is only ever shown here; loadCategories hides it before observation
        // starts.
        if (categories.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
