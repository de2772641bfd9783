package com.talsalio.superior.ui.credit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads through the same path as the retry button.
 */
final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DebtorsListActivity activity;

    SwipeRefreshListener(DebtorsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadDebtors();
    }


}
