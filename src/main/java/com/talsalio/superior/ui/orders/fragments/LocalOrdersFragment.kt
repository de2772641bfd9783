/*
 * Lists orders stored in the local database and drives creating a new one. observeOrders ties a
 * DAO query to the view lifecycle and hands updates to an OrderListObserver built with this
 * fragment. Creating an order runs in steps: openCustomerPicker launches CustomerActivity for a
 * result, and onActivityResult keeps the returned customer and calls pickDeliveryDate, whose date
 * listener is built with this fragment. persistOrder, reachable through the companion saveOrder,
 * builds a placed-on timestamp and an id and saves on a background thread. The companion functions
 * expose these private steps to code that only holds a fragment reference.
 */
package com.talsalio.superior.ui.orders.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Customer
import com.talsalio.superior.ui.customer.CustomerActivity
import com.talsalio.superior.utils.IdGenerator
import java.text.SimpleDateFormat
import java.util.Calendar

class LocalOrdersFragment : Fragment() {
    lateinit var noOrdersLayout: LinearLayout
    lateinit var addItemButton: Button
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var fabAddOrder: FloatingActionButton
    lateinit var localDb: Local_Db
    lateinit var customer: Customer
    /**
     * Tags the customer-picker launch so onActivityResult can tell its reply apart from other
     * results.
     */
    private var requestCode = 105
    val disposables = io.reactivex.disposables.CompositeDisposable()
    private var state: String? = null


    companion object {
        @JvmStatic
        fun onAddItemClicked(fragment: LocalOrdersFragment) {
            fragment.openCustomerPicker()
        }


        @JvmStatic
        fun showMessage(fragment: LocalOrdersFragment, message: String) {
            fragment.showToast(message)
        }

        @JvmStatic
        fun saveOrder(fragment: LocalOrdersFragment, s: String) {
            fragment.persistOrder(s)
        }

        @JvmStatic
        fun newInstance(param1: String): LocalOrdersFragment {
            val fragment = LocalOrdersFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }

    private fun openCustomerPicker() {
        val intent = Intent(context, CustomerActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun persistOrder(deliveryDate: String) {
        // The pattern has a literal T and a numeric zone offset such as +0300, and it formats in
        // the device's default time zone and locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ")
        val calendar = Calendar.getInstance()
        val placedDate = sdf.format(calendar.time)
        val uniqueId = IdGenerator.getInstance().generateUniqueId(1)
        // The save task runs on the RxJava io scheduler, and its completion or error is delivered
        // on the main thread. The task and the observer receive the same id.
        io.reactivex.Completable.fromAction(OrderSaveTask(this, uniqueId, deliveryDate, placedDate)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(OrderRecordObserver(this, uniqueId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_local_orders, container, false)
        localDb = Local_Db.getInstance(context)
        noOrdersLayout = root.findViewById(R.id.show_no_order)
        addItemButton = root.findViewById(R.id.btn_add_item)
        progressBar = root.findViewById<View>(R.id.main_progress) as ProgressBar
        recyclerView = root.findViewById(R.id.recyclerView)
        fabAddOrder = root.findViewById(R.id.fab_add_order)
        // Both the button and the floating button get a listener built with this fragment.
        addItemButton.setOnClickListener(PickDateClickListener(this))
        fabAddOrder.setOnClickListener(PickDateButtonListener(this))
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        // Must run after the views above are bound, since it sets progressBar and noOrdersLayout
        // visibility first.
        observeOrders()
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            state = it.getString("param1")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or foreign result is ignored, and a reply without a customer extra stops
        // here too, so no date dialog appears.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val customer: Customer? = data!!.getParcelableExtra<Customer>("customer")
            if (customer != null) {
                this.customer = customer
                pickDeliveryDate()
            }
        }
    }

    fun observeOrders() {
        // The spinner is shown and the empty-state layout hidden before the query is observed;
        // nothing in this method hides the spinner again.
        progressBar.visibility = View.VISIBLE
        noOrdersLayout.visibility = View.GONE
        val orders = localDb.orderDao.observeOrders()
        // This fragment's view lifecycle is the owner here. Updates therefore stop when this
        // fragment's view is destroyed.
        orders.observe(viewLifecycleOwner, OrderListObserver<Any>(this))
    }

    fun pickDeliveryDate() {
        lib.toast.styled.Toasty.info(context!!, "Select Order Delivery date", Toast.LENGTH_LONG, true).show()
        val calendar = Calendar.getInstance()
        val dateListener = DatePickedListener(this, calendar)
        val datePicker = DatePickerDialog(
            context!!,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.setTitle("Select Date")
        // Not cancelable, so the dialog closes only through a date choice or the Cancel button,
        // whose listener is given this fragment.
        datePicker.setCancelable(false)
        // minDate is the current moment, so earlier days are disabled while today stays
        // selectable.
        datePicker.datePicker.minDate = calendar.timeInMillis
        datePicker.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "Cancel",
            NoDateDialogListener(this)
        )
        datePicker.show()
    }


}
