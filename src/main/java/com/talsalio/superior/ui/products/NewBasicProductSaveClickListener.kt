/*
 * Stores the chips typed for each variant as Variations on the new-product activity and turns
 * every list from IdGenerator.computeCombinations into a dash-separated label. A non-empty label
 * list opens the activity's variations dialog; an empty one only shows a toast. The chip dialog
 * closes in both cases.
 */
package com.talsalio.superior.ui.products

import android.app.Dialog
import android.util.Log
import android.view.View
import com.hootsuite.nachos.NachoTextView
import com.talsalio.superior.models.Variations
import com.talsalio.superior.utils.IdGenerator

/* Nachos chips click listener*/
internal class NewBasicProductSaveClickListener(private val activity: NewBasicProductActivity,
                                                private val variantCount: Int,
                                                private val tagViews: Array<NachoTextView?>,
                                                private val dialog: Dialog) : View.OnClickListener {


    override fun onClick(v: View?) {
        val allList: ArrayList<List<String>> = ArrayList()
        // Replaces (not appends to) the variations of an earlier save of this dialog.
        activity.variations.clear()
        // Uses indexes 0 through variantCount - 1 of tagViews and variantNames, and each of those
        // tag views must be non-null for !! to pass.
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
            // Values are joined with a leading dash, so S and Blue give -S-Blue and substring(1)
            // yields S-Blue. This needs at least one value per combination.
            combinations.add(variantValues.substring(1))
            Log.e("Combinations  ", "of X and Y -- ${variantValues.substring(1)}")

        }
        if (combinations.size > 0) {
            activity.showVariationsDialog(combinations)
        } else {
            activity.showToast("No values added.Kindly add")
        }
        dialog.dismiss()
    }

}
