/*
 * Handles the save button of the variation-name dialog. Once the chip field holds text, the
 * activity's variant-name list is replaced by the chip values, the dialog for each variation's
 * values opens, and this dialog closes.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

import com.hootsuite.nachos.NachoTextView;

import kotlin.collections.CollectionsKt;

import java.util.List;

final class ChipSaveListener implements View.OnClickListener {
    final NewBasicProductActivity activity;
    final NachoTextView editChipName;
    final Dialog dialog;

    ChipSaveListener(NewBasicProductActivity activity, NachoTextView editChipName, Dialog dialog) {
        this.activity = activity;
        this.editChipName = editChipName;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        // The emptiness check reads the field's whole text, not the chip list.
        if (editChipName.getText().toString().length() == 0) {
            editChipName.setError("Enter variation(s) name");
        } else {
            List<String> variantNames = activity.getVariantNames();
            // Clearing first makes this a replacement: chips "Red" and "Blue" leave the list as
            // [Red, Blue], whatever it held before.
            variantNames.clear();
            List<String> chipValues = editChipName.getChipValues();
            for (String values : CollectionsKt.toList(chipValues)) {
                List<String> names = activity.getVariantNames();
                names.add(values);
            }

            activity.showVariationValuesDialog();
            dialog.dismiss();
        }
    }
}
