/*
 * Shows all stock in transit grouped by location, with no single origin or destination. onCreate
 * hides the per-route header views and then starts three steps. It clears the local in-transit
 * table and requests fresh data from the server, observes the grouped rows in the local database,
 * and observes the location list. The network callback and the observers all receive this activity
 * and reach its views and locationNames through it.
 */
package com.talsalio.superior.ui.stock.transfer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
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

class StockInTransitGroupByLocActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var txtError: TextView

    /**
     * Emptied in loadLocations before the location list is observed again. It is public, so the
     * objects handed this activity can reach it.
     */
    val locationNames = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_in_transit)
        recyclerView = findViewById(R.id.recyclerView)
        progressBar = findViewById(R.id.progressBar)
        txtError = findViewById(R.id.txtError)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val txtFrom: TextView = findViewById(R.id.txtFromTransfer)
        val txtTo: TextView = findViewById(R.id.txtTo)
        // This screen covers every route, so the single From and To headers of the shared layout
        // are hidden.
        txtFrom.visibility = View.GONE
        txtTo.visibility = View.GONE
        // The view comes from activity_stock_in_transit and is only found after setContentView.
        val image: ImageView = findViewById(R.id.imageTransfer)
        image.visibility = View.GONE
        setupToolbar()
        fetchStockInTransit()
        observeStockInTransit()
        loadLocations()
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

    fun loadLocations() {
        locationNames.clear()
        val db = Local_Db.getInstance(this)
        val dao = db.locationDao
        dao.getAll().observe(this, LocationsObserver<Any>(this))
    }

    fun fetchStockInTransit() {
        progressBar.visibility = View.VISIBLE
        txtError.visibility = View.GONE
        // The clear runs on GlobalScope, off the main thread and not cancelled when the activity
        // is destroyed. It is not awaited before the request below is sent.
        GlobalScope.launch(
            block = { clearStockInTransit() }
        )
        val service = RetrofitProvider.getClient(this).create(SuperiorApi::class.java)
        val call = service.getInTransitTransfers(TokenProvider().getToken(this))
        call.enqueue(StockInTransitGroupByLocCallback(this))
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Stock in Transit"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun observeStockInTransit() {
        val db = Local_Db.getInstance(this)
        val dao = db.getStockInTransitDao()
        // Observed with the activity as lifecycle owner, so grouped rows written to the database
        // later reach the observer while the screen is active.
        val stockInTransit = dao.getAllGroupedStockInTransit()
        stockInTransit.observe(this, GroupedStockInTransitObserver<Any>(this))
    }

}
