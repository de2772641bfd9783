/*
 * Fills the product dialog when the user checks one variation radio. It holds the full variation
 * list and the index of its button. The cost field gets the variation's purchase price, and the
 * fragment's two variation fields get the variation's details.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.widget.CompoundButton;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final VariationsObserver outer;
    final List variations;
    final int position;

    VariationCheckedListener(VariationsObserver variationsObserver, List list, int position) {
        this.outer = variationsObserver;
        this.variations = list;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecked events are skipped. In a RadioGroup, checking one button unchecks the previous
        // one, which fires false for that button.
        if (isChecked) {
            this.outer.fragment.costField.setText(((ProductVariation) this.variations.get(this.position)).getPurchasePrice());
            // variationCode receives the variation's id and variationId its name, and SaveItemTask
            // stores them in that arrangement.
            this.outer.fragment.variationCode = ((ProductVariation) this.variations.get(this.position)).getVariationId();
            this.outer.fragment.variationId = ((ProductVariation) this.variations.get(this.position)).getVariationName();
        }
    }
}
