/*
 * Builds a fresh variant list from the rows of the variant value dialog and stores it on
 * NewBasicProductActivity. Each row index reads price, label, SKU, barcode and cost from five
 * parallel view arrays. Each new variant keeps the id of the Variants object at the same index of
 * rows. Afterwards the dialog is dismissed and the variations count is shown.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsalio.superior.models.Variants;
import com.talsalio.superior.utils.IdGenerator;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

final class SaveVariationsClickListener implements View.OnClickListener
{
    final NewBasicProductActivity activity;
    /**
     * Elements are cast to Variants, so every entry must be one; its variation id is reused for
     * the row at the same index.
     */
    final List rows;
    final EditText[] priceInputs;
    final TextView[] labelViews;
    final EditText[] skuInputs;
    final EditText[] barcodeInputs;
    final EditText[] costInputs;
    final Dialog dialog;

    SaveVariationsClickListener(NewBasicProductActivity activity, List list, EditText[] priceInputs, TextView[] labelViews, EditText[] skuInputs, EditText[] barcodeInputs, EditText[] costInputs, Dialog dialog)
    {
        this.activity = activity;
        rows = list;
        this.priceInputs = priceInputs;
        this.labelViews = labelViews;
        this.skuInputs = skuInputs;
        this.barcodeInputs = barcodeInputs;
        this.costInputs = costInputs;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        List<Variants> variants = new ArrayList<>();
        // Example: two rows with price fields "" and "12.5" produce variants priced 0.0 and 12.5.
        String price;
        int i = 0;
        // Index i runs from 0 to rows.size() minus one, so each of the five arrays must hold at
        // least rows.size() entries.
        for(int last = rows.size() - 1; i <= last; i++)
              {
            EditText priceInput = priceInputs[i];

      // an empty price field counts as zero
      if(((priceInput.getText().toString().length()) == 0)){
        price = "0";
      }
    else{
        price = priceInput.getText().toString();
      }
    String newId = ((Variants) rows.get(i)).getVariationId();
    String variantName = labelViews[i].getText().toString();
    String sku = skuInputs[i].getText().toString();
    String barcode = barcodeInputs[i].getText().toString();
    String costPrice = costInputs[i].getText().toString();
          // A non-empty price must parse as a double, or NumberFormatException aborts the click
          // before the activity's list changes. Cost stays raw text; each row keeps its variant's id.
          variants.add(new Variants(newId, variantName, sku, barcode, costPrice, Double.parseDouble(price)));

              }

        // The activity's old list is cleared first, and then replaced by the newly built list
        // through setVariantItems.
        activity.getVariantItems().clear();
        activity.setVariantItems(variants);
        Log.e("VariationToBeSaved", "Variations " + activity.getVariations() + " \n Variants " + activity.getVariantItems());
        dialog.dismiss();
        // The count below reflects only this save.
        activity.getVariationsLayout().setVisibility(View.VISIBLE);
        activity.getVariationsText().setText(activity.getVariantItems().size() + " variations added ");

    }
}
