/*
 * Callback given to AnimationHelper.expand that does nothing when the expand animation ends; it
 * only holds the adapter.
 */
package com.talsalio.superior.ui.expenses;

import com.talsalio.superior.utils.AnimationHelper;

class EmptyExpandListener implements AnimationHelper.AnimationEndCallback {
    final ExpenseAdapter adapter;

    EmptyExpandListener(ExpenseAdapter expenseAdapter) {
        this.adapter = expenseAdapter;
    }

    @Override
    public void onAnimationEnd() {
    }
}
