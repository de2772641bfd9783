/*
 * Provides the form for entering one expense of a chosen type. newInstance packs the type title
 * and id into the arguments, which onCreateView reads before it binds the form's views and click
 * listeners. saveExpense stamps the entry with today's date and writes it through an RxJava
 * Completable on the io scheduler, delivering the outcome to SaveExpenseObserver on the main
 * thread. showExpenseDialog leaves the form by popping the back-stack entry that ExpenseActivity
 * adds.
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
import androidx.fragment.app.DialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar

class AddExpenseFragment : DialogFragment() {

    private lateinit var rootView: View
    private lateinit var expenseTypeTitle: String
    lateinit var expenseTypeId: String
    lateinit var expenseAmount: EditText
    lateinit var expenseNotes: EditText
    private lateinit var saveButton: Button

    val disposables = CompositeDisposable()

    companion object Factory {

        // Supplies the two arguments that onCreateView dereferences with !!; a fragment created
        // without arguments makes onCreateView throw.
        fun newInstance(expense_type: String, expense_type_id: String): AddExpenseFragment {

            val fragment = AddExpenseFragment()

            val args = Bundle()

            args.putString("expense_type", expense_type)
            args.putString("expense_type_id", expense_type_id)

            fragment.arguments= args

            return fragment
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A missing key gives null, which toString turns into the text "null" rather than failing.
        this.expenseTypeTitle = arguments!!.getString("expense_type").toString()

        this.expenseTypeId = arguments!!.getString("expense_type_id").toString()


        this.rootView = inflater.inflate(R.layout.new_expense,container,false)


        /* Set the name of the expense */
        val expenseTypeView = rootView.findViewById<TextView>(R.id.expense_type)
        expenseTypeView.text = "New " + this.expenseTypeTitle + " Expense"


        val fab = rootView.findViewById<FloatingActionButton>(R.id.fab)
        fab.setOnClickListener(ShowExpenseDialogClickListener(this))


        this.expenseNotes = rootView.findViewById<EditText>(R.id.expense_notes)
        this.expenseAmount = rootView.findViewById<EditText>(R.id.amount)

        this.saveButton = rootView.findViewById<Button>(R.id.btn_save)
        saveButton.setOnClickListener(SaveExpenseClickListener(this))

        return rootView
    }

    fun saveExpense(amount: String, notes : String ="None") {


        /* Get today's date */
        val date = SimpleDateFormat("yyyy-MM-dd")
        // Calendar.getInstance gives the current moment in the default time zone. The pattern
        // gives a four-digit year, two-digit month and two-digit day joined by hyphens, the same
        // pattern ExpenseActivity uses to query today's expenses.
        val c = Calendar.getInstance()

        /* Save expense to local database */
        val saveExpense = Completable.fromAction(
                SingleExpenseSaveRunnable(this,
                        date.format(c.time),amount,notes))


        // The write runs on an io thread, and the observer is called back on the main thread, so
        // it can update views.
        saveExpense
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveExpenseObserver(this@AddExpenseFragment,amount))

    }

    /**
     * Closes this form (the fab is its close button): pops the "add_expense" entry that
     * ExpenseActivity.openAddExpense added, returning to today's list. Also runs after a save.
     */
    fun showExpenseDialog() {
        // INCLUSIVE also pops the named entry itself, along with any entries above it. When the
        // fragment is detached, fragmentManager is null and nothing happens.
        fragmentManager?.popBackStack("add_expense", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applies only when the fragment is shown as a dialog window, and removes that window's
        // title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
