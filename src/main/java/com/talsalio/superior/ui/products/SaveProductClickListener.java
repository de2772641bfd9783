/*
 * Each click opens the variant value editor dialog on NewBasicProductActivity, passing it the
 * activity's current variant items.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

final class SaveProductClickListener implements View.OnClickListener
{
    SaveProductClickListener(NewBasicProductActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showVariantValueEditorDialog(activity.getVariantItems());
    }

    final NewBasicProductActivity activity;
}
