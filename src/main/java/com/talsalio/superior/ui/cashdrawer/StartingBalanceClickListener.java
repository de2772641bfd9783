/*
 * Click handler that opens the activity's dialog for entering a starting balance, holding nothing
 * beyond the activity.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.view.View;

final class StartingBalanceClickListener implements View.OnClickListener {
    final CashDrawerActivity activity;

    StartingBalanceClickListener(CashDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showAddStartBalanceDialog();
    }
}
