/*
 * Turns the chips entered for each variant into Variations on the activity. Each combination
 * returned by IdGenerator.computeCombinations is joined into a dash-separated label, and the
 * labels go to the activity's variant price dialog. If no combinations come back, the activity
 * shows a toast instead, and the chip dialog is dismissed either way.
 */
package com.talsalio.superior.ui.products

import android.app.Dialog
import android.util.Log
import android.view.View
import com.hootsuite.nachos.NachoTextView
import com.talsalio.superior.models.Variations
import com.talsalio.superior.utils.IdGenerator

/* Nachos chips click listener*/
internal class EditProductSaveClickListener(private val activity: EditProductsActivity,
                                            private val variantCount: Int,
                                            private val tagViews: Array<NachoTextView?>,
                                            private val dialog: Dialog) : View.OnClickListener {


    override fun onClick(v: View?) {
        val allList: ArrayList<List<String>> = ArrayList()
        // Replaces (not appends to) the variations of an earlier save of this dialog.
        activity.variations.clear()
        // tagViews and activity.variantNames must each hold at least variantCount entries, and
        // those tag views must be non-null; otherwise indexing or !! throws.
        for (i in 0..variantCount - 1) {
            val chipsList: List<String> = tagViews[i]!!.chipValues.toList()
            allList.add(chipsList)
            activity.variations.add(Variations(activity.variantNames[i], tagViews[i]!!.chipValues.toList()))
        }
        val combinations = ArrayList<String>()
        val cp = IdGenerator.computeCombinations(allList)
        for (list in cp) {
            var variantValues = ""
            for (list in list) {

                variantValues = "${variantValues}-${list}"

            }
            // Every value gets a leading dash, so Red and M build -Red-M and dropping the first
            // character gives Red-M. Each combination must hold at least one value for
            // substring(1) to work.
            combinations.add(variantValues.substring(1))
            Log.e("Combinations  ", "of X and Y -- ${variantValues.substring(1)}")

        }
        if (combinations.size > 0) {
            activity.showVariantPriceDialog(combinations)
        } else {
            activity.showToast("No values added.Kindly add")
        }
        dialog.dismiss()
    }

}
