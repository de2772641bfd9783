/*
 * Shows a receipt's number and formatted total from the launching intent, and lets the user open
 * expandable sections, choose a customer, enter an order number and go on to payment. onCreate
 * reads the "receipt_no" and "total_item_cost" extras, binds the views and attaches small listener
 * objects, then starts observing the receipt through ReceiptObserver. A returned customer flows
 * through onActivityResult into loadCustomerInfo, which runs SaveCustomerTask on an io thread and
 * reports back to CustomerSaveObserver on the main thread. The order number follows the same
 * pattern in loadOrderNumber. The disposable container is exposed through getHelper and cleared in
 * onDestroy.
 */
package com.talsalio.superior.ui.sales.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Customer
import com.talsalio.superior.utils.AnimationHelper
import com.talsalio.superior.utils.CurrencyFormatter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AddExtrasToReceiptActivity : AppCompatActivity() {

    lateinit var fab_add_customer: FloatingActionButton
    lateinit var btnAddCustomer: Button
    lateinit var txtCustomerName: TextView
    lateinit var receiptNo: String
    lateinit var total_item_cost: String
    /**
     * Shared with other classes through getHelper; cleared in onDestroy.
     */
    private val helper: CompositeDisposable = CompositeDisposable()
    lateinit var nested_scroll_view: NestedScrollView
    lateinit var lyt_expand_order_number: View
    lateinit var lyt_expand_more: View
    lateinit var lyt_expand_items: View
    lateinit var bt_toggle_items: ImageButton
    lateinit var bt_toggle_more: ImageButton
    lateinit var bt_toggle_order: ImageButton
    lateinit var txt_order_number: TextView
    lateinit var context: Context
    lateinit var customer: Customer

    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    public val requestCode = 105

    companion object {
        /**
         * Lets code outside the activity reach the private disposable container.
         */
        fun getHelper(activity: AddExtrasToReceiptActivity): CompositeDisposable {
            return activity.helper
        }
    }

    fun initToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The cast selects the CharSequence overload, because a bare null would be ambiguous with
        // the resource-id overload; the title is cleared.
        supportActionBar!!.setTitle(null as CharSequence?)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The arrow's rotation is the only record of whether a section is open: 0° means closed, so
     * the section expands; anything else collapses it.
     */
    fun toggleExpandable(bt: View, lyt: View) {
        if (animateRotation(bt)) {
            AnimationHelper.expand(lyt, PaymentActionCallback(this, lyt))
        } else {
            AnimationHelper.collapse(lyt)
        }
    }
    fun scrollToView(nested: NestedScrollView, targetView: View) {

        // Posting defers the read until after layout, so getTop is measured. getTop is relative to
        // the view's parent, so the scroll lands on the target only when that parent is the
        // scrolled content.
        nested.post(object : Runnable {
            override fun run() {
                val vTop = targetView.getTop()
                nested.smoothScrollTo(0, vTop)
            }
        })
    }
    fun animateRotation(view: View): Boolean {


        // This uses exact float equality. If the user taps mid-animation, for example at 90°, the
        // value is not 0, so the arrow turns back to 0° and false is returned.
        if (view.getRotation() == 0f) {
            view.animate().setDuration(200).rotation(180f)
            return true

        } else {
            view.animate().setDuration(200).rotation(0f)
            return false

        }

    }


    fun loadOrderNumber(orderNumber : String) {

        // The save runs on an io thread. OrderNumberSaveObserver receives completion or error on
        // the main thread, together with the same order number.
        Completable.fromAction(SaveOrderNumberTask(this, orderNumber)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())

                /**
                 * When the task has completed
                 */
                .subscribe(
                        /**
                         * Create the observer
                         */
                        OrderNumberSaveObserver(this@AddExtrasToReceiptActivity, orderNumber))


    }
    fun loadCustomer(custId: String){

        // Requires context, which onCreate assigns. Observing with the activity as lifecycle owner
        // stops updates once it is destroyed.
        val db: Local_Db = Local_Db.getInstance(context)
        val custDao = db.getCustomerDao()
        custDao.getLiveById(custId)                          //get customer with customer id
                .observe(this,     //observe the result in the UI
                        CustomerObserver(this)
                )



    }
    fun showMessage(msg: String){

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()



    }

    /**
     * Shows the customer returned for [requestCode] and runs the customer task for it
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled or failed pick, or a result for another request code, leaves customer
        // untouched.
        if (requestCode == this.requestCode &&
                // This checks if the data we have received from the Popup activity is Ok
                Activity.RESULT_OK == resultCode) {
            // This throws if the intent or its "customer" extra is missing, or if the extra is not
            // a Customer. It must run before loadCustomerInfo, which reads customer.id.
            customer = intent!!.getParcelableExtra<Parcelable>("customer")!! as Customer
            txtCustomerName.setText(customer.name)
            loadCustomerInfo()
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_extras_to_receipt)
        initToolbar()
        // Both extras are required, and the !! throws if either is absent.
        total_item_cost = intent.getStringExtra("total_item_cost")!!
        // This must be set before observeReceipt and loadCustomer, which pass it to
        // Local_Db.getInstance.
        context = this
        receiptNo = intent.getStringExtra("receipt_no")!!
        val receiptNoText = findViewById<TextView>(R.id.receipt_no)
        receiptNoText.text = ""+receiptNo


        val totalCostText = findViewById<TextView>(R.id.total_cost)
        // The extra must parse as a float: "12.5" becomes 12.5f before formatting, while
        // non-numeric text throws NumberFormatException.
        totalCostText.text = CurrencyFormatter.getInstance()
                .formatCurrency(java.lang.Float.parseFloat(total_item_cost))
        findViewById<Button>(R.id.btn_next).setOnClickListener(PaymentStartClickListener(this))
        bt_toggle_items = findViewById<View>(R.id.bt_toggle_items) as ImageButton
        lyt_expand_items = findViewById<View>(R.id.lyt_expand_items)
        nested_scroll_view = findViewById(R.id.nested_scroll_view)
        lyt_expand_more = findViewById<View>(R.id.lyt_expand_more)
        lyt_expand_order_number = findViewById<View>(R.id.lyt_expand_order_number)
        bt_toggle_more = findViewById<ImageButton>(R.id.bt_toggle_more)
        bt_toggle_order = findViewById<ImageButton>(R.id.bt_toggle_order)
        btnAddCustomer = findViewById(R.id.btn_add_customer)
        fab_add_customer = findViewById(R.id.fab_add_customer)
        txtCustomerName = findViewById(R.id.txt_customer_name)

        fab_add_customer.setOnClickListener(OpenCustomerClickListener(this))

        // Each toggle button gets its own listener object holding this activity.
        bt_toggle_items.setOnClickListener(FirstButtonClickListener(this))
        bt_toggle_more.setOnClickListener(SecondButtonClickListener(this))
        bt_toggle_order.setOnClickListener(ThirdButtonClickListener(this))
        val tx = findViewById<EditText>(R.id.order_number)
        txt_order_number = findViewById<TextView>(R.id.txt_order_number)
        val btnAddOrder = findViewById<Button>(R.id.btn_add_order_number)
        // The listener receives the EditText so it can read the typed order number when clicked.
        btnAddOrder.setOnClickListener(OrderNumberClickListener(this, tx))
        findViewById<Button>(R.id.btn_back_date).setOnClickListener(BackDateClickListener(this))
        // This runs last, because it needs both receiptNo and context to be assigned.
        observeReceipt()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Disposes any subscriptions held in the container before the activity is torn down.
        helper.clear()
        super.onDestroy()
    }

    /**
     * Runs the customer task when the selected customer has an id
     */
    fun loadCustomerInfo() {

        // A customer with an empty id is skipped. customer must already be assigned, which
        // onActivityResult does before calling this.
        if (customer.id.isNotEmpty()) {
            /**
             * This task will run in a background thread
             */
            Completable.fromAction(SaveCustomerTask(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CustomerSaveObserver(this))
        }
    }

    /**
     * Uses the receipt no to observe the receipt and populate the UI using the observer
     */
    fun observeReceipt() {

        val db: Local_Db = Local_Db.getInstance(context)
        val receiptDao = db.getReceiptDao()
        receiptDao.observeReceiptById(receiptNo.toString())      //get receipts with receipt_no current receipt
                .observe(this,     //observe the receipt in the UI
                        ReceiptObserver(this)
                )


    }
}
