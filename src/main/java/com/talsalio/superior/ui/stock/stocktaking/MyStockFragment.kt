/*
 * Shows a list of MyStock items in a RecyclerView, with a search bar, pull-to-refresh and an
 * empty-state panel titled by stockListType. newInstance puts the list and title into fields.
 * onCreateView binds every view, calls showStocks, and then hands the fragment to separate search,
 * clear and refresh listener objects. The host activity must implement
 * OnFragmentInteractionListener or onAttach throws, and the reference is dropped again in
 * onDetach.
 */
package com.talsalio.superior.ui.stock.stocktaking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talsalio.superior.R
import com.talsalio.superior.models.MyStock
import com.talsalio.superior.ui.stock.StockAdapter

class MyStockFragment : Fragment() {
    /**
     * The host activity, held only between onAttach and onDetach and null outside that span.
     */
    var listener: OnFragmentInteractionListener? = null
    lateinit var searchBar: CardView
    lateinit var pullToRefresh: SwipeRefreshLayout
    /**
     * Starts as an empty list, so a fragment not made through newInstance shows the empty panel.
     */
    var stockItems: List<MyStock> = ArrayList()
    /**
     * Inserted into the no_stock_item message when the list is empty.
     */
    var stockListType: String = ""

    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: StockAdapter
    lateinit var etSearch: EditText
    lateinit var btClear: ImageButton
    lateinit var progressBar: ProgressBar
    lateinit var lytError: LinearLayout
    lateinit var txtNoStock: TextView
    interface OnFragmentInteractionListener {
        fun onRefresh()
    }
    companion object {
        /**
         * The list and title are kept in fields, not in the arguments bundle. A fragment the
         * system recreates starts empty, until the activity's next load builds new pages.
         */
        fun newInstance(stocks: List<MyStock>,title: String):MyStockFragment{
            val fragment = MyStockFragment()
            fragment.arguments = Bundle()
            fragment.stockListType = title
            fragment.stockItems = stocks

            // Built before any view exists, and both onCreateView and showStocks replace it, so
            // this instance is not the one the list displays.
            fragment.mAdapter = StockAdapter(fragment.stockItems!!,null, fragment.activity)
            return fragment
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_my_stock, container, false)
        // RecyclerView node initialized here
        recyclerView = v.findViewById(R.id.recyclerView)
        mAdapter = StockAdapter(stockItems!!,null,activity)
        pullToRefresh = v.findViewById(R.id.pullToRefresh)
        searchBar = v.findViewById(R.id.search_bar)

        lytError = v.findViewById(R.id.lytError)
        txtNoStock = v.findViewById(R.id.txtNoStock)
        // adding inbuilt divider line

        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = mLayoutManager

        etSearch = v.findViewById(R.id.et_search)
        btClear = v.findViewById(R.id.bt_clear)
        progressBar = v.findViewById(R.id.progressBar)

        // This sets the mode on the host activity's whole window, so it stays in force after this
        // fragment is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Must follow the findViewById calls above, since showStocks touches the search bar,
        // spinner, error panel, text and refresh layout.
        showStocks(stockItems!!)

        // The listener objects below receive the fragment itself and are attached only after the
        // views are bound.
        btClear.setOnClickListener(ClearSearchClickListener(this))


        etSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        etSearch.addTextChangedListener(SearchTextWatcher(this))

        pullToRefresh.setOnRefreshListener(StockTakingRefreshListener(this))
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }
    /**
     * Picks one of two states by list size. With items, it sets a fresh adapter, shows the search
     * bar and hides the spinner and error panel. With none, it hides the search bar and shows the
     * error panel. Both branches stop the pull-to-refresh animation.
     */
    fun showStocks(stocks: List<MyStock>) {
        if (stocks.isNotEmpty()) {
            lytError.visibility = View.GONE
            mAdapter = StockAdapter(stockItems!!,null,activity)
            recyclerView.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
            progressBar.visibility = View.GONE
            pullToRefresh.isRefreshing = false
            searchBar.visibility = View.VISIBLE

        } else {
            searchBar.visibility = View.GONE
            pullToRefresh.isRefreshing =false
            lytError.visibility = View.VISIBLE
            // For example, a stockListType of "Transfers" becomes the format argument of
            // no_stock_item.
            txtNoStock.text = getString(R.string.no_stock_item,stockListType)
        }
    }



    fun hideKeyboard() {
        // Check if a view has focus:
        val view = this.activity?.currentFocus
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun warnIfSearchEmpty() {
        // The trim drops every character up to and including a space, so input of only spaces or
        // tabs counts as empty. The toast only warns and does not stop anything else.
        if (etSearch.text.toString().trim { it <= ' ' } == "") {
            Toast.makeText(activity, "Please fill search input", Toast.LENGTH_SHORT).show()
        }
    }
}
