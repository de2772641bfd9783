/*
 * Lists received purchases from the local database, with a button to add one, pull-to-refresh and
 * a date filter in the menu. loadPurchases subscribes PurchasesObserver to the purchaseDao
 * LiveData for this activity's lifecycle, so list updates come through that observer and are not
 * pushed by direct calls. Refresh, add and date choices are handed to separate listener classes,
 * each of which receives this activity.
 */
package com.talsalio.superior.ui.purchases.receive_purchases

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.ui.purchases.receive_purchases.adapter.PurchaseListAdapter

import java.util.Calendar

class PurchasesActivity : AppCompatActivity() {


    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var noPurchaseLayout: LinearLayout
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var adapter: PurchaseListAdapter

    fun showMessage(message: String) {
        Toast.makeText(this@PurchasesActivity, message, Toast.LENGTH_SHORT).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchases)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        recyclerView = findViewById(R.id.recyclerView)
        progressBar = findViewById(R.id.progressBar)
        noPurchaseLayout = findViewById(R.id.lytNoPurchase)
        swipeToRefresh = findViewById(R.id.pullToRefresh)
        recyclerView.layoutManager = LinearLayoutManager(this)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Purchases Received"


        findViewById<FloatingActionButton>(R.id.fab_add_purchase)
            .setOnClickListener(OpenAddProductClickListener(this))

        swipeToRefresh.setOnRefreshListener(PurchasesRefreshListener(this))


        // Starts with an empty list and is assigned before loadPurchases registers the observer,
        // so the lateinit field is set before any LiveData update can be delivered.
        adapter = PurchaseListAdapter(emptyList(), this)

              loadPurchases()
    }

    fun loadPurchases() {
        val db = Local_Db.getInstance(this)
        // Each call adds another observer to the query with this activity as owner; all of them
        // are removed when the activity is destroyed.
        db.purchaseDao.observePurchases().observe(this, PurchasesObserver<Any>(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_date_filter, menu)
        // Returning true makes the inflated date filter menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_filter) {
            showDatePicker()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showDatePicker() {
        // Get Current Date
        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog =
            DatePickerDialog(this, DateSetListener(this, c), mYear, mMonth, mDay)
        datePickerDialog.setTitle("Select Date")
        // Not cancelable, so Back or touching outside does not close it; only its buttons do.
        datePickerDialog.setCancelable(false)
        // Replaces the negative button with DateCancelListener, which is given the dialog itself.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "Cancel",
            DateCancelListener(this, datePickerDialog)
        )
        datePickerDialog.show()
    }

}
