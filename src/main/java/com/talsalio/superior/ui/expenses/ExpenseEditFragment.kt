/*
 * Edits one existing expense in a dialog. newInstance stores the Expenses under "expense" in the
 * arguments. onCreateView reads it back and prefills the amount and notes fields, then gives this
 * fragment to the fab and save-button listeners. saveExpense runs ExpenseArraySaveRunnable with
 * the entered text on an io thread and reports completion or error to ExpenseSaveObserver on the
 * main thread.
 */
package com.talsalio.superior.ui.expenses

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.models.Expenses
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ExpenseEditFragment : DialogFragment() {

    private lateinit var expenseTypeTitle: String
    private var root_view: View? = null
    lateinit var expense: Expenses
    lateinit var expenseAmount: EditText
    lateinit var expenseNotes: EditText
    private lateinit var btnSave: Button
    val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This needs arguments holding "expense", as newInstance sets. Built any other way, either
        // !! throws here.
        expense = arguments!!.getParcelable<Expenses>("expense")!!
        expenseTypeTitle = "Edit"
        root_view = inflater.inflate(R.layout.new_expense, container, false)
        val expenseType = root_view!!.findViewById<TextView>(R.id.expense_type)
        // With the title "Edit", the header reads " Edit Expense", leading space included.
        expenseType.text = " $expenseTypeTitle Expense"
        var fab = root_view!!.findViewById<View>(R.id.fab) as FloatingActionButton
        fab.setOnClickListener(ShowEditDialogClickListener(this))
        expenseNotes = root_view!!.findViewById(R.id.expense_notes)
        expenseAmount = root_view!!.findViewById(R.id.amount)
        expenseAmount.setText(expense.amount.toString())
        expenseNotes.setText(expense.narration.toString())
        btnSave = root_view!!.findViewById(R.id.btn_save)
        btnSave.setOnClickListener(SaveEditExpenseClickListener(this))
        return root_view
    }

    /**
     * Callers that omit the notes save the literal "None".
     */
    fun saveExpense(amount: String, expense_notes: String = "None"){
        // The runnable gets this fragment plus both strings. subscribeOn moves the work off the UI
        // thread, and observeOn brings the observer back to it so it can touch views.
        Completable.fromAction(ExpenseArraySaveRunnable(this,amount,expense_notes))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((ExpenseSaveObserver(this)))
    }

    fun showToast(msg: String ){
        Toast.makeText(this.activity,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes this form (the fab is its close button): pops the "receipt_summary" entry that
     * ExpenseMenuItemClickListener added, back to the expense list.
     */
    fun showEditDialog() {
        // The inclusive flag pops the named entry and every entry above it. The call is skipped
        // when fragmentManager is null.
        fragmentManager?.popBackStack("receipt_summary", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dlg
    }

    companion object {
        fun newInstance(expense: Expenses): ExpenseEditFragment {
            val fragment = ExpenseEditFragment()
            val bundle = Bundle()
            // The expense travels as a Parcelable, so onCreateView gets a copy rebuilt from the
            // bundle.
            bundle.putParcelable("expense", expense)
            fragment.arguments = bundle
            return fragment
        }
    }

}
