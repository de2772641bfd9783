/*
 * Closes the return search: pops the back stack down to and including the "returnsSearch" entry,
 * then dismisses the fragment's search dialog.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;

import androidx.fragment.app.FragmentManager;

class ReturnsSearchClickListener implements View.OnClickListener {
    final ReturnSearchFragment fragment;

    ReturnsSearchClickListener(ReturnSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().popBackStack("returnsSearch",FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragment.searchDialog.dismiss();
    }
}
