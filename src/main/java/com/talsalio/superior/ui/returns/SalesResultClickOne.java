/*
 * Click listener that passes the id of one sales result to the listener held by a ReceiptsAdapter,
 * through onFragmentInteraction.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;

import com.talsalio.superior.models.SalesResults;

class SalesResultClickOne implements View.OnClickListener {
    final ReceiptsAdapter fragment;
    final SalesResults results;

    SalesResultClickOne(ReceiptsAdapter receiptsAdapter, SalesResults salesResults) {
        this.fragment = receiptsAdapter;
        this.results = salesResults;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onFragmentInteraction(results.getId());
    }
}
