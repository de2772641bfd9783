/*
 * Shows the user's stock in four tabs: a summary and lists of items in stock, out of stock and
 * below reorder level. onCreate binds the views and sets up the toolbar and pager, then fetches
 * stock. A successful response is sorted into the shared lists and counted into statusList, and
 * the pager is rebuilt so its fragments are made from the new data. onRefresh repeats the fetch
 * only when the device is online.
 */
package com.talsalio.superior.ui.stock

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.models.MyStock
import com.talsalio.superior.models.StockStatus
import com.talsalio.superior.ui.stock.stocktaking.MyStockFragment
import com.talsalio.superior.ui.stock.stocktaking.StockSummaryFragment
import com.talsalio.superior.utils.NetworkUtils
import com.talsalio.superior.utils.TokenProvider
import lib.toast.styled.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StockSectionedActivity : AppCompatActivity(), MyStockFragment.OnFragmentInteractionListener, StockSummaryFragment.SummaryInteractionListener {

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    /**
     * Kept so the previous mediator can be detached before a new one binds the same tabs and
     * pager; it stays null until the first setupPager call.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Set to this activity in onCreate and used by loadStock to build the client and read the
     * token, so it must be set before any fetch.
     */
    lateinit var context: Context
    lateinit var progressBar: ProgressBar

    lateinit var moreButton: ImageButton
    lateinit var pieChart: HorizontalBarChart


    // A collection of Stock Category Labels with their respective categorized items
    val belowReorder: MutableList<MyStock> = ArrayList()
    val outOfStock: MutableList<MyStock> = ArrayList()
    val inStock: MutableList<MyStock> = ArrayList()

    // A collection of Stock Level Labels with number of items falling under that label
    var statusList: MutableList<StockStatus> = ArrayList()

    /**
     * Holds the last fetched list as received; distributeStock refills it on every successful
     * load.
     */
    private val allStock: MutableList<MyStock> = ArrayList()
    lateinit var imageView: ImageView
    lateinit var cardMessage: CardView
    lateinit var txtMessage: TextView
    lateinit var btnRetry: Button
    lateinit var btnAddItem: Button


    /**
     * Tab positions are fixed: 0 is the summary, 1 in stock, 2 out of stock and 3 below reorder.
     * With getItemCount at 4, the pager only asks for positions 0 to 3. Each fragment gets the
     * activity's list object as it is when the fragment is created.
     */
    private inner class SectionsPagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        override fun createFragment(i: Int): Fragment {
            return when (i) {
                0 -> StockSummaryFragment.Companion.newInstance(statusList, "Stock Summary")
                1 -> MyStockFragment.newInstance(inStock, "In Stock")
                2 -> MyStockFragment.newInstance(outOfStock, "Out of Stock")
                3 -> MyStockFragment.newInstance(belowReorder, "Below Reorder Level")
                else -> throw NullPointerException()
            }
        }

        override fun getItemCount(): Int {
            return 4
        }
    }

    /**
     * Shows the spinner, then runs getStock in the background with the stored token. Only a
     * successful response is passed to distributeStock; any other response or a failure leaves the
     * previous lists and tabs as they were. The spinner is hidden in every case.
     */
    fun loadStock() {
        progressBar.visibility = View.VISIBLE

        val service = RetrofitProvider.getClient(context).create(SuperiorApi::class.java)
        val tokenProvider = TokenProvider()
        val myStockTask = service.getStock(tokenProvider.getToken(context))

        myStockTask.enqueue(object : Callback<List<MyStock>> {
            override fun onResponse(call: Call<List<MyStock>>, response: Response<List<MyStock>>) {
                if (response.isSuccessful) {
                    distributeStock(response.body()!!)
                }
                progressBar.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<MyStock>>, t: Throwable) {
                Log.d("SYNC", "fail")
                progressBar.visibility = View.GONE
            }
        })

    }

    private fun initViewPager() {
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)

        setupPager(viewPager)
    }

    private fun initToolbar() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.apply {
            title = "My Stock"

        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * A new adapter makes ViewPager2 build new fragments from the current lists. The old mediator
     * is detached first so that two mediators never drive the same TabLayout.
     */
    private fun setupPager(viewPager: ViewPager2) {
        viewPager.adapter = SectionsPagerAdapter(this)

        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager, StockTabConfigurator(this@StockSectionedActivity)).apply {
            attach()
        }
    }

    /*
    * Organize an array list of Stock items by state into separate lists easily accessed with a key
    * */
    fun distributeStock(stockList: List<MyStock>) {
        //Reset our Stock Labels
        allStock.clear()
        // All lists are cleared first, so a second load replaces the entries instead of adding to
        // the old ones.
        belowReorder.clear()
        outOfStock.clear()
        inStock.clear()
        statusList.clear()


        //Stock List
        allStock.addAll(stockList)

        // Totals are truncated to whole units first, so 2.9 counts as 2. Below reorder takes only
        // totals from 1 up to one less than minimumRequired. Any other positive total is in stock,
        // and zero or less is out of stock. For example, with minimumRequired 5, totals of 1 and 3
        // are below reorder, while 7 is in stock.
        for (moffre in stockList) {
            // Every item lands in exactly one list, because the last branch takes every total at
            // or below zero. When minimumRequired is 1 or less, no total can be both under it and
            // above zero, so nothing is below reorder.
            if (moffre.total.toFloat().toInt() < moffre.minimumRequired &&
                moffre.total.toFloat().toInt() != 0 && moffre.total.toFloat().toInt() > 0) {

                belowReorder.add(moffre)

            } else if (moffre.total.toFloat().toInt() > 0) {

                inStock.add(moffre)

            } else if (moffre.total.toFloat().toInt() <= 0) {

                outOfStock.add(moffre)

            }


        }


        // Counts go in the order below reorder, out of stock, in stock, which is not the order of
        // the tabs.
        statusList.add(StockStatus("Below Reorder Level", belowReorder.size))
        statusList.add(StockStatus("Out of Stock", outOfStock.size))
        statusList.add(StockStatus("In Stock", inStock.size))


        // Rebuilding the pager is how the new lists reach the tabs, since each tab gets a new
        // fragment built from them.
        setupPager(viewPager)
    }

    /**
     * Starts a fetch only when online. A toast is shown on both paths and tells the user which
     * path was taken.
     */
    override fun onRefresh() {
        val toast: Toast

        if (NetworkUtils.isOnline(this)) {

            loadStock()

            toast = Toast.makeText(this, "Refreshing ...", Toast.LENGTH_SHORT)
        } else {
            toast = Toasty.info(this, "You have no internet connection", Toast.LENGTH_SHORT)
        }

        toast.show()
    }

    /**
     * The order matters here: progressBar and context must be set before loadStock, and viewPager
     * must be set up before a response reaches distributeStock.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_stock_sectioned)
        context = this

        // Chart initialization
        pieChart = findViewById(R.id.pieChart)


        moreButton = findViewById(R.id.more)
        moreButton.setOnClickListener(PopupButtonClickListener(this))

        progressBar = findViewById(R.id.progressBar)

        cardMessage = findViewById(R.id.card_message)
        txtMessage = findViewById(R.id.txt_text)
        imageView = findViewById(R.id.imageView)
        btnRetry = findViewById(R.id.retry)
        btnRetry.setOnClickListener(ReloadClickListener(this))
        btnAddItem = findViewById(R.id.btn_add_item)
        btnAddItem.setOnClickListener(ProductsClickListener(this))


        //initiate toolbar
        initToolbar()

        //initiate ViewPager and tabs
        initViewPager()

        //load stock
        loadStock()
    }

    // When Back Arrow is pressed
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The home arrow closes the activity, and the call still goes on to super, whose
            // result is returned.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)

    }

    /*====================================================

            Listeners


    ====================================================*/

    // Pop up the MENU when button is clicked
    fun popup(view: View) {
        // Builds a new menu on each call, inflates stock_popup_menu into it, and sends item clicks
        // to a StockMenuItemClickListener bound to this activity.
        val mPopupMenu = PopupMenu(this, view)

        val inflater = mPopupMenu.menuInflater
        inflater.inflate(R.menu.stock_popup_menu, mPopupMenu.menu)

        // Register Click Listener
        mPopupMenu.setOnMenuItemClickListener(StockMenuItemClickListener(this))
        mPopupMenu.show()
    }
}
