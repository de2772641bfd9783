/*
 * Shows a form where a user names a new expense type and sends it to the server, then runs a sync
 * and closes. onCreateView inflates the layout, keeps references to the name field, save button
 * and progress bar, and hands this fragment to the fab and save-button listeners. saveExpenseType
 * swaps the button for the progress bar and enqueues the request. syncExpenseTypes runs the sync
 * when a network is available, restores the button and dismisses. Both methods read the lateinit
 * views, so they work only after onCreateView has run.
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
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.models.ExpenseTypes
import com.talsalio.superior.utils.IdGenerator
import com.talsalio.superior.utils.NetworkUtils
import com.talsalio.superior.utils.SyncManager3
import com.talsalio.superior.utils.TokenProvider
import io.reactivex.disposables.CompositeDisposable

class AddExpenseTypeFragment : DialogFragment() {

    lateinit var progressBar: ProgressBar
    lateinit var edtExpenseTypeName: EditText
    lateinit var btnSave: Button
    private var root_view: View? = null
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // The later !! lookups rely on this root view staying non-null for the life of the view.
        root_view =  inflater.inflate(R.layout.add_an_expense_type, container, false)
        var fab = root_view!!.findViewById<View>(R.id.fab) as FloatingActionButton
        fab.setOnClickListener(ShowTypeDialogClickListener(this))
        edtExpenseTypeName = root_view!!.findViewById(R.id.expense_type_name)
        btnSave = root_view!!.findViewById(R.id.btn_save)
        progressBar = root_view!!.findViewById(R.id.progressBar)
        // The progressBar, btnSave and edtExpenseTypeName fields must all be set before this
        // listener can fire, because it is given this fragment and the save path reads them.
        btnSave.setOnClickListener(ValidateNameClickListener(this))
        return root_view
    }


    fun saveExpenseType(typeName: String){
        // Hiding the save button while the request is pending stops a second tap from sending
        // another request; syncExpenseTypes makes it visible again.
        progressBar.visibility = View.VISIBLE
        btnSave.visibility = View.GONE
        val retro = RetrofitProvider.getClient(this.context).create(SuperiorApi::class.java)
        val auth: TokenProvider = TokenProvider()
        val token = auth.getToken(this.context)
        // enqueue returns at once and the request runs off the main thread. The token, a new
        // ExpenseTypes with an id from IdGenerator, and "v1" are sent. ExpenseTypeCallback gets
        // this fragment and the typed name for the response.
        retro.saveExpenseType(token, ExpenseTypes(IdGenerator.getInstance().generateUniqueId(1), typeName), "v1").enqueue(
            ExpenseTypeCallback(this, typeName))
    }


    fun showToast(msg: String ){
        Toast.makeText(this.activity,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes this form (the fab is its close button): pops the "expenseType" entry that
     * ExpenseTypeListActivity.showAddExpenseTypeFragment added, back to the type list.
     */
    fun showTypeDialog() {
        // The inclusive flag pops the named entry and everything above it. The safe call skips the
        // pop when the fragment has no manager.
        fragmentManager?.popBackStack("expenseType", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        // The no-title feature is requested here, before the dialog's content is set.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dlg
    }

    companion object {
        fun newInstance(): AddExpenseTypeFragment {
            val fragment = AddExpenseTypeFragment()
            // An empty Bundle keeps arguments non-null even though nothing is stored in it.
            fragment.arguments = Bundle()
            return fragment
        }
    }



    fun syncExpenseTypes(){
        // Offline, the sync is skipped and a toast is shown. The lines after the if still reset
        // the views and dismiss in both cases.
        if(NetworkUtils.isNetworkAvailable(this.context)){
            SyncManager3.init(
                RetrofitProvider.getClient(this.context).create(SuperiorApi::class.java),
                ThreadExecutor.INSTANCE,
                this.context
            ).apply {
                startSync()
            }
        }else{
            Toast.makeText(this.context,"No Internet Connections",Toast.LENGTH_SHORT).show()
        }
        progressBar.visibility = View.GONE
        btnSave.visibility = View.VISIBLE
        dismiss()
    }
}
