/*
 * Click handler that reruns the debtors list activity's loadDebtors request; the clicked view
 * itself is ignored.
 */
package com.talsalio.superior.ui.credit;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final DebtorsListActivity activity;

    RefreshClickListener(DebtorsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadDebtors();
    }
}
