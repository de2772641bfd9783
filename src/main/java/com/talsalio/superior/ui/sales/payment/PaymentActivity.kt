/*
 * Drives payment for one receipt. The receipt number and total cost come from required intent
 * extras, and the receipt's stored payments are watched through lifecycle-bound LiveData from the
 * local database. Work on the database runs in RxJava Completables on the io scheduler, and
 * results return on the main thread. Most of those subscriptions are collected in `disposables`
 * and cleared in onDestroy. A customer is chosen through a separate activity launched for a result
 * with `requestCode`. The result is stored in `customer` before balances are updated, and payment
 * and summary dialogs are pushed as back-stack fragments.
 */
package com.talsalio.superior.ui.sales.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.balysv.materialripple.MaterialRippleLayout
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Customer
import com.talsalio.superior.models.Receipts
import com.talsalio.superior.models.ReceiptPayment
import com.talsalio.superior.ui.customer.CustomerActivity
import com.talsalio.superior.utils.CurrencyFormatter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentActivity : AppCompatActivity() {
    lateinit var context: Context

    /**
     * Raw string from the intent, parsed with toFloat when shown: "150" becomes 150f before
     * formatting, and a non-numeric value throws NumberFormatException in onCreate.
     */
    lateinit var totalItemCost: String
    lateinit var recyclerView: RecyclerView
    lateinit var cashPay: LinearLayout
    lateinit var mpesaPay: LinearLayout
    lateinit var noPaymentText: TextView
    lateinit var balanceAmount: TextView
    lateinit var balanceLayout: LinearLayout
    lateinit var receiptNo: String
    var balance = 0f
    var paidAmount = 0f
    lateinit var creditPay: LinearLayout
    /**
     * Links the picker launched in refreshCustomer to the check in onActivityResult, whose
     * parameter of the same name shadows this property, hence `this.requestCode` there.
     */
    val requestCode = 105
    /**
     * Unset until a customer comes back from the picker; refreshCustomer uses isInitialized to
     * decide between launching the picker and updating.
     */
    lateinit var customer: Customer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        // The `!!` makes this extra mandatory: if it is absent, onCreate throws
        // NullPointerException, and the same holds for `receipt_no` below.
        totalItemCost = intent.getStringExtra("total_item_cost")!!
        context = this

        receiptNo = intent.getStringExtra("receipt_no")!!

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Payment"


        recyclerView = findViewById(R.id.recyclerView)
        val totalCost = findViewById<TextView>(R.id.txt_total_cost)
        totalCost.text = CurrencyFormatter.getInstance().formatCurrency(totalItemCost.toFloat())

        cashPay = findViewById(R.id.cash_pay)
        creditPay = findViewById<LinearLayout>(R.id.credit_pay)
        mpesaPay = findViewById(R.id.mpesa_pay)
        noPaymentText = findViewById(R.id.no_payment)
        balanceAmount = findViewById(R.id.balance_amount)
        balanceLayout = findViewById(R.id.lyt_balance)

        // Must come after `context` and `receiptNo` are assigned, since the query uses both.
        observeReceiptPayments()


        cashPay.setOnClickListener(CashPaymentClickListener(this))
        mpesaPay.setOnClickListener(MpesaPaymentClickListener(this))

        creditPay.setOnClickListener(SaveClickListener(this))

        val cashPayLayout = findViewById<MaterialRippleLayout>(R.id.ripple_cash)
        val cashLayout = findViewById<LinearLayout>(R.id.linearLayout191)


        cashLayout.setOnClickListener(PostSalesClickListener(this))
        // Keeps the soft keyboard from opening with the screen; hideKeyboard covers focus gained
        // later.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // Up navigation closes the screen; the call still falls through to super, so other
            // items get default handling.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    val disposables = CompositeDisposable()

    override fun onDestroy() {
        // clear disposes every tracked subscription so no completion handler runs against a
        // destroyed activity, while leaving the container reusable.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * InsertPaymentRunnable runs off the main thread; on success DebtMessageRunnable runs on the
     * main thread, on failure SaveErrorConsumer gets the error.
     */
    fun loadPayments() {
        disposables.add(
            Completable.fromAction(InsertPaymentRunnable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DebtMessageRunnable(this),
                    SaveErrorConsumer(this)
                )
        )

    }

    fun observeReceiptPayments() {
        val db = Local_Db.getInstance(context)
        val dao = db.getReceiptPaymentDao()
        // Bound to this activity's lifecycle, so updates arrive only while it is started and the
        // observer is removed on destroy.
        dao.getLiveByReceipt(receiptNo)
            .observe(this, PaymentListObserver(this))

    }


    fun showPaymentReceive(receiptNo: String, paymentType: String, amount: String) {
        val manager = supportFragmentManager
        val dialogFragment =
            PaymentDialogFragment.newInstance(receiptNo, paymentType, amount)

        val ft = manager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Added over the whole content view rather than shown as a dialog window; the back-stack
        // entry lets Back pop it.
        ft.add(
            android.R.id.content,
            dialogFragment
        )

        ft.addToBackStack("payment_receive")
        ft.commit()
        hideKeyboard()
    }

    fun showReceiptSummary() {

        val manager = supportFragmentManager
        val dialogFragment =
            ReceiptSummaryFragment.newInstance(receiptNo)
        val ft = manager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        ft.add(
            android.R.id.content,
            dialogFragment
        )

        ft.addToBackStack("receipt_summary")
        ft.commit()
    }

    fun showPayments(paymentList: List<ReceiptPayment>) {
        // Each call builds a fresh layout manager and adapter, replacing whatever list was shown
        // before.
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = ReceiptPaymentAdapter(paymentList as MutableList<ReceiptPayment>, this)
        recyclerView.adapter = adapter

    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused there is no window token, so the keyboard is left as is.
        var view = currentFocus
        if (view != null) imm.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    fun fetchData() {
        // GlobalScope is not tied to the activity, so the coroutine can outlive it.
        GlobalScope.launch { totalPayment() }
    }

    fun showToast(msg: String) {

        Toast.makeText(this@PaymentActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from other launches, or a cancelled picker, are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Throws if the picker returns OK without data or without the `customer` parcelable.
            val customer: Customer = data!!.getParcelableExtra("customer")!!
            this.customer = customer

            refreshCustomer(true)

        }
    }

    fun refreshCustomer(save: Boolean) {
        // With no customer picked yet the picker opens first; an empty id skips the update.
        if (!this::customer.isInitialized) startActivityForResult(Intent(this, CustomerActivity::class.java), requestCode)
        else if (customer.id.isNotEmpty()) {
            // This subscription is not added to `disposables`; SaveCompleteObserver gets the
            // `save` flag and is notified on the main thread.
            Completable.fromAction(UpdateBalanceRunnable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveCompleteObserver(this, save))
        }
    }

    /**
     * `finish` defaults to false and is only passed on to CustomerCheckRunnable.
     */
    fun computeBalance(finish: Boolean = false) {
        // Shared between the background load and the main-thread completion handler
        val receiptCustomer = Ref.ObjectRef<Receipts?>()
        // Starts null, so the main-thread handler sees null unless the background action assigns a
        // receipt.
        receiptCustomer.element = null

        // LoadCustomerReceiptRunnable fills the shared Ref on the io thread; CustomerCheckRunnable
        // reads it on the main thread after completion.
        disposables.add(
            Completable.fromAction(LoadCustomerReceiptRunnable(this, receiptCustomer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CustomerCheckRunnable(this, receiptCustomer, finish))
        )
    }
}
