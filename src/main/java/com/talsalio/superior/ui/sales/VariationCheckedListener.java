/*
 * Handles one variation radio button created by VariationsObserver. When the button becomes
 * checked, it copies that variation's retail price into the cost field and records the variation
 * on the fragment for the saved line.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;
import android.widget.CompoundButton;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final VariationsObserver parent;
    final List variations;
    final int index;

    VariationCheckedListener(VariationsObserver parent, List variations, int index) {
        this.parent = parent;
        this.variations = variations;
        this.index = index;
    }

    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Unchecking is ignored; the newly checked button overwrites the values.
        if (isChecked) {
            Log.e("You checked ", ProductSaleFragment.product.getName() + "-" + ((ProductVariation) this.variations.get(this.index)).getVariationName());
            Log.e("You checked ", ((ProductVariation) this.variations.get(this.index)).getVariationName() + " Cost " + ((ProductVariation) this.variations.get(this.index)).getRetailPrice());
            this.parent.fragment.costField.setText(((ProductVariation) this.variations.get(this.index)).getRetailPrice());
            // amountText gets the variation id and costText its name; SaveReceiptAction stores
            // both with the new line.
            this.parent.fragment.amountText = ((ProductVariation) this.variations.get(this.index)).getVariationId();
            this.parent.fragment.costText = ((ProductVariation) this.variations.get(this.index)).getVariationName();
        }
    }
}
