package com.talsalio.superior.ui.products.category;

import android.view.View;

/**
 * Captures the position at bind time and hands that category back through the activity, if the
 * list belongs to the picker activity.
 */
class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter categoryAdapter, int position) {
        adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity != null) adapter.activity.returnResult(adapter.filteredCategories.get(position));
    }
}
