/*
 * Shows the items of one stock transfer and lets the user pick its from and to locations, add
 * products and confirm the transfer. onCreate reads the required "transfer_id" extra into
 * transferId, starts two LiveData observations of Local_Db keyed by it, binds the views and wires
 * the click handlers. Location picks go out to ListLocationsActivity under two request codes, and
 * onActivityResult uses those codes to update the matching label and save the choice in a
 * coroutine. The confirm dialog lists whatever `items` holds when it is opened.
 */
package com.talsalio.superior.ui.stock.transfer

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.balysv.materialripple.MaterialRippleLayout
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.ItemTransfer
import com.talsalio.superior.models.Locations
import com.talsalio.superior.models.StockItemTransfer
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransferItemDetailsActivity : AppCompatActivity() {

    //UI elements
    lateinit var recyclerView: RecyclerView
    lateinit var txtFromLocation : TextView
    lateinit var txtToLocation : TextView
    lateinit var txt_transfer: TextView
    lateinit var imgBtnAdd : ImageButton
    /**
     * Empty only until onCreate sets it; every load, the add-product intent and the summary dialog
     * use this id.
     */
    var transferId : String = ""

    /**
     * The two request codes tell onActivityResult which label and save path a returned location
     * belongs to.
     */
    private val REQUEST_CODE_SELECT_TO_LOCATION_ACTIVITY = 340
    private val REQUEST_CODE_SELECT_FROM_LOCATION_ACTIVITY = 350


    lateinit var materialrippleTransferComplete: MaterialRippleLayout
    lateinit var lytComplete: LinearLayout

    /**
     * Read by showConfirmDialog to build the confirmation text; nothing in this class adds to it.
     */
    var items : MutableList<ItemTransfer> = ArrayList()

    lateinit var stockTransferItem : StockItemTransfer

    fun startAddTransferProduct(){
        val intent = Intent(this,AddTransferProductActivity::class.java)
        // AddTransferProductActivity gets the id under the same "transfer_id" key this screen
        // reads in onCreate.
        intent.putExtra("transfer_id",transferId)
        startActivity(intent)
    }

    private fun setupToolbar(){
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Transfer Items"
    }

    private fun loadTransferItems(transferId : String){
        val db = Local_Db.getInstance(this)
        val dao = db.getStockItemTransferDao()
        // Observing with this activity as owner stops delivery when it is destroyed, so no manual
        // removal is needed.
        dao.getLiveById(transferId).observe(this, TransferDetailsObserver<Any>(this))
    }

    private fun loadStockTransfer(transferId : String){
        val db = Local_Db.getInstance(this)
        db.getItemTransferDao().observeItemTransfers(transferId).observe(this, TransferItemsObserver<Any>(this))
    }

    fun showTransferSummary(){
        val fm = supportFragmentManager
        val fragment = TransferSuccessDialog.newInstance(transferId)
        val ft = fm.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // The dialog fragment is added over the whole content view, and the back-stack entry lets
        // Back remove it instead of closing the activity.
        ft.add(android.R.id.content,fragment)
        ft.addToBackStack("transfer_summary")
        ft.commit()
    }

    fun openLocationPicker(location: String){

        var requestCode: Int
        var title: String

        // Any value other than "to" takes the from branch, so "from" is only a convention.
        if(location == "to"){
            requestCode = REQUEST_CODE_SELECT_TO_LOCATION_ACTIVITY
            title = "Select Transfer To Location"
        }else{
            requestCode = REQUEST_CODE_SELECT_FROM_LOCATION_ACTIVITY
            title = "Select Transfer From Location"
        }
        val intent = Intent(this, ListLocationsActivity::class.java)
        intent.putExtra("title", title)
        startActivityForResult(intent, requestCode)
    }

    fun showToast(message: String){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == REQUEST_CODE_SELECT_FROM_LOCATION_ACTIVITY){
            if (resultCode == Activity.RESULT_OK) {
                val location: Locations? = data!!.getParcelableExtra<Locations>("Location")!!
                if (location != null) {
                    Log.e("Location ", "From ${location.name}")
                    val locationName = location.name
                    txtFromLocation.text = locationName
                    // GlobalScope runs the save on a background dispatcher that is not tied to
                    // this activity's lifecycle, so the write can continue after the screen
                    // closes.
                    GlobalScope.launch {
                        SaveTransferLocation(this@TransferItemDetailsActivity, location).invoke(this)
                    }
                } else {
                    showToast("No Transfer From Location Selected")
                }
            }
        }else if(requestCode == REQUEST_CODE_SELECT_TO_LOCATION_ACTIVITY){
            if (resultCode == Activity.RESULT_OK) {
                val location: Locations? = data!!.getParcelableExtra<Locations>("Location")!!
                if (location != null) {
                    Log.e("Location ", "To ${location.name}")
                    val locationName = location.name
                    txtToLocation.text = locationName
                    GlobalScope.launch {
                        updateTransferLocation(location)
                    }
                } else {
                    showToast("No Transfer To Location Selected")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_item_details)
        setupToolbar()

        // The !! throws at startup if the caller did not put "transfer_id" in the intent.
        transferId = intent.getStringExtra("transfer_id")!!

        // It is safe to start observing before the views are bound, because LiveData delivers
        // values only once the activity is at least started, which is after onCreate returns.
        loadStockTransfer(transferId)

        recyclerView = findViewById(R.id.recyclerView)
        txtFromLocation = findViewById(R.id.txt_from_location)
        txtToLocation = findViewById(R.id.txt_to_location)
        txt_transfer =  findViewById(R.id.txt_transfer)
        imgBtnAdd = findViewById(R.id.add_item)
        materialrippleTransferComplete = findViewById(R.id.materialrippleComplete)
        lytComplete = findViewById(R.id.lytComplete)

        recyclerView.layoutManager = LinearLayoutManager(this)

        imgBtnAdd.setOnClickListener{
            startAddTransferProduct()
        }

        txtFromLocation.setOnClickListener{
            openLocationPicker("from")
        }

        txtToLocation.setOnClickListener{
            openLocationPicker("to")
        }

        materialrippleTransferComplete.setOnClickListener {
            // A new listener is built on each click, and the completion logic runs inside it.
            TransferSelectLocationClickListener(this).onClick(it)
        }

        loadTransferItems(transferId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // finish() only schedules closing, so the super call below still runs and its
                // result is returned.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showConfirmDialog(){
        var location_text = ""

        // Each item adds one line, e.g. amount 3 of product "Nails" gives " 3 - Nails". With an
        // empty list the message names no items.
        for(stockItem in items){
            // toInt drops any fractional part of the amount, so 2.5 would show as 2.
            location_text += " ${stockItem.transferAmount.toInt()} - ${stockItem.productName}\n"
        }
        val builder = AlertDialog.Builder(this)
        // With cancelling disabled, the user has to press Yes or No to close the dialog.
        builder.setCancelable(false)
        builder.setTitle("Confirm Items transfer to ${txtToLocation.text}")
        builder.setMessage("Do you want to complete transfer of:\n$location_text ")
        // Only the positive button acts; the No button has a null listener and just closes the
        // dialog.
        builder.setPositiveButton("Yes", TransferConfirmDialogListener(this))
        builder.setNegativeButton("No", null)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
