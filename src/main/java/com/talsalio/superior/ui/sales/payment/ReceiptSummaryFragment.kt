/*
 * Shows one stored receipt in a dialog and lets the user share or print it. onCreateView reads the
 * receipt number from the arguments and starts two background reads in a chain: payments first,
 * then, once they arrive, the items. Each result comes back on the main thread through a small
 * observer that adds its subscription to disposables. showReceiptBody renders the text and also
 * fills totalCost, modeOfPay and paymentLines, which printReceipt later reuses along with items.
 * So printing before both loads finish sends zero totals and no item or payment lines.
 */
package com.talsalio.superior.ui.sales.payment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.ReceiptItems
import com.talsalio.superior.models.ReceiptPayment
import com.talsalio.superior.utils.CurrencyFormatter
import com.talsalio.superior.utils.Prefs
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Callable

/**
 * Both the class and loadReceiptItems are open, so a subclass can replace how the load chain
 * starts.
 */
open class ReceiptSummaryFragment : DialogFragment() {

    private lateinit var rootView: View
    private var receiptBody: TextView? = null
    lateinit var fabShareReceipt: FloatingActionButton
    var receiptNo: String? = null

    /**
     * Each in-flight load adds its subscription here, so onDestroy can cancel it.
     */
    val disposables = CompositeDisposable()
    /**
     * Set by ReceiptItemsObserver, and read again by printReceipt to build the item rows.
     */
    var items :List<ReceiptItems> = ArrayList()
    var payments :List<ReceiptPayment> = ArrayList()
    /**
     * Sum of all payment amounts, recomputed by every showReceiptBody call and printed by
     * printReceipt.
     */
    private var totalCost=0.0f
    lateinit var btnPrint: Button
    /**
     * Payment lines joined with newlines, used in the print markup text.
     */
    private var modeOfPay:String =""
    /**
     * The same payment lines without trailing newlines, one entry per payment, for the print
     * footer list.
     */
    private val paymentLines = mutableListOf<String>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment has no arguments, so create it through newInstance, which stores
        // the number under this key.
        receiptNo= arguments!!.getString("receiptNo")
        rootView = inflater.inflate(R.layout.dialog_receipt_summary, container, false)
        activity!!.title="Receipt Summary"
        btnPrint = rootView.findViewById(R.id.btn_print)
        fabShareReceipt=rootView.findViewById(R.id.fab_share_receipt)
        btnPrint.setOnClickListener{
            printReceipt()

        }
        fabShareReceipt.setOnClickListener{
        shareReceipt()
        }
        // Find views inside the layout
        receiptBody = rootView.findViewById(R.id.receipt_body)
        val fabClear = rootView.findViewById<View>(R.id.fab) as FloatingActionButton

        fabClear.setOnClickListener{
            closeSummary()
        }

        // Observe the stored receipt, then load its payments and items
        observeReceipt(receiptNo.toString())
        loadReceiptItems(receiptNo.toString())

