/*
 * Copies one variation's values into the shared one-slot holders when its radio button becomes
 * checked: the id goes to both the id and code holders, and the name goes to the name holder.
 * Unchecking does nothing, so the holders keep the most recently checked variation.
 */
package com.talsalio.superior.ui.orders;

import android.widget.CompoundButton;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final VariationsObserver observer;
    final int position;
    final List variations;


    VariationCheckListener(VariationsObserver observer, List variations, int position) {
        this.observer = observer;
        this.variations = variations;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {
            observer.variationIds[0] = ((ProductVariation) variations.get(position)).getVariationId();
            observer.variationCodes[0] = ((ProductVariation) variations.get(position)).getVariationId();
            observer.variationNames[0] = ((ProductVariation) variations.get(position)).getVariationName();
        }
    }
}
