/*
 * Click handler that dismisses the held AddOrderNumberFragment, which uses it to close without
 * saving.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AddOrderNumberFragment fragment;

    DismissClickListener(AddOrderNumberFragment fragmentAbc) {
        fragment = fragmentAbc;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
