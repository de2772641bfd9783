/*
 * Shows the name of the observed category in the details activity's category view and ignores null
 * emissions.
 */
package com.talsalio.superior.ui.products;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Categories;

class CategoryObserver implements Observer<Categories> {
    CategoryObserver(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    final ProductDetailsActivity activity;

    @Override
    public void onChanged(Categories categories) {
        if (categories != null){
            activity.category.setText(categories.getName());
        }

    }
}
