/*
 * Shows orders fetched from the server in one tab, filtered by a state key of "all", "pending" or
 * "complete". fetchOrders shows the spinner and enqueues an authorised getCustomerOrders call
 * whose callback is built with this fragment. displayOrders turns a returned list into rows,
 * applying the activity's date filter and the state filter, then either installs an OrdersAdapter
 * or shows the empty layout. A fetch starts when the view is created, and through refreshOrders,
 * which the activity calls after a new date is chosen; the swipe layout gets a listener built with
 * this fragment. Views are lateinit and bound in onCreateView, so fetching must not begin before
 * that.
 */
package com.talsalio.superior.ui.orders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.CustomerOrderReturned
import com.talsalio.superior.models.CustomerOrdersList
import com.talsalio.superior.models.OrderEntity
import com.talsalio.superior.models.OrderListResults
import com.talsalio.superior.ui.orders.OrdersListActivity
import com.talsalio.superior.ui.orders.adapter.OrdersAdapter
import com.talsalio.superior.utils.NetworkUtils
import com.talsalio.superior.utils.TokenProvider


class OrderListFragment : Fragment() {
    lateinit var noOrdersLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var messageText: TextView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var swipeLayout: SwipeRefreshLayout
    lateinit var localDb: Local_Db
    private var param1: String? = null
    /**
     * Set straight on the instance in newInstance, while param1 carries the same value through the
     * arguments bundle and is read back in onCreate.
     */
    var orderState: String? = null
    private val orders: MutableList<OrderListResults> = mutableListOf()

    private fun fetchOrders() {
        progressBar.visibility = View.VISIBLE
        // The request is queued asynchronously with the token from TokenProvider, and the result
        // arrives later on OrderLoadCallback.
        RetrofitProvider.getClient(this.context)
            .create(SuperiorApi::class.java)
            .getCustomerOrders(TokenProvider().getToken(this.context)).enqueue(OrderLoadCallback(this))
    }


    companion object {
        @JvmStatic
        fun refreshOrders(fragment: OrderListFragment) {
            fragment.fetchOrders()
        }

        @JvmStatic
        fun newInstance(state: String): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putString("param1", state)
            fragment.arguments = args
            fragment.orderState = state
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_all_orders, container, false)
        localDb = Local_Db.getInstance(context)
        noOrdersLayout = root.findViewById<LinearLayout>(R.id.show_no_order)
        progressBar = root.findViewById<View>(R.id.main_progress) as ProgressBar
        recyclerView = root.findViewById(R.id.recyclerView)
        swipeLayout = root.findViewById(R.id.swipeLayout)
        messageText = root.findViewById(R.id.txt_message)
        swipeLayout.setOnRefreshListener(OrdersRefreshListener(this))
        linearLayoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        // Being offline only raises an error toast; the fetch below still runs.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            lib.toast.styled.Toasty.error(
                context!!, getString(R.string.no_internet_connection_label),
                Toast.LENGTH_SHORT, true
            ).show()
        }
        fetchOrders()
        return root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
        }
    }

    /**
     * The filter works like this: "all" keeps every order, "complete" keeps state "fulfilled" or
     * the server's "f", and "pending" keeps "new" or "u". Any other orderState keeps nothing. For
     * example, orders in states new, fulfilled and new under "pending" give two rows.
     */
    fun displayOrders(orderList: List<CustomerOrderReturned>, orderState: String) {
        val orderz = mutableListOf<OrderEntity>()
        orderz.clear()
        for (order in orderList) {
            val id = order.id
            val dod = order.dateOfDelivery
            val state = order.state
            val placedOn = order.placedOn
            val customer = order.customerId
            // When the host is an OrdersListActivity with a date set, any order whose
            // dateOfDelivery string is not exactly equal to that date is skipped. With no date
            // set, or with another host, the expression is null or false and no order is skipped.
            if ((activity as? OrdersListActivity)?.dateFilter?.let { it != dod } == true) continue
            var orderEntity: OrderEntity? = null
            // The three branches build identical rows from the same fields and differ only in the
            // state test.
            if (orderState == "all") {
                orderEntity = OrderEntity(
                    id,
                    customer.id,
                    dod,
                    state,
                    placedOn,
                    customer.name
                )
            } else if (orderState == "complete" && (state == "fulfilled" || state == "f")) {
                orderEntity = OrderEntity(
                    id,
                    customer.id,
                    dod,
                    state,
                    placedOn,
                    customer.name
                )
            } else if (orderState == "pending" && (state == "new" || state == "u")) {
                orderEntity = OrderEntity(
                    id,
                    customer.id,
                    dod,
                    state,
                    placedOn,
                    customer.name
                )
            }
            if (orderEntity != null) {
                orderz.add(orderEntity)
            }
        }

        if (!orderz.isEmpty()) {
            // The adapter gets the filtered rows and, wrapped in CustomerOrdersList, the full
            // unfiltered server list.
            val adapter = OrdersAdapter(orderz, this.context, CustomerOrdersList(orderList))
            recyclerView.adapter = adapter
            noOrdersLayout.visibility = View.GONE
        } else {
            // Clearing the adapter removes rows left by an earlier fetch, so an empty result never
            // shows stale orders beneath the empty layout.
            recyclerView.adapter = null
            noOrdersLayout.visibility = View.VISIBLE
            // The message follows param1 rather than the orderState argument. For "all", the text
            // keeps whatever the layout or an earlier call set.
            when (this.param1) {
                "pending" -> messageText.text = "You have no Pending Orders Available"
                "complete" -> messageText.text = "You have no Complete Orders Available"
            }
        }

    }

}
