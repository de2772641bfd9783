/*
 * Handles only the first list of cash drawers it receives. If a drawer exists, its starting
 * balance goes to the activity's addStartBalance as text. If not, a toast asks the user to set one
 * up and the starting balance dialog opens.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.CashDrawer;

import java.util.List;

final class CashDrawerListObserver<T> implements Observer {
    final CashDrawerActivity activity;

    CashDrawerListObserver(CashDrawerActivity activity) {
        this.activity = activity;
    }

    /** Set after the first list: the drawer this observer adds would otherwise re-trigger it. */
    private boolean handled;

    @Override
    public void onChanged(Object drawers) {
        if (handled) return;
        handled = true;
        this.handleDrawerList((List<CashDrawer>) drawers);
    }

    public final void handleDrawerList(List<CashDrawer> drawerList) {
        if (!drawerList.isEmpty()) {
            // Only element 0 is read, and any further drawers are ignored.
            this.activity.addStartBalance(String.valueOf((drawerList.get(0)).getStartingBalance()));
        } else {
            Toast.makeText(this.activity.getContext(), "Set up a CashDrawer. Enter Starting amount", Toast.LENGTH_LONG)
                    .show();
            this.activity.showAddStartBalanceDialog();
        }

    }
}
