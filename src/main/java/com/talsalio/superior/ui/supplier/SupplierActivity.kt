/*
 * Screen that lists suppliers from the local database and lets the user add, edit or delete a
 * supplier in a dialog. onCreate reads an optional title and a purpose from the intent, builds the
 * list and search field, then starts observing the supplier DAO. When the purpose is "result", a
 * chosen supplier can be handed back to the caller through returnSupplier. The create/edit dialog
 * passes its fields to SaveSupplierClickListener, and uploadSupplier posts to the API with
 * SaveSupplierCallback handling the reply. progressDialog is shared by the dialog flow and
 * dismissDialogs.
 */
package com.talsalio.superior.ui.supplier

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Supplier
import com.talsalio.superior.utils.NetworkUtils
import com.talsalio.superior.utils.SyncManager3
import com.talsalio.superior.utils.TokenProvider

class SupplierActivity : AppCompatActivity() {
    lateinit var progressDialog: ProgressDialog
    lateinit var context: Context

    lateinit var recyclerView: RecyclerView
    lateinit var lytNoSuppliers: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var search: EditText
      /**
       * Defaults to "result", is replaced by the intent's "purpose" extra when extras exist, and
       * is passed on to SupplierAdapter.
       */
      var purpose: String = "result"
    lateinit var mAdapter:SupplierAdapter
    /**
     * Starts a sync only when the network is available, and finishes the activity in both
     * branches.
     */
    fun syncData(){
        if (NetworkUtils.isNetworkAvailable(context)) {
            val api = RetrofitProvider.getClient(context).create(SuperiorApi::class.java)
            val syncManager = SyncManager3.init(api, ThreadPerTaskExecutor.INSTANCE, context)
            syncManager.startSync()
            Snackbar.make(
                findViewById(android.R.id.content),
                "Synchronizing data ...",
                Snackbar.LENGTH_LONG
            )
                .show()
        }else{
            Toast.makeText(context,"No Internet Connections",Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    /**
     * Shows the progress bar and hides the empty-state layout, then hands every update of the
     * DAO's getAll result to SupplierListObserver.
     */
    fun loadSuppliers(){
        lytNoSuppliers.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        val db = Local_Db.getInstance(context)
        val supplierDao = db.supplierDao

        val suppliersLiveData = supplierDao.getAll()

        // The activity is the lifecycle owner, so this observation follows the activity's
        // lifecycle.
        suppliersLiveData.observe(this,  SupplierListObserver<Any>(this))


    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts the supplier under the key "Supplier" with RESULT_OK and closes the screen, so the
     * caller gets it in its result handler.
     */
    fun returnSupplier(supplier: Supplier){
        val intent = Intent()
        intent.putExtra("Supplier", supplier)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The request carries the token from TokenProvider and the literal "v1". The supplier and
     * dialog go to the callback so it can act on them when the reply arrives.
     */
    fun uploadSupplier(supplier: Supplier, dialog: Dialog) {

        val api = RetrofitProvider.getClient(context).create(SuperiorApi::class.java)
        val tk = TokenProvider()
        api.saveSupplier(tk.getToken(context), supplier, "v1")
            .enqueue(SaveSupplierCallback(this, supplier, dialog))
    }

    /**
     * Called with no arguments it opens in create mode: the fields stay empty and the progress
     * message is left unchanged.
     */
    fun showSupplierDialog(isEdit: Boolean = false, supplier: Supplier? = null) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.create_new_supplier)
        dialog.setCancelable(false)

        // These attributes are copied now but applied only after dialog.show() at the end of the
        // method, which makes the dialog full-width.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window!!.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val title = dialog.findViewById<TextView>(R.id.txt_title)

        val closeButton = dialog.findViewById<ImageButton>(R.id.bt_close)
        closeButton.setOnClickListener(
            DismissDialogClickListener(
                dialog
            )
        )

        val edtName = dialog.findViewById<EditText>(R.id.name)
        val edtPhone = dialog.findViewById<EditText>(R.id.phone)
        val edtEmail = dialog.findViewById<EditText>(R.id.email)
        val edtAddress = dialog.findViewById<EditText>(R.id.address)
        val btnSave = dialog.findViewById<Button>(R.id.btn_save)
        val btnDelete = dialog.findViewById<Button>(R.id.btnDelete)
        val txt_title = dialog.findViewById<TextView>(R.id.txt_title)

        if (isEdit) {
            supplier?.let {
                edtName.setText(it.name)
                edtPhone.setText(it.phone)
                edtEmail.setText(it.email)
                edtAddress.setText(it.address)
                btnSave.text = "Update"
                txt_title.text = "Update supplier ${it.name}"
                // The message uses the name just written into edtName, so it shows the name as it
                // was when the dialog opened, not any later edits.
                progressDialog.setMessage("Updating ${edtName.text} Kindly wait ...")
                btnDelete.visibility = View.VISIBLE
            } ?: run {
                progressDialog.setMessage("Saving ${edtName.text} Kindly wait ...")
            }
        }

        // In create mode the supplier passed here is null.
        btnDelete.setOnClickListener(DeleteSupplierClickListener(
            this,
            supplier,
            dialog
        ))

        // The EditTexts themselves are passed, not their text, so the listener can read the values
        // when Save is tapped.
        btnSave.setOnClickListener(
            SaveSupplierClickListener(
                this,
                edtName,
                edtPhone,
                edtEmail,
                edtAddress,
                isEdit,
                dialog,
                supplier
            )
        )

        dialog.show()
        dialog.window!!.attributes = params
    }

    /**
     * Closes both the supplier dialog and the shared progress dialog.
     */
    fun dismissDialogs(supplier: Supplier, dialog: Dialog) {
        dialog.dismiss()
        progressDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supplier)


        // context must be set before anything below uses it, including the ProgressDialog that
        // showSupplierDialog relies on.
        context = this
        val actionbar = supportActionBar!!
        actionbar.setDisplayHomeAsUpEnabled(true)
// Retrieve data from intent
        val intent = intent
        val params = intent.extras
        if (params != null) {
            val actionTitle = params.getString("title")
            // If extras exist but carry no "purpose", the !! throws.
            purpose = params.getString("purpose")!!

            actionTitle?.let {
                // Set the title in the toolbar
                (context as AppCompatActivity).supportActionBar!!.title = it
            }
        }else{
            (context as AppCompatActivity).supportActionBar!!.title = "My Suppliers"
        }

        recyclerView = findViewById(R.id.recyclerView)
        lytNoSuppliers = findViewById(R.id.no_suppliers)
        progressBar = findViewById(R.id.progressBar)
        search = findViewById(R.id.search)


        // Keeps the soft keyboard hidden when the screen opens, even though a search field is
        // present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        progressDialog =
            ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert)

        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.setLayoutManager(manager)
        val suppliers: List<Supplier> = emptyList()
       // The adapter is built from an empty list before loadSuppliers runs.
       mAdapter = SupplierAdapter(suppliers, this, this,purpose)

        search.addTextChangedListener(SearchTextWatcher(this))
        loadSuppliers()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.additem, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home closes the screen and the add item opens the dialog in create mode; both cases
        // still fall through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_additem) {
            showSupplierDialog()
        }


        return super.onOptionsItemSelected(item)

    }
}
