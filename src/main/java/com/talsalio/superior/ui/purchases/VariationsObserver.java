/*
 * Offers a variation choice each time the observed variations for the picked product change. It
 * builds a name array in list order, so a tapped index maps straight back to the list given to
 * VariationSelectListener. It shows a non-cancelable single-choice dialog only when there is at
 * least one variation.
 */
package com.talsalio.superior.ui.purchases;

import android.app.AlertDialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationsObserver implements Observer<List<ProductVariation>> {
    final PurchaseActivity activity;

    VariationsObserver(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ProductVariation> variations) {
        String variationNames = "";
        String names[] = new String[variations.size()];

        int i = 0;

        for (ProductVariation variation : variations) {
            variationNames = variationNames + activity.selectedProduct.getName() + "-" + variation.getVariationName() + "\n";
            Log.e("Product Variation ", variation.getVariationName() + "");

            names[i] = variation.getVariationName();
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

        builder.setTitle("Select " + activity.selectedProduct.getName() + " Variation");
        // -1 leaves no item checked at first, and tapping an item applies it at once. Confirm has
        // no listener, so it only closes the dialog.
        builder.setSingleChoiceItems(names, -1, new VariationSelectListener(this, variations));

        builder.setPositiveButton("Confirm", null);

        // Create the alert dialog
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        if (names.length > 0) {
            dialog.show();
        }
    }
}
