/*
 * Handles the popup menu for one expense row. An item whose title contains "Edit" opens
 * ExpenseEditFragment for that row's expense, and one containing "Delete" hands the expense to the
 * adapter's delete dialog.
 */
package com.talsalio.superior.ui.expenses.adapter

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentTransaction
import com.talsalio.superior.ui.expenses.ExpenseEditFragment

class ExpenseMenuItemClickListener(private val outer: ExpenseMoreClickListener) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
            // Matching is by substring of the shown title, so a title containing both words takes
            // the Edit branch; any other item does nothing but is still reported as handled.
            if (item.title.toString().contains("Edit")) {

                val supportFragmentManager =
                    (outer.adapter.context as AppCompatActivity).supportFragmentManager
                val receiptEditFragment =
                    ExpenseEditFragment.newInstance(outer.adapter.items!!.get(outer.position))
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Adding over android.R.id.content layers the editor above the current screen, and
                // the back stack entry lets Back remove it.
                fragmentTransaction.add(android.R.id.content, receiptEditFragment)

                fragmentTransaction.addToBackStack("receipt_summary")
                fragmentTransaction.commit()
            } else if (item.title.toString().contains("Delete")) {
                outer.adapter.showDeleteDialog(outer.adapter.items!!.get(outer.position))
            }
            return true
    }

}
