/*
 * Ties the initial-stock switch on NewBasicProductActivity to the stock input and the activity's
 * inventory-tracking flag. Turning it on shows a toast, reveals the stock field prefilled with 0
 * and enables tracking. Turning it off hides the field, empties it and disables tracking.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

final class InitialStockToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final NewBasicProductActivity activity;

    InitialStockToggleListener(NewBasicProductActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked)
    {
        if(checked)
        {
            Toast.makeText(activity, "Add initial stock number", Toast.LENGTH_SHORT).show();
            activity.getStockInputLayout().setVisibility(View.VISIBLE);
            activity.getStockInput().setText("0");
            activity.setTrackInventory(true);

        } else
        {
            activity.getStockInputLayout().setVisibility(View.GONE);
            // Emptying the text means a later re-check starts again from the 0 set above, not from
            // the old entry.
            activity.getStockInput().setText("");
            activity.setTrackInventory(false);
        }
    }
}
