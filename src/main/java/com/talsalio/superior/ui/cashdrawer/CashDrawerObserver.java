/*
 * Updates the cash drawer screen from the current drawer. With a drawer, it shows the starting
 * balance, stores it on the activity, swaps the add button for the withdraw one and starts
 * observing that drawer's entries. With null, it shows the setup state and falls back to observing
 * the latest drawer instead.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.CashDrawer;
import com.talsalio.superior.utils.CurrencyFormatter;

final class CashDrawerObserver<T> implements Observer<CashDrawer> {
    final CashDrawerActivity activity;

    CashDrawerObserver(CashDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CashDrawer cashDrawer) {
        if (cashDrawer != null) {
            // The starting balance field shows the raw number, while the total text below uses the
            // currency formatter.
            this.activity.getTxt_start_balance().setText(String.valueOf(cashDrawer.getStartingBalance()));
            TextView totalText = this.activity.getTxtTotal();
            String formattedTotal = CurrencyFormatter.getInstance().formatCurrency((float) cashDrawer.getStartingBalance());
            totalText.setText(formattedTotal);
            this.activity.setStartBalance(cashDrawer.getStartingBalance());
            this.activity.getImgAdd().setVisibility(View.GONE);
            this.activity.getWithdraw().setVisibility(View.VISIBLE);
            this.activity.getTxtTitle().setText("Withdraw");
            this.activity.observeCashDrawerItems(cashDrawer.getId());
        } else {
            Toast.makeText(this.activity.getContext(), "No Drawer set up", Toast.LENGTH_SHORT).show();
            this.activity.getImgAdd().setVisibility(View.VISIBLE);
            this.activity.getWithdraw().setVisibility(View.GONE);
            this.activity.getTxtTitle().setText("Starting Balance");
            this.activity.observeLatestDrawer();
        }
    }
}
