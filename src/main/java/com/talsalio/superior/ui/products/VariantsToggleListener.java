/*
 * Reacts to the variations switch on NewBasicProductActivity. Turning it on opens the name dialog
 * when no variation names exist, otherwise the values dialog, and then enables variations. Turning
 * it off disables variations and hides the variations layout.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;

final class VariantsToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final NewBasicProductActivity activity;

    VariantsToggleListener(NewBasicProductActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        if(b)
        {
            if(activity.getVariantNames().isEmpty())
            {
                activity.showVariationNameDialog();
            } else
            {
                activity.showVariationValuesDialog();
            }
            // The flag turns on as soon as a dialog is requested, before the user has answered it.
            activity.setVariationsEnabled(true);
        } else
        {
            activity.setVariationsEnabled(false);
            activity.getVariationsLayout().setVisibility(View.GONE);
        }
    }
}
