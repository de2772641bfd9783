/*
 * Applies the variation picked in the variation dialog to the purchase form. It stores the
 * variation id on the activity, appends the variation name to the product label, and fills cost
 * from the variation's purchase price and base, retail and wholesale from its retail price. The
 * pick is looked up by the dialog's item index, which matches the list order used to build the
 * dialog's names.
 */
package com.talsalio.superior.ui.purchases;

import android.content.DialogInterface;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationSelectListener implements DialogInterface.OnClickListener {
    final VariationsObserver listener;
    final List variations;

    VariationSelectListener(VariationsObserver listener, List variations) {
        this.listener = listener;
        this.variations = variations;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        for (int i = 0; i < variations.size(); i++) {
            listener.activity.selectedVariationId = ((ProductVariation) variations.get(which)).getVariationId();
            listener.activity.productNameText.setText(listener.activity.selectedProduct.getName() + "-" + ((ProductVariation) variations.get(which)).getVariationName());
            listener.activity.costField.setText(((ProductVariation) variations.get(which)).getPurchasePrice());
            listener.activity.basePriceField.setText(((ProductVariation) variations.get(which)).getRetailPrice());
            listener.activity.retailPriceField.setText(((ProductVariation) variations.get(which)).getRetailPrice());
            listener.activity.wholesalePriceField.setText(((ProductVariation) variations.get(which)).getRetailPrice());
        }
    }
}
