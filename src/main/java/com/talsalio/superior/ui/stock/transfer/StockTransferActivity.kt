/*
 * Lists stock transfers stored in the local database and keeps the list current through LiveData.
 * onCreate wires the views, a pull-to-refresh listener and a new-transfer button, each given this
 * activity, and then loads transfers and sets up the toolbar. Code outside the class reloads the
 * list through the companion's refreshTransfers, because loadTransfers is private.
 */
package com.talsalio.superior.ui.stock.transfer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db

class StockTransferActivity : AppCompatActivity() {

    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var lytNoTransfer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_transfer)
        recyclerView = findViewById(R.id.recyclerView)
        lytNoTransfer = findViewById(R.id.lytNoTransfer)
        recyclerView.layoutManager = LinearLayoutManager(this)
        progressBar = findViewById(R.id.progressBar)
        swipeToRefresh = findViewById(R.id.pullToRefresh)
        swipeToRefresh.setOnRefreshListener(StockTransferRefreshListener(this))
        val fab: FloatingActionButton = findViewById(R.id.fab_new_transfer)
        fab.setOnClickListener(StockTransferAddClickListener(this))
        loadTransfers()
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Stock Transfer"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadTransfers() {
        // The progress bar is shown here and nothing in this class hides it again. The observer is
        // given this activity and so can reach the bar.
        progressBar.visibility = View.VISIBLE
        val db = Local_Db.getInstance(this)
        val dao = db.getStockItemTransferDao()
        val transfers = dao.getAllLive()
        // Each call fetches a new LiveData from the DAO and attaches a new lifecycle-bound
        // observer to it.
        transfers.observe(this, StockTransferListObserver<Any>(this))
    }

    companion object {

        /**
         * Gives code outside the class a way to run the private loadTransfers on a given activity.
         */
        fun refreshTransfers(activity: StockTransferActivity) {
            activity.loadTransfers()
        }

    }

}
