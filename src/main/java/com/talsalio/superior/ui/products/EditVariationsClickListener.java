package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsalio.superior.models.Variants;
import com.talsalio.superior.utils.UniqueIdentifiers;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Appends one variant per row to the activity's existing list. Nothing is cleared, so each click
 * adds rows.size() more entries, each with a new id.
 */
final class EditVariationsClickListener implements View.OnClickListener
{
    final EditProductsActivity activity;
    final List rows;
    final Ref.ObjectRef priceInputs;
    final Ref.ObjectRef labelViews;
    final Ref.ObjectRef skuInputs;
    final Ref.ObjectRef barcodeInputs;
    final Dialog dialog;

    EditVariationsClickListener(EditProductsActivity activity, List list, Ref.ObjectRef priceInputs, Ref.ObjectRef labelViews, Ref.ObjectRef skuInputs, Ref.ObjectRef barcodeInputs, Dialog dialog)
    {
        this.activity = activity;
        rows = list;
        this.priceInputs = priceInputs;
        this.labelViews = labelViews;
        this.skuInputs = skuInputs;
        this.barcodeInputs = barcodeInputs;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        int i = 0;
        // The same index is read from all four arrays, so each must hold at least rows.size()
        // views.
        for(int last = rows.size() - 1; i <= last; i++)
        {
            List variants = activity.getVariants();
            String newId = UniqueIdentifiers.getInstance().generate(1);
            TextView view1 = ((TextView[])priceInputs.element)[i];

            String price = view1.getText().toString();
            EditText view2 = ((EditText[])labelViews.element)[i];

            String variantName = view2.getText().toString();
            EditText view3 = ((EditText[])skuInputs.element)[i];

            String sku = view3.getText().toString();
            EditText view4 = ((EditText[])barcodeInputs.element)[i];

            String barcode = view4.getText().toString();
            variants.add(new Variants(newId, price, variantName, sku, barcode, 0.0D, 32, null));
            if(i == last)
                break;

        }

        Log.e("VariationToBeSaved", "Variations " + activity.getVariations() + " \n Variants " + activity.getVariants());
        dialog.dismiss();
        LinearLayout linearLayout = EditProductsActivity.getVariationsLayout(activity);

        // 0 is View.VISIBLE.
        linearLayout.setVisibility(0);
        TextView textView = EditProductsActivity.getVariationsText(activity);

        // The count includes any variants that were already present before this click.
        textView.setText(activity.getVariants().size() + " variations added ");

    }
}
