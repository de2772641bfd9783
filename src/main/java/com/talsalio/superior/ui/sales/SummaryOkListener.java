/*
 * OK-button handler that pops the back stack down to and including the entry named "salessummary";
 * any exception, such as a null activity after detaching, is ignored.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.fragment.app.FragmentManager;

class SummaryOkListener implements View.OnClickListener {
    final SalesSummaryFragment fragment;

    SummaryOkListener(SalesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.getActivity().getSupportFragmentManager().popBackStack("salessummary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e){

        }
    }
}
