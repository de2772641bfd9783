package com.talsalio.superior.ui.products.category;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.g.a.f_2;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Categories;

import java.util.List;

/**
 * Observes the fragment's categories. On each emission it lays out the list and, only when the
 * list is empty, shows an empty-state dialog.
 */
class EmptyCategoriesObserver implements Observer<List<Categories>> {
    final ProductCategoryFragment fragment;

    EmptyCategoriesObserver(ProductCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Categories> categories) {
        fragment.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.f(), DividerItemDecoration.HORIZONTAL));
        fragment.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.f(), DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(fragment.f(), LinearLayoutManager.VERTICAL, false);
        // Uses fragment.context, which onCreateView sets to the host activity.
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
        // A non-empty list skips the dialog, so only the layout setup above takes effect.
        if (categories.isEmpty()) {
            f_2 emptyState= new f_2(fragment.context, f_2.a_2.VERTICAL);
            emptyState.f(R.color.colorPrimary);
            emptyState.i(R.color.colorPrimary);
            emptyState.c(R.drawable.ic_info_black_24dp);
            emptyState.b("No Content");
            emptyState.a("No Product Categories available.Kindly sychronize data first or Add by clicking + on the top of screen");
            emptyState.a(false);
            // The OK button is wired to GoToCategoriesListener.
            emptyState.a(android.R.string.ok,new GoToCategoriesListener(EmptyCategoriesObserver.this));
            emptyState.e();
        }
    }
}
