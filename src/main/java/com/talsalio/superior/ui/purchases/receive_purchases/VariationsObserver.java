/*
 * Builds the variation choices each time the observed list changes. The product and variation
 * names are joined into a summary text, and one radio button is added per variation, each with a
 * VariationCheckedListener that knows its list position.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.util.Log;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationsObserver implements Observer<List<ProductVariation>> {
    final PurchaseProductFragment fragment;

    VariationsObserver(PurchaseProductFragment purchaseProductFragment) {
        this.fragment = purchaseProductFragment;
    }

    @Override
    public void onChanged(List<ProductVariation> list) {
        String text = "";
        for (ProductVariation productVariation : list) {
            // Example: a product named "Soap" with variations "Small" and "Large" gives
            // "Soap-Small\nSoap-Large\n".
            text = text + PurchaseProductFragment.product.getName() + "-" + productVariation.getVariationName() + "\n";
            Log.e("Product Variation ", "" + productVariation.getVariationName());
        }
        for (int i = 0; i < list.size(); ++i) {
            RadioButton radioButton = new RadioButton(PurchaseProductFragment.context);
            // Each button's id is its list index, starting at 0, and the listener gets the same
            // index for lookups.
            radioButton.setId(i);
            radioButton.setText(list.get(i).getVariationName());
            this.fragment.variationGroup.addView(radioButton);
            radioButton.setOnCheckedChangeListener(new VariationCheckedListener(this, list, i));
        }
        this.fragment.variationText.setText(text);
    }
}
