package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsalio.superior.models.Variants;
import com.talsalio.superior.utils.UniqueIdentifiers;

import java.util.List;

/**
 * Turns each row of the variation dialog into a Variants entry, appends it to the activity's list,
 * then shows the count.
 */
final class VariationSaveListener implements View.OnClickListener {
    final NewBasicProductActivity activity;
    final List variationNames;
    final f.f.b.q priceInputs;
    final f.f.b.q labelViews;
    final f.f.b.q colorInputs;
    final f.f.b.q sizeInputs;
    final f.f.b.q skuInputs;
    final Dialog dialog;

    VariationSaveListener(NewBasicProductActivity activity, List variationNames, f.f.b.q priceInputs, f.f.b.q labelViews, f.f.b.q colorInputs, f.f.b.q sizeInputs, f.f.b.q skuInputs, Dialog dialog) {
        this.activity = activity;
        this.variationNames = variationNames;
        this.priceInputs = priceInputs;
        this.labelViews = labelViews;
        this.colorInputs = colorInputs;
        this.sizeInputs = sizeInputs;
        this.skuInputs = skuInputs;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        int lastIndex;
        String price = "0";
        // There is one row per variation name. Every input array is indexed by the same i, so each
        // must hold at least variationNames.size() entries.
        lastIndex = variationNames.size() - 1;
        for (int i = 0; i <= lastIndex; i++) {
            EditText priceEditText = ((EditText[]) priceInputs.a)[i];
            // An empty price field counts as 0
            if (priceEditText.getText().toString().length() == 0) {
                price = "0";
            } else {
                EditText priceEdit = ((EditText[]) priceInputs.a)[i];
                price = priceEdit.getText().toString();
            }
            List<Variants> variantItems = activity.getVariantItems();
            // Each variant gets a new id from generate(1). A non-numeric price makes parseDouble
            // throw NumberFormatException, which leaves the rows before it already added.
            Variants variant = new Variants(
                    UniqueIdentifiers.getInstance().generate(1),
                    ((TextView[]) labelViews.a)[i].getText().toString(),
                    ((EditText[]) colorInputs.a)[i].getText().toString(),
                    ((EditText[]) sizeInputs.a)[i].getText().toString(),
                    ((EditText[]) skuInputs.a)[i].getText().toString(),
                    Double.parseDouble(price));
            variantItems.add(variant);

        }

        Log.e("VariationToBeSaved", "Variations " + activity.getVariations() + " \n Variants " + activity.getVariantItems());
        dialog.dismiss();
        activity.getVariationsLayout().setVisibility(View.VISIBLE);
        // Counts the activity's whole variant list, including earlier saves. For example, 3 rows
        // saved twice shows "6 variations added".
        activity.getVariationsText().setText(activity.getVariantItems().size() + " variations added ");

    }
}
