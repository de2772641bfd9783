/*
 * Click handler that starts ExpenseTypeListActivity from the Manage activity it was given at
 * construction; the intent carries no extras.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.expenses.ExpenseTypeListActivity;

/**
 * Manage tile: Opens the expense types.
 */
class ManageExpenseTypesClickListener implements View.OnClickListener {
    /**
     * Serves both as the Context for the intent and as the activity that starts it.
     */
    final Manage activity;

    ManageExpenseTypesClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ExpenseTypeListActivity.class);
        activity.startActivity(intent);
    }
}
