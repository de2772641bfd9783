/*
 * Rebuilds the EditProductsActivity variant list from the edit dialog's input rows, then closes
 * the dialog and reports a count. For each index of rows it reads price, label, SKU and barcode
 * text from four parallel view arrays. After the loop it logs both lists, dismisses the dialog and
 * makes the variations layout visible.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsalio.superior.models.Variants;
import com.talsalio.superior.utils.IdGenerator;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Replaces the activity's variant list with one variant per row, each with a new id.
 */
final class EditVariationsClickListener implements View.OnClickListener
{
    final EditProductsActivity activity;
    /**
     * Only its size is read; it sets how many rows of the arrays are consumed, so each array needs
     * at least that many entries.
     */
    final List rows;
    final TextView[] priceInputs;
    final EditText[] labelViews;
    final EditText[] skuInputs;
    final EditText[] barcodeInputs;
    final Dialog dialog;

    EditVariationsClickListener(EditProductsActivity activity, List list, TextView[] priceInputs, EditText[] labelViews, EditText[] skuInputs, EditText[] barcodeInputs, Dialog dialog)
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
        // Clearing first means the list ends with only this click's rows; with an empty rows list
        // it stays empty and the count reads 0.
        activity.getVariants().clear();
        // last is rows.size() minus one; for 3 rows it is 2, and i runs through 0, 1 and 2.
        for(int last = rows.size() - 1; i <= last; i++)
        {
            List variants = activity.getVariants();
            String newId = IdGenerator.getInstance().generate(1);
            String price = priceInputs[i].getText().toString();
            String variantName = labelViews[i].getText().toString();
            String sku = skuInputs[i].getText().toString();
            String barcode = barcodeInputs[i].getText().toString();
            // Only price, name, SKU and barcode come from the row; the remaining arguments are the
            // fixed values 0.0, 32 and null for every variant.
            variants.add(new Variants(newId, price, variantName, sku, barcode, 0.0D, 32, null));
            if(i == last)
                break;

        }

        Log.e("VariationToBeSaved", "Variations " + activity.getVariations() + " \n Variants " + activity.getVariants());
        dialog.dismiss();
        // The layout and the label are fetched through static accessors that take the activity as
        // their argument.
        LinearLayout linearLayout = EditProductsActivity.getVariationsLayout(activity);

        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = EditProductsActivity.getVariationsText(activity);

        // The list was emptied above, so the count is the rows of this click.
        textView.setText(activity.getVariants().size() + " variations added ");

    }
}
