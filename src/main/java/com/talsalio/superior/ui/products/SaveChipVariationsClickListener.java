/*
 * Confirms the variation names typed as chips. An empty field gets an error and the dialog stays
 * open. Otherwise the activity's variant names are replaced by the chip values in order, the
 * dialog for entering variation values opens, and this dialog is dismissed.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

import com.hootsuite.nachos.NachoTextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

final class SaveChipVariationsClickListener implements View.OnClickListener {
    SaveChipVariationsClickListener(EditProductsActivity activity, NachoTextView nachoTextView, Dialog dialog) {
        this.activity = activity;
        this.chipView = nachoTextView;
        this.dialog = dialog;
    }

    final EditProductsActivity activity;
    final NachoTextView chipView;
    final Dialog dialog;

    public final void onClick(View v) {
        NachoTextView editChipName = this.chipView;
        Intrinsics.checkExpressionValueIsNotNull(editChipName, "editChipName");
        boolean isEmpty;
        // Emptiness is judged on the field's whole text, with a length of zero meaning nothing was
        // entered.
        if (editChipName.getText().toString().length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            Intrinsics.checkExpressionValueIsNotNull(editChipName, "editChipName");
            editChipName.setError("Enter variation(s) name");
        } else {
            // Clearing first means the names are replaced rather than appended to the names of an
            // earlier confirmation.
            this.activity.getVariantNames().clear();
            Intrinsics.checkExpressionValueIsNotNull(editChipName, "editChipName");
            List<String> chipValues = editChipName.getChipValues();
            // Iterates over a copy of the chip values and adds each name in chip order.
            for (String names : CollectionsKt.toList(chipValues)) {
                List<String> variantNames = this.activity.getVariantNames();
                Intrinsics.checkExpressionValueIsNotNull(names, "values");
                variantNames.add(names);
            }

            // The names are stored before the next dialog opens, so that dialog can build its rows
            // from them.
            this.activity.showAddVariationValuesDialog();
            this.dialog.dismiss();
        }
    }
}
