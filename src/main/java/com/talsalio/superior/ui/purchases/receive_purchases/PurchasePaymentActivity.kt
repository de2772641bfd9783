/*
 * Shows the payment screen for one purchase: it reads the purchase id and total from the launching
 * intent, shows the total, and opens PaymentAmountDialog for each of three payment options.
 * Recorded payments for the purchase arrive through a LiveData query handed to
 * PaymentListObserver. computeBalance shows the total minus amountDue, both rounded to cents. The
 * confirm button either saves payments with SavePaymentTask2 or marks the purchase paid with
 * MarkPaidTask. Each of these runs on an IO thread with its result handled on the main thread, and
 * Rx work added to compositeDisposable is disposed in onDestroy.
 */
package com.talsalio.superior.ui.purchases.receive_purchases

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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.balysv.materialripple.MaterialRippleLayout
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Purchase
import com.talsalio.superior.models.PurchasePayment
import com.talsalio.superior.models.Supplier
import com.talsalio.superior.utils.CurrencyFormatter
import com.talsalio.superior.ui.purchases.receive_purchases.adapter.PaymentsAdapter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

class PurchasePaymentActivity : AppCompatActivity() {
    /**
     * Compared in onActivityResult; a supplier result is only accepted for this code together with
     * RESULT_OK.
     */
    val requestCode = 105
    /**
     * Only assigned in onActivityResult; fetchSupplier reads supplier.id, so calling it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var supplier: Supplier
    /**
     * Kept as the raw intent string; onCreate and computeBalance parse it with toFloat, so a
     * non-numeric value throws NumberFormatException.
     */
    lateinit var totalItemCost: String
    lateinit var purchaseId: String
    /**
     * Subtracted from the total in computeBalance to give the shown balance; this class only reads
     * it, and while it is 0 the confirm button's completePurchase branch cannot run.
     */
    var amountDue = 0F
    lateinit var recyclerView: RecyclerView
    lateinit var cashPayLayout: LinearLayout
    lateinit var mpesaPayLayout: LinearLayout
    lateinit var creditPayLayout: LinearLayout
    lateinit var noPaymentText: TextView
    lateinit var balanceAmount: TextView
    /**
     * Set to this in onCreate before observePayments, which needs it to reach Local_Db.
     */
    lateinit var context: Context
    /**
     * Starts at 0, so the confirm button shows "Please enter a valid amount" until a payment is
     * recorded; once payments cover the total it completes the purchase.
     */
    var amountPaid = 0F
    lateinit var balanceLayout: LinearLayout

