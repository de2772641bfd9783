/*
 * Click listener that passes the clicked view and the fragment's expandItemsLayout to
 * SalesFragment.toggleLayout.
 */
package com.talsalio.superior.ui;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final SalesFragment fragment;

    PrimaryClickListener(SalesFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleLayout(view, fragment.expandItemsLayout);
    }
}
