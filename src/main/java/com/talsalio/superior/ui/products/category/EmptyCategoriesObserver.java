/*
 * Fills the fragment's recycler view on each emission of the observed category list. On each
 * emission it replaces the layout manager and the adapter. When the list is empty, it shows a
 * dialog that cannot be cancelled, and its OK button pops the fragment back stack through
 * GoToCategoriesListener.
 */
package com.talsalio.superior.ui.products.category;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Categories;

import java.util.List;

class EmptyCategoriesObserver implements Observer<List<Categories>> {
    final ProductCategoryFragment fragment;

    EmptyCategoriesObserver(ProductCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Categories> categories) {
        // The count checks keep divider setup idempotent: the first emission adds both dividers in
        // turn (count 0, then 1), and later emissions find a count of 2 and add none.
        if (fragment.recyclerView.getItemDecorationCount() == 0) fragment.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.HORIZONTAL));
        if (fragment.recyclerView.getItemDecorationCount() == 1) fragment.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
        // The list is shown for browsing (no picker activity, so taps return nothing).
        fragment.recyclerView.setAdapter(new CategoryAdapter(categories, fragment.context, null));
        // A non-empty list skips the dialog.
        if (categories.isEmpty()) {
            LovelyStandardDialog emptyState= new LovelyStandardDialog(fragment.context, LovelyStandardDialog.ButtonLayout.VERTICAL);
            emptyState.setTopColorRes(R.color.colorPrimary);
            emptyState.setButtonsColorRes(R.color.colorPrimary);
            emptyState.setIcon(R.drawable.ic_info_black_24dp);
            emptyState.setTitle("No Content");
            emptyState.setMessage("No Product Categories available.Kindly sychronize data first or Add by clicking + on the top of screen");
            // With cancelling disabled, the user has to press OK, which triggers the back-stack
            // pop.
            emptyState.setCancelable(false);
            emptyState.setPositiveButton(android.R.string.ok,new GoToCategoriesListener(EmptyCategoriesObserver.this));
            emptyState.show();
        }
    }
}
