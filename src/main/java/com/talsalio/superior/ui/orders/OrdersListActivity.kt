/*
 * Hosts the orders screen: a toolbar with up navigation and a date-filter menu item over a tabbed
 * ViewPager of four pages, one local-orders page followed by server-order pages keyed "all",
 * "pending" and "complete". Picking the filter item opens a date dialog whose listener is handed
 * this activity. filterByDate stores the chosen date in dateFilter and re-fetches each
 * server-order page whose view exists, and those pages read dateFilter back when they build their
 * rows. The companion showMessage lets outside code raise a short toast through a given activity.
 */
package com.talsalio.superior.ui.orders

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talsalio.superior.R
import com.talsalio.superior.ResourceIds
import com.talsalio.superior.ui.orders.adapter.OrdersPagerAdapter
import com.talsalio.superior.ui.orders.fragments.LocalOrdersFragment
import com.talsalio.superior.ui.orders.fragments.OrderListFragment
import java.util.Calendar

class OrdersListActivity : AppCompatActivity() {

    private fun displayToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun showMessage(activity: OrdersListActivity, s: String) {
            activity.displayToast(s)
        }
    }

    /** The delivery date (yyyy-MM-dd) picked in the date filter; the server-order tabs show only its orders. */
    var dateFilter: String? = null

    fun filterByDate(date: String) {
        dateFilter = date
        // Only fragments the manager currently holds and whose view has been created are
        // refreshed, because fetching touches views bound in onCreateView. Pages built later still
        // see the new filter, since they fetch when their view is created.
        for (page in supportFragmentManager.fragments) if (page is OrderListFragment && page.view != null) OrderListFragment.refreshOrders(page)
    }

    private fun setupViewPager() {
        // Tabs appear in the order pages are added here, so the local page is the first tab.
        val adapter = OrdersPagerAdapter((supportFragmentManager))
        adapter.addFragment(LocalOrdersFragment.newInstance(""), getString(R.string.my_orders_label))
        adapter.addFragment(
            OrderListFragment.newInstance("all"),
            getString(R.string.all_orders_label)
        )

        adapter.addFragment(
            OrderListFragment.newInstance("pending"),
            getString(R.string.pending_label)
        )

        adapter.addFragment(
            OrderListFragment.newInstance("complete"),
            getString(R.string.complete_label)
        )
        val viewPager = this.findViewById<ViewPager>(ResourceIds.viewPager)
        viewPager.adapter = adapter

        val tabLayout = this.findViewById<TabLayout>(ResourceIds.tabs_layout)
        tabLayout.setupWithViewPager(this.findViewById<ViewPager>(ResourceIds.viewPager))
    }

    private fun setupToolbar() {
        val toolbar = this.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = "Orders"
        // The toolbar must be installed before supportActionBar is read, or that property is null
        // and the up arrow is never enabled.
        setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders_list)

        setupToolbar()
        setupViewPager()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_date_filter, menu)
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
        // The dialog opens on today's date. Calendar.MONTH is zero-based, which is also what
        // DatePickerDialog expects.
        val calendar = Calendar.getInstance()
        val dateListener = OrdersDateSetListener(this, calendar)
        val datePicker = DatePickerDialog(
            this,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.setTitle(getString(R.string.select_date_label))
        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // its buttons are the only way out. The negative button gets a listener holding both this
        // activity and the dialog.
        datePicker.setCancelable(false)
        datePicker.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cancel_label),
            DatePickerCancelListener(this, datePicker)
        )
        datePicker.show()
    }

}
