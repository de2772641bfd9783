/*
 * Holds the AddVariationDialogFragment given at construction and calls its dismiss on every click
 * of the attached view, with no other effect.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

/**
 * Closes the fragment through its own dismiss method.
 */
final class ExpenseFragmentClickListener implements View.OnClickListener
{
    final AddVariationDialogFragment expenseFragment;

    ExpenseFragmentClickListener(AddVariationDialogFragment expenseFragment)
    {
        this.expenseFragment = expenseFragment;
    }

    @Override
    public final void onClick(View view)
    {
        expenseFragment.dismiss();
    }
}
