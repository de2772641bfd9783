/*
 * Closes the categories screen by popping the host activity's back stack down to and including the
 * entry named "categories"; the fragment must still be attached when OK is tapped.
 */
package com.talsalio.superior.ui.products.category;

import android.view.View;

import androidx.fragment.app.FragmentManager;

class GoToCategoriesListener implements View.OnClickListener {
    final EmptyCategoriesObserver observer;

    GoToCategoriesListener(EmptyCategoriesObserver itemsCategoryObserver) {
        observer = itemsCategoryObserver;
    }

    @Override
    public void onClick(View v) {
        observer.fragment.getActivity().getSupportFragmentManager().popBackStack("categories", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
