/*
 * Click handler that opens the activity's withdrawal dialog, keeping only the activity reference
 * it was built with.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.view.View;

final class WithdrawClickListener implements View.OnClickListener {
    final CashDrawerActivity activity;

    WithdrawClickListener(CashDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showWithdrawDialog();
    }
}
