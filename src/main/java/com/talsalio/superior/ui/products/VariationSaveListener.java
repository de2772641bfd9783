package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsalio.superior.models.Variants;
import com.talsalio.superior.utils.IdGenerator;

import java.util.List;

/**
 * Turns each row of the variation dialog into a Variants entry, replacing the activity's list,
 * then shows the count.
 */
final class VariationSaveListener implements View.OnClickListener {
    final NewBasicProductActivity activity;
    final List variationNames;
    final EditText[] priceInputs;
    final TextView[] labelViews;
    final EditText[] colorInputs;
    final EditText[] sizeInputs;
    final EditText[] skuInputs;
    final Dialog dialog;

    VariationSaveListener(NewBasicProductActivity activity, List variationNames, EditText[] priceInputs, TextView[] labelViews, EditText[] colorInputs, EditText[] sizeInputs, EditText[] skuInputs, Dialog dialog) {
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
            String priceText = priceInputs[i].getText().toString();
            if (priceText.length() != 0) {
                try {
                    Double.parseDouble(priceText);
                } catch (NumberFormatException e) {
                    return;
                }
            }
        }
        activity.getVariantItems().clear();
        for (int i = 0; i <= lastIndex; i++) {
            EditText priceEditText = priceInputs[i];
            // An empty price field counts as 0
            if (priceEditText.getText().toString().length() == 0) {
                price = "0";
            } else {
                EditText priceEdit = priceInputs[i];
                price = priceEdit.getText().toString();
            }
            List<Variants> variantItems = activity.getVariantItems();
            // Each variant gets a new id from generate(1). Prices were checked before the list was
            // cleared, so parseDouble does not throw here.
            Variants variant = new Variants(
                    IdGenerator.getInstance().generate(1),
                    labelViews[i].getText().toString(),
                    colorInputs[i].getText().toString(),
                    sizeInputs[i].getText().toString(),
                    skuInputs[i].getText().toString(),
                    Double.parseDouble(price));
            variantItems.add(variant);

        }

        Log.e("VariationToBeSaved", "Variations " + activity.getVariations() + " \n Variants " + activity.getVariantItems());
        dialog.dismiss();
        activity.getVariationsLayout().setVisibility(View.VISIBLE);
        // The list was emptied above, so the count is the rows of this save.
        activity.getVariationsText().setText(activity.getVariantItems().size() + " variations added ");

    }
}
