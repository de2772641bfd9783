/*
 * Second click listener of the same kind: it sends the id of its sales result to the
 * ReceiptsAdapter listener's onFragmentInteraction.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;

import com.talsalio.superior.models.SalesResults;

class SalesResultClickTwo implements View.OnClickListener {
    final ReceiptsAdapter fragment;
    final SalesResults results;

    SalesResultClickTwo(ReceiptsAdapter receiptsAdapter, SalesResults salesResults) {
        this.fragment = receiptsAdapter;
        this.results = salesResults;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onFragmentInteraction(results.getId());
    }
}
