package com.talsalio.superior.ui.products.category;

import android.view.View;

/**
 * Captures the position at bind time and hands that category back through the activity.
 */
class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter categoryAdapter, int i) {
        adapter = categoryAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.returnResult(adapter.categories.get(position));
    }
}
