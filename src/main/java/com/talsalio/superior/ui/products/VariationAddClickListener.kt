/*
 * Adds the typed variation name to the activity, shows the activity's variant name list as
 * comma-separated text, clears the field and opens the values dialog. A blank field only shows an
 * error, and the dialog stays open.
 */
package com.talsalio.superior.ui.products

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView

internal class VariationAddClickListener(private val activity: EditProductsActivity,
                                         private val editName: EditText, private val textView: TextView,
                                         private val dialog:Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (editName.text.toString().isNotEmpty()) {
            activity.variantNames.add(editName.text.toString())
            var variantNames = ""
            for (name in activity.variantNameList) {
                // Each name gets a leading comma, so Size and Color build ,Size,Color, which
                // substring(1) turns into Size,Color.
                variantNames += ",${name}"
            }
            textView.text = variantNames.substring(1)
            editName.setText("")
            activity.showAddVariationValuesDialog()
            dialog.dismiss()

        } else {
            editName.error = "Add variation name"
        }
    }



}
