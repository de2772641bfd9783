/*
 * Shows stock in transit between one origin and one destination location, both passed in the
 * launching intent. onCreate wires the list views, starts observing the matching rows in the local
 * database and fills the From and To headers. fetchStockInTransit is a separate path that runs a
 * coroutine load and a network request for in-transit transfers, and each of them is handed this
 * activity.
 */
package com.talsalio.superior.ui.stock.transfer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.utils.TokenProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StockInTransitActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var txtError: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_in_transit)
        recyclerView = findViewById(R.id.recyclerView)
        progressBar = findViewById(R.id.progressBar)
        txtError = findViewById(R.id.txtError)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val txtFrom: TextView = findViewById(R.id.txtFromTransfer)
        val txtTo: TextView = findViewById(R.id.txtTo)

        // Every extra read here with !! must be set by the caller, because a missing one throws
        // and the screen fails to open.
        val toLocationId = intent.getStringExtra("to")!!
        val fromLocationId = intent.getStringExtra("from")!!
        // The database is queried by location ids, while the headers below show names, and both
        // come from the same intent.
        loadStockInTransit(toLocationId, fromLocationId)

        val fromLocationName = intent.getStringExtra("fromName")!!
        txtFrom.text = "From: $fromLocationName"

        val toLocationName = intent.getStringExtra("toName")!!
        txtTo.text = "To: $toLocationName"

        setupToolbar(txtFrom.text.toString(), txtTo.text.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    fun fetchStockInTransit() {
        // Resets the status views before the background load and the network call, which run at
        // the same time and both receive this activity.
        progressBar.visibility = View.VISIBLE
        txtError.visibility = View.GONE
        GlobalScope.launch(
            block = { StockInTransitCoroutine(this@StockInTransitActivity).load() }
        )
        val service = RetrofitProvider.getClient(this).create(SuperiorApi::class.java)
        val call = service.getInTransitTransfers(TokenProvider().getToken(this))
        call.enqueue(StockInTransitCallback(this))
    }

    private fun setupToolbar(txtFrom: String, txtTo: String) {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Stock in Transit"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun loadStockInTransit(destination: String, origin: String) {
        val db = Local_Db.getInstance(this)
        val dao = db.getStockInTransitDao()
        val stockInTransit = dao.getStockInTransitByRange(destination, origin)
        // The observer is bound to this activity's lifecycle, so it gets the filtered list while
        // the screen is active and is removed when the activity is destroyed.
        stockInTransit.observe(this, StockInTransitObserver<Any>(this))
    }

}
