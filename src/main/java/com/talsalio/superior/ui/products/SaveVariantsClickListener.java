/*
 * Saves the variant rows of an edit dialog. For each entry of variants it reads the value, label
 * and three prices from the arrays at the same index and builds a Variants that keeps the existing
 * variation id. It then replaces the activity's variants with the new list and closes the dialog.
 * The arrays need at least as many entries as variants, and each of those entries must be
 * non-null, or the click throws.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsalio.superior.models.Variants;
import com.talsalio.superior.utils.IdGenerator;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

final class SaveVariantsClickListener implements View.OnClickListener {
    /**
     * variants is a raw List, and each entry is cast to Variants when it is read.
     */
    SaveVariantsClickListener(EditProductsActivity activity, List variants,
                              EditText[] variantNameInputs, TextView[] variantLabels,
                              EditText[] variantBuyingInputs, EditText[] variantRetailInputs,
                              EditText[] variantWholesaleInputs, Dialog dialog) {
        this.activity = activity;
        this.variants = variants;
        this.nameInputs = variantNameInputs;
        this.labelViews = variantLabels;
        this.buyingInputs = variantBuyingInputs;
        this.retailInputs = variantRetailInputs;
        this.wholesaleInputs = variantWholesaleInputs;
        this.dialog = dialog;
    }

    final EditProductsActivity activity;
    final List variants;
    /**
     * The text of these inputs is parsed as a double and becomes the last Variants argument.
     */
    final EditText[] nameInputs;
    final TextView[] labelViews;
    final EditText[] buyingInputs;
    final EditText[] retailInputs;
    final EditText[] wholesaleInputs;
    final Dialog dialog;

    public final void onClick(View v) {
        List<Variants> variantList = new ArrayList<>();
        // With an empty variants list the loop is skipped, and the activity ends up with an empty
        // list of variants.
        int lastVariantIndex = this.variants.size() - 1;
        if (lastVariantIndex >= 0) {
            int i = 0;

            // Runs i from 0 to lastVariantIndex inclusive; for three variants it builds entries 0,
            // 1 and 2, then breaks.
            while(true) {
                EditText valueInput = this.nameInputs[i];
                // A null row entry ends the click with a NullPointerException.
                if (valueInput == null) {
                    Intrinsics.throwNpe();
                }

                // An empty entry counts as zero
                String value;
                if (valueInput.getText().toString().length() == 0) {
                    value = "0";
                } else {
                    valueInput = this.nameInputs[i];
                    if (valueInput == null) {
                        Intrinsics.throwNpe();
                    }

                    // "3.5" gives 3.5 at parseDouble below, an empty field gives 0.0, and text
                    // such as "abc" throws NumberFormatException.
                    value = valueInput.getText().toString();
                }

                // Each edited variant keeps the id it already has.
                String id = ((Variants) this.variants.get(i)).getVariationId();
                // Throws if the existing variant has no id.
                Intrinsics.checkExpressionValueIsNotNull(id, "UniqueIdentifiers.getInstance().generate(1)");
                TextView labelView = this.labelViews[i];
                if (labelView == null) {
                    Intrinsics.throwNpe();
                }

                String label = labelView.getText().toString();
                EditText buyingInput = this.buyingInputs[i];
                if (buyingInput == null) {
                    Intrinsics.throwNpe();
                }

                // Prices are taken as raw text without checks, so empty strings are stored as they
                // are.
                String buyingPrice = buyingInput.getText().toString();
                EditText retailInput = this.retailInputs[i];
                if (retailInput == null) {
                    Intrinsics.throwNpe();
                }

                String retailPrice = retailInput.getText().toString();
                EditText wholesaleInput = this.wholesaleInputs[i];
                if (wholesaleInput == null) {
                    Intrinsics.throwNpe();
                }

                String wholesalePrice = wholesaleInput.getText().toString();
                variantList.add(new Variants(id, label, buyingPrice, retailPrice, wholesalePrice, Double.parseDouble(value)));
                if (i == lastVariantIndex) {
                    break;
                }

                ++i;
            }
        }

        // The old list is cleared before the new one is set, so any code still holding the old
        // list sees it empty.
        this.activity.getVariants().clear();
        this.activity.setVariants(variantList);
        // Logs the activity's variations and the new variants after the replacement.
        Log.e("VariationToBeSaved", "Variations " + this.activity.getVariations() + " \n Variants " + this.activity.getVariants());
        this.dialog.dismiss();
    }
}