    /**
     * Collects the subscriptions from computeBalance, loadPurchaseData and completePurchase so
     * onDestroy can dispose them together.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // Hide keyboard
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = this.currentFocus
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    // Show Payment dialog
    fun showPaymentFragment(purchaseId: String, paymentType: String, amount: String) {
        val manager: FragmentManager = supportFragmentManager
        val fragment =  PaymentAmountDialog.newInstance(
            purchaseId, paymentType, amount
        )
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Added into android.R.id.content, so the dialog overlays the whole activity content
        // rather than a container in this layout.
        transaction.add(android.R.id.content, fragment)
        // The back stack entry makes the Back key pop the dialog before it closes the activity.
        transaction.addToBackStack("payment_receive")
        transaction.commit()
        hideKeyboard()
    }

    fun showPaymentList(paymentList: List<PurchasePayment>){
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Precondition: the list must be a MutableList at runtime or this cast throws
        // ClassCastException; each call builds a new layout manager and adapter.
        val adapter = PaymentsAdapter(paymentList as MutableList<PurchasePayment>, this)
        recyclerView.adapter = adapter
    }
    // Refresh supplier
    fun fetchSupplier(closeOnly: Boolean) {
        // An empty id skips the update; otherwise UpdatePurchaseTask runs on the IO scheduler and
        // PaymentCompletionObserver receives closeOnly on the main thread.
        if (supplier.id.isNotEmpty()) {
            Completable.fromAction(UpdatePurchaseTask(this@PurchasePaymentActivity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentCompletionObserver(this@PurchasePaymentActivity, closeOnly))
        }
    }

    fun showMessage(msg: String){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    // Get payment and compute balance
    fun computeBalance(closeOnly: Boolean = false) {
        // The lookup runs on the IO thread and stores into this captured local; Completable
        // ignores the Boolean returned, so completion only means the query did not throw, and the
        // null check below decides the outcome.
        var purchase: Purchase? = null
        compositeDisposable.add(
            Completable.fromCallable(Callable {
                purchase = Local_Db.getInstance(context).purchaseDao.getPurchase(purchaseId)
                purchase != null
            })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val current = purchase
                    if (current != null) {
                        // Show balance
                        val roundedAmt = Math.round(amountDue.toString().toFloat() * 100).toFloat() / 100
                        val roundedAmtDue = Math.round(totalItemCost.toFloat() * 100).toFloat() / 100
                      val formatter =   CurrencyFormatter.getInstance()
                        runOnUiThread {
                            val amountDue = formatter
                                .formatCurrency(roundedAmtDue - roundedAmt)
                            balanceAmount.text = amountDue
                            // close only if all is paid
                            if (roundedAmtDue <= roundedAmt && closeOnly) {
                                finish()
                            }
                        }
                    } else {
                        // A missing purchase row leaves the shown balance unchanged and only shows
                        // this toast.
                        showMessage("Purchase failed, please contact your service provider!")
                    }
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass; data is then forced non-null and must carry a Supplier under
        // "Supplier", or this throws.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            supplier = data!!.getSerializableExtra("Supplier") as Supplier
            fetchSupplier(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        // Both extras are required; a missing one throws NullPointerException here.
        totalItemCost = intent.getStringExtra("total_item_cost")!!
        context = this
        purchaseId = intent.getStringExtra("purchase_id")!!

        // Toolbar
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Payment"
        recyclerView = findViewById(R.id.recyclerView)

        // Amount formatter
        val amount = totalItemCost.toFloat()
        findViewById<TextView>(R.id.txt_total_cost).text = CurrencyFormatter.getInstance().formatCurrency(amount)

        cashPayLayout = findViewById(R.id.cash_pay)
        creditPayLayout = findViewById(R.id.credit_pay)
        mpesaPayLayout = findViewById(R.id.mpesa_pay)
        noPaymentText = findViewById(R.id.no_payment)
        balanceAmount = findViewById(R.id.balance_amount)
        balanceLayout = findViewById(R.id.lyt_balance)
        // Registered after the views are bound and context is set, since the observer can deliver
        // the stored payments as soon as the activity starts.
        observePayments()

        // Open cash dialog
        cashPayLayout.setOnClickListener {
            // Each option sends a different one-letter type code together with the full
            // totalItemCost, however much has already been paid.
            showPaymentFragment(purchaseId, "c", totalItemCost)
        }

        // Open MPESA dialog
        mpesaPayLayout.setOnClickListener {
            showPaymentFragment(purchaseId, "m", totalItemCost)
        }

        // Open credit dialog
        creditPayLayout.setOnClickListener {
            showPaymentFragment(purchaseId, "r", totalItemCost)
        }


        val btnCash = findViewById<MaterialRippleLayout>(R.id.ripple_cash)
        findViewById<LinearLayout>(R.id.linearLayout191).setOnClickListener {
            // Branch order: a positive amountPaid always saves via loadPurchaseData; only when
            // amountPaid is 0 or less does a positive amountDue lead to completePurchase;
            // otherwise only the toast is shown.
            if (amountPaid > 0) {
                loadPurchaseData()
            } else if (amountDue > 0) {
                // Payments cover the total: mark the purchase complete, sync it and close.
                completePurchase()
            } else {
                showMessage("Please enter a valid amount")
            }
        }

        // Keeps the soft keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    // Load purchase data
    fun loadPurchaseData() {
        // On success ShowDebtMessageTask runs on the main thread; any error from SavePaymentTask2
        // goes to PaymentErrorHandler instead.
        compositeDisposable.add(
            Completable.fromAction(SavePaymentTask2(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowDebtMessageTask(this), PaymentErrorHandler<Any>(this))
        )
    }

    // Sync purchases and finish activity
    fun completePurchase() {
        // MarkPaidTask runs on IO; FinishPaymentAction, whose activity context the
        // completePurchase extension passes to SyncManager2.postPurchases, runs only if the task
        // completes without error.
        compositeDisposable.add(
            Completable.fromAction(MarkPaidTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FinishPaymentAction(this), PaymentErrorHandler2<Any>(this))
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
            if (item.itemId == android.R.id.home) {
                // The item is still passed to super after finish(), and super supplies the
                // returned value.
                finish()
            }
            return super.onOptionsItemSelected(item)
        }

    override fun onDestroy() {
        // Disposed before super so pending Rx callbacks are not delivered into a destroyed
        // activity; LiveData observers are removed by the lifecycle instead.
        compositeDisposable.dispose()
        super.onDestroy()
    }


    // Handle payment db
    fun observePayments(){
        val db = Local_Db.getInstance(context)
        val dao = db.getPurchasePaymentDao()
        // Observed with this activity as lifecycle owner, so updates only arrive while it is at
        // least started and stop on destroy.
        dao.getLiveByPurchaseId(purchaseId).observe(this, PaymentListObserver<Any>(this))
    }
}
