/*
 * Builds the variation choices of the add-item dialog from the product's variations. For a
 * non-empty list it shows the variation layout and adds one radio button per variation, whose view
 * id is its index and whose VariationCheckListener is bound to that index. An empty list changes
 * nothing, so the layout stays as the dialog's layout defines it.
 */
package com.talsalio.superior.ui.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationsObserver implements androidx.lifecycle.Observer<List<ProductVariation>> {

    final OrderItemsActivity activity;
    final LinearLayout layout;
    final RadioGroup group;
    final String[] variationIds;
    final String[] variationCodes;
    final String[] variationNames;

    VariationsObserver(OrderItemsActivity activity, LinearLayout lytVariations, RadioGroup radioGroup, String[] varTid, String[] varCode, String[] varName) {
        this.activity = activity;
        layout = lytVariations;
        group = radioGroup;
        variationIds = varTid;
        variationCodes = varCode;
        variationNames = varName;
    }

    @Override
    public void onChanged(List<ProductVariation> o) {

        RadioButton[] rb;
        if (o.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            rb = new RadioButton[o.size()];

            for (int i = 0; i < o.size(); i++) {
                rb[i] = new RadioButton(activity.context);
                // Ids 0, 1, 2 and so on only need to be distinct within the group for RadioGroup
                // to keep a single button checked.
                rb[i].setId(i);
                rb[i].setText(o.get(i).getVariationName());
                group.addView(rb[i]);
                rb[i].setOnCheckedChangeListener(new VariationCheckListener(this, o, i));
            }
        }
    }
}
