/*
 * Opens AddVariationDialogFragment over the activity's content by adding it to
 * android.R.id.content in a fragment transaction. Adding the transaction to the back stack under
 * "add_expense" lets the back button remove the fragment. Each click creates and adds a new
 * instance.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

final class ShowExpenseFragmentListener implements View.OnClickListener
{
    final NewBasicProductActivity activity;

    ShowExpenseFragmentListener(NewBasicProductActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        AddVariationDialogFragment expenseFragment = AddVariationDialogFragment.Companion.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(android.R.id.content, expenseFragment);
        fragmentTransaction.addToBackStack("add_expense");
        // commit schedules the transaction to run later on the main thread rather than applying it
        // immediately.
        fragmentTransaction.commit();
    }

}
