/*
 * Shows the debtors screen. onCreate binds the views, gives the pull-to-refresh and retry controls
 * listener objects that hold this activity, then starts loadDebtors. loadDebtors sends an
 * authenticated getDebtors request through Retrofit and hands the asynchronous result to a
 * DebtorsCallback built with this activity. displayDebtors fills the list adapter and the summary
 * (debtor count and formatted total) from a list of debtors. The public lateinit view fields are
 * shared state, so onCreate must bind them before loadDebtors or displayDebtors touch them.
 */
package com.talsalio.superior.ui.credit

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.models.Debtors
import com.talsalio.superior.utils.CurrencyFormatter
import com.talsalio.superior.utils.DialogHelper
import com.talsalio.superior.utils.TokenProvider

class DebtorsListActivity : AppCompatActivity() {

    lateinit var context: Context
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var debtSummaryLayout: LinearLayout
    lateinit var debtorsNumberText: TextView
    lateinit var totalAmountText: TextView
    lateinit var errorLayout: LinearLayout
    lateinit var messageText: TextView
    lateinit var retryButton: Button

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debtors_list)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Debtors"

        // Must be set before loadDebtors runs, because it reads context to fetch the token;
        // reading a lateinit field before it is assigned throws.
        context = this

        debtorsNumberText = findViewById(R.id.txt_debtors_number)
        messageText = findViewById(R.id.txtMessage)
        totalAmountText = findViewById(R.id.txtTotalAmount)

        retryButton = findViewById(R.id.btnRetry)
        debtSummaryLayout = findViewById(R.id.lytDebtSummary)
        errorLayout = findViewById(R.id.lytError)
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        progressBar = findViewById(R.id.progressBar)

        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

        retryButton.setOnClickListener(RefreshClickListener(this))

        loadDebtors()

        // The request is already queued and runs asynchronously, so this guide dialog can appear
        // while the debtors are still loading.
        DialogHelper.showDialog(context,"Creditors",getString(R.string.creditors_view_guide),15)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId;
        // The Up arrow closes this screen, but the item is still passed to super and its return
        // value is returned.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadDebtors() {

        // Puts the screen into its loading state before the request: the spinner is shown and any
        // earlier error panel is hidden, so a retry starts from a clean view.
        progressBar.visibility = View.VISIBLE

        errorLayout.visibility = View.GONE

        val api = RetrofitProvider.getClient(this).create(SuperiorApi::class.java)

        /* Get the token */
        val tokenProvider = TokenProvider()
        val authToken = tokenProvider.getToken(context)

        val call = api.getDebtors(authToken)


        // enqueue runs the request off the main thread and this method returns at once; the
        // outcome reaches only DebtorsCallback.
        call.enqueue(DebtorsCallback(this))


    }

    fun displayDebtors(debtorsList : List<Debtors>){

        // A new adapter replaces the old one on each call, so the list shows exactly the list
        // passed in.
        debtSummaryLayout.visibility = View.VISIBLE

        /* Initialize the adapter */
        val mAdapter = CreditAdapter(debtorsList, context)

        recyclerView.adapter = mAdapter

        /* Update the summary */
        debtorsNumberText.text = debtorsList.size.toString()

        /* Total the debt */
        var totalDebt = 0.0
        // The sum is kept in Double and narrowed to Float only for formatting. For example, totals
        // of 1200.5 and 300 give 1500.5, and an empty list gives a count of 0 and a total of 0.0.
        for (selectedDebtor in debtorsList)
            totalDebt += (selectedDebtor.total).toDouble()

        /* Format the total */
        val amount = CurrencyFormatter.getInstance().formatCurrency(totalDebt.toFloat());

        totalAmountText.text = amount


    }

}
