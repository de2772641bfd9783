/*
 * Shows a titleless dialog built from the add_a_product_variation layout, whose floating action
 * button passes its clicks to ExpenseFragmentClickListener along with this fragment.
 * onCreateDialog removes the title before onCreateView inflates the content, and onDestroy
 * disposes the composite disposable.
 */
package com.talsalio.superior.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import io.reactivex.disposables.CompositeDisposable

class AddVariationDialogFragment : DialogFragment() {
    private var rootView: View? = null
    private val disposables = CompositeDisposable()


    companion object {
        // The attached Bundle is empty, and nothing in this class reads the fragment's arguments.
        fun newInstance(): AddVariationDialogFragment {
            val args = Bundle()
            val fragment = AddVariationDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, anything later added to the CompositeDisposable is disposed at once
        // instead of being kept.
        disposables.dispose()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.add_a_product_variation, container, false)
        // The !! cannot fail here, because rootView was assigned on the line above.
        val fab = rootView!!.findViewById<View>(R.id.fab) as FloatingActionButton
        fab.setOnClickListener(ExpenseFragmentClickListener(this))
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog: android.app.Dialog = super.onCreateDialog(savedInstanceState)
        // The title must be dropped here, before the dialog's content is set, because
        // requestWindowFeature fails once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