        return rootView
    }


    private fun observeReceipt(receiptNumber: String) {
        val db = Local_Db.getInstance(context)

        // The observation is tied to the view lifecycle, so it stops when the view is destroyed.
        db.receiptDao.observeReceiptItemSummaries(receiptNumber).observe(viewLifecycleOwner, EmptyItemsObserver.EMPTY)
    }

    fun handleReceiptData(data: String) {
        // Intentionally left empty
    }

    /**
     * Despite its name, this reads the payments; ReceiptPostObserver then calls loadPayments,
     * which reads the items.
     */
    open fun loadReceiptItems(receiptNo: String) {
        Observable.fromCallable(LoadPaymentsRunnable(this, receiptNo))
            .subscribeOn(Schedulers.io()) // Perform database operation on a background thread
            .observeOn(AndroidSchedulers.mainThread()) // Observe the result on the main thread
            .subscribe(ReceiptPostObserver(this))
    }

     /**
      * Despite its name, this reads the items; the received payments ride along in the observer,
      * so both reach showReceiptBody together.
      */
     fun loadPayments(receiptPayment:List<ReceiptPayment>){
        Observable.fromCallable(LoadReceiptItemsTask(this))
            .subscribeOn(Schedulers.io()) // Run the observable on a background thread
            .observeOn(AndroidSchedulers.mainThread()) // Deliver the results on the main thread
            .subscribe(ReceiptItemsObserver(this, receiptPayment))

    }



    /**
     * Builds the on-screen text and also resets and refills the payment fields that printing
     * depends on.
     */
    fun showReceiptBody(receiptItemList: List<ReceiptItems>, receiptPayment: List<ReceiptPayment>) {
        // Format the body text
        val dateFormat = SimpleDateFormat("HH:mm dd-MM-yyyy")
        val calendar = Calendar.getInstance()
        val formattedTime= dateFormat.format(calendar.time)
        // Order number and customer come from the first item; with no items both show "N/A".
        val header = "" +
                "${formattedTime} " +
                "\nOrder Number: ${receiptItemList.getOrNull(0)?.orderNumber ?: "N/A"}" +
                "\nCustomer: ${receiptItemList.getOrNull(0)?.customer ?: "N/A"}\n"
        var itemLines = "................\n"
        for (item in receiptItemList) {
            val orderNumber = item.orderNumber
            itemLines += if (item.varName != null) {
                "${item.units} ${item.product}(${item.varName}) @ ${item.price}\n"
            } else {
                "${item.units} ${item.product} @ ${item.price}\n"
            }
        }
        var totalPayments = ""
        // These are reset before summing, so a second call does not add the payments on top of the
        // previous totals.
        totalCost=0.0f
        modeOfPay=""
        paymentLines.clear()
        var mode=""
        totalPayments+="................\nPayment(s)\n"
        for (payment in receiptPayment) {
            totalCost+=payment.amount.toFloat()
            // Maps the stored type code to a label, and any other code gives an empty label.
            // Example: payments c 100 and m 50 give lines for Cash and Mpesa and a totalCost of
            // 150.
            mode=when(payment.type){
                "c"->{
                    "Cash"
                }
                "m"->{
                    "Mpesa"
                }
                "r"->{
                    "Credit"
                }
                else->{
                    ""
                }
            }
            // Each payment is written three ways: into the displayed body, into modeOfPay for the
            // print markup, and into paymentLines for the print footer.
            totalPayments +=mode +":   ${CurrencyFormatter.getInstance().formatCurrency(payment.amount.toFloat())}\n"
            modeOfPay +=mode +":   ${CurrencyFormatter.getInstance().formatCurrency(payment.amount.toFloat())}\n"
            paymentLines.add("$mode:   ${CurrencyFormatter.getInstance().formatCurrency(payment.amount.toFloat())}")
        }

        val totalFooter = "\nTotal: \t ${CurrencyFormatter.getInstance().formatCurrency(totalCost)}\n.............."
        val receiptText = header + itemLines + totalPayments + totalFooter
        receiptBody!!.text = receiptText
        Log.e("Receipt Body ", header + itemLines + totalPayments)
    }

    class LoadPaymentsRunnable(
        private val fragment: ReceiptSummaryFragment,
        private val receiptNumber: String
    ) :  Callable<List<ReceiptPayment>> {
        override fun call(): List<ReceiptPayment> {
            // Read the payments recorded for this receipt
            return Local_Db.getInstance(fragment.context).getReceiptPaymentDao().getAllByReceipt(receiptNumber)
        }
    }
    class LoadReceiptItemsTask(private val fragment: ReceiptSummaryFragment) : Callable<List<ReceiptItems>> {
        override fun call(): List<ReceiptItems> {
            // Read the items sold on this receipt
            val dao = Local_Db.getInstance(fragment.context).receiptDao
            // With a known customer the lines carry the customer's name (findReceiptItemsByOrder
            // selects by receipt id), otherwise the plain lines.
            return dao.findReceiptItemsByOrder(fragment.receiptNo).ifEmpty { dao.findReceiptItems(fragment.receiptNo) }
        }
    }
    class ReceiptItemsObserver(
        private val fragment: ReceiptSummaryFragment,
        private val payments:List<ReceiptPayment>
    ) : Observer<List<ReceiptItems>> {
        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
            // Registering here lets onDestroy cancel the item read if the fragment goes away
            // first.
            fragment.disposables.add(d)
        }

        override fun onNext(result: List<ReceiptItems>) {
            // Update the UI with the result
            fragment.items = result
            // Runs on the main thread because of observeOn, so touching the TextView is allowed.
            fragment.showReceiptBody(fragment.items, payments)
        }

        override fun onComplete() {
        }
    }
    class ReceiptPostObserver(private val fragment: ReceiptSummaryFragment) : Observer<List<ReceiptPayment>> {
        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
            // Registering here lets onDestroy cancel the payment read.
            fragment.disposables.add(d)
        }

        override fun onNext(result: List<ReceiptPayment>) {
            fragment.payments = result
            // Starts the second read only after the payments are known, which keeps the two loads
            // in order.
            fragment.loadPayments(fragment.payments)
        }

        override fun onComplete() {
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dispose of the CompositeDisposable to clean up resources and avoid memory leaks
        disposables.dispose()
    }


    // shareReceipt() method in ReceiptSummaryFragment
    fun shareReceipt() {
        // Shares what is currently displayed, so before the loads finish it shares the empty or
        // partial body.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "${Prefs.getBusinessFullName(context)}\nSales Receipt\nReceipt No.$receiptNo\n.................\n${receiptBody!!.text}\nThank You.")
        }
        startActivity(Intent.createChooser(intent, "Share Receipt"))
    }

    // Show the dialog without a title bar
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requestWindowFeature has to be called before the dialog's content is set, which is why
        // it happens here rather than after showing.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
    fun closeSummary() {
        // This only removes the fragment if it was added to the back stack under the name
        // "receipt_summary"; the inclusive flag pops that entry too.
        activity!!.supportFragmentManager.popBackStack("receipt_summary", FragmentManager.POP_BACK_STACK_INCLUSIVE)

    }
    fun printReceipt() {
        val bizName = Prefs.getBusinessName(context)
        val receiptHeader = mutableListOf<String>()
        val receiptFooter = mutableListOf<String>()
        val receiptClosing = mutableListOf<String>()
        val availableSpace = mutableListOf<String>()
        val items_list = mutableListOf<String>()
        // Format the body text
        val dateFormat = SimpleDateFormat("HH:mm dd-MM-yyyy")
        val calendar = Calendar.getInstance()
        val formattedTime= dateFormat.format(calendar.time)
        var itemLines =""
        // Each item gives two print rows: the name (with its variant if one is set) and an
        // indented row of units, rounded unit price and line total. Example: price 12.5 and units
        // 2 give 13 and 25.0.
        for (item in items) {
            var price =item.price.toFloat()
            var un=item.units.toFloat()
            var un1=Math.round(price);
            if(!item.varName.isNullOrEmpty())
            {
                itemLines = itemLines + "${item.product}(${item.varName}) " +
                        "<BR>         <CENTER>${item.units}     ${un1}    ${price*un}<BR>"
                items_list.add("${item.product}(${item.varName})" )

                items_list.add("             ${item.units}     ${un1}    ${(price*un)}")
            }
            else{
                itemLines=itemLines+"${item.product} " +
                        "<BR>         <CENTER>${item.units}     ${un1}    ${(price*un)}<BR>"
                items_list.add(item.product)

                items_list.add("             ${item.units}     ${un1}    ${(price*un)}")

            }
        }
        // Business name with only its first letter in upper case
        val capitalizedName = bizName.take(1).toUpperCase() + bizName.drop(1).toLowerCase()
        availableSpace.add(capitalizedName)
        var title="<CENTER><BOLD>${capitalizedName}<BR>"
        // A full business name replaces the short name in the markup title, but availableSpace
        // keeps both.
        if(Prefs.getBusinessFullName(context).isNotEmpty()) {
            title = "<CENTER><BOLD>${Prefs.getBusinessFullName(context)}<BR>"
            availableSpace.add(Prefs.getBusinessFullName(context))
        }
        if(Prefs.getBizLocation(context).isNotEmpty()) {
            title += "<CENTER>${Prefs.getBizLocation(context)}<BR>"
            availableSpace.add(Prefs.getBizLocation(context))
        }
        if(Prefs.getPhone(context).isNotEmpty()) {
            title += "<CENTER>${Prefs.getPhone(context)}<BR>"
            availableSpace.add(Prefs.getPhone(context))
        }
        if(Prefs.getEmail(context).isNotEmpty()) {
            title += "<CENTER>${Prefs.getEmail(context)}<BR>"
            availableSpace.add(Prefs.getEmail(context))
        }
        if(Prefs.getWebsite(context).isNotEmpty()) {
            title += "<CENTER>${Prefs.getWebsite(context)}<BR>"
            availableSpace.add(Prefs.getWebsite(context))
        }
        if(Prefs.getDesc(context).isNotEmpty()) {
            title += "<CENTER>${Prefs.getDesc(context)}<BR>"
            availableSpace.add(Prefs.getDesc(context))
        }
        if(Prefs.getKraPin(context).isNotEmpty()) {
            title += "<CENTER>PIN:${Prefs.getKraPin(context)}<BR>"
            availableSpace.add(Prefs.getKraPin(context))
        }


        val receiptText = " <IMAGE>file://storage/emulated/0/Download/logo.jpg<BR>" +
                "<DLINE><BR><CENTER><NORMAL>${title}<BR><LINE><CENTER>SALES RECEIPT<BR>RECEIPT NO:  ${receiptNo}<BR><SMALL>TIME:${formattedTime}<BR><LINE>" +
                "ITEMS       QTY   COST  TOTAL" +
                "<BR><LINE><BR>" +
                "${itemLines}" +
                "" +
                "<LINE><BR>" +
                "TOTAL COST: ${CurrencyFormatter.getInstance().formatCurrency(totalCost)}" +
                "<BR>MODE OF PAY: <BR>" +
                "${modeOfPay}" +
                ""+
                "<BR><SMALL>SERVED BY: ${Prefs.getLoginnedUser(context)}<BR>"
        val closingText = "<CENTER>Thank you,Welcome Again<BR>" +
                "<LINE><BR>" +
                "" +
                "<SMALL>Property of ${Prefs.getBusinessFullName(context)}<BR>" +
                "<CENTER>Powered by Examplesoft<BR>"+
                "<DLINE><BR>" +
                "<CUT>"
        // These lists hold plain text without markup, one entry per printed line, and go to
        // PrintLauncher.
        receiptHeader.add("SALES RECEIPT" )
        receiptHeader.add("RECEIPT NO:  ${receiptNo}" )
        receiptHeader.add("TIME: ${formattedTime}" )
        receiptFooter.add("TOTAL COST: ${CurrencyFormatter.getInstance().formatCurrency(totalCost)}" )
        receiptFooter.add("MODE OF PAY: ")
        for(line in paymentLines){
            receiptFooter.add("$line" )
        }

        receiptClosing.add("SERVED BY: ${Prefs.getLoginnedUser(context)}" )
        receiptClosing.add("Property of ${Prefs.getBusinessFullName(context)}" )
        receiptClosing.add("Powered by: EXAMPLESOFT" )

        val invoiceData = " <IMAGE>file://storage/emulated/0/Download/logo.jpg<BR><DLINE><BR><CENTER><NORMAL>" +
                "${title}<BR><LINE><CENTER>SALES INVOICE<BR>INVOICE NO:  ${receiptNo}<BR><SMALL>TIME:${formattedTime}<BR><LINE>" +
                "ITEMS       QTY   COST  TOTAL<BR><LINE><BR>" + "${itemLines}" + "" + "<LINE><BR>TOTAL COST: ${CurrencyFormatter.getInstance().formatCurrency(totalCost)}" + "<BR>" + "<CENTER>Thank you,Welcome Again<BR>" + "<LINE><BR>" + "<SMALL>Property of ${Prefs.getBusinessFullName(context)}<BR>" + "<CENTER>Powered by Examplesoft<BR>" + "<DLINE><BR>" + "<CUT>"

        val db = Local_Db.getInstance(context)
        // Casts the host context to LifecycleOwner, so the host activity must be one or this
        // throws. Each change to the stored printer list is delivered to PrintLauncher with the
        // lists built above.
        db.printerDao.getAll().observe((context as LifecycleOwner?)!!,
            PrintLauncher(this@ReceiptSummaryFragment,
                availableSpace,
                receiptHeader,
                items_list,
                receiptFooter,
                receiptClosing))
        handleReceiptData(receiptText)

    }

    companion object {
        @JvmStatic
        fun newInstance(receiptNo: String): ReceiptSummaryFragment {
            val fragment = ReceiptSummaryFragment()
            val bundle = Bundle()
            bundle.putString("receiptNo", receiptNo)
            fragment.arguments = bundle
            return fragment
        }
    }


}
