/*
 * Closes whichever dialog the adapter's dialog field holds; the summary card's okay button uses
 * it.
 */
package com.talsalio.superior.ui.customer;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CustomerAdapter adapter;
    DismissClickListener(CustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
