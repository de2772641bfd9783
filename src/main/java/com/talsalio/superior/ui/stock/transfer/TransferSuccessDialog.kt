/*
 * Shows a stock transfer summary in a dialog fragment for the receipt number passed in its
 * arguments, and lets the user share or print it. onCreateView reads that number, wires the
 * buttons and starts two loads: a Room LiveData observation of the receipt item summaries, and an
 * RxJava Completable that runs on the io scheduler and reports back on the main thread.
 * showSummary writes the text into bodyText, and shareReceipt later reads it back, so sharing
 * needs the view to exist. printReceipt builds the receipt both as marked-up print text and as
 * five plain string lists. It hands the lists to ReceiptPrinterObserver through the printer
 * table's LiveData.
 */
package com.talsalio.superior.ui.stock.transfer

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
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.ItemTransfer
import com.talsalio.superior.models.StockItemTransfer
import com.talsalio.superior.utils.CurrencyFormatter
import com.talsalio.superior.utils.Prefs
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Dialog that shows a stock transfer summary and lets the user print or share it.
 */
class TransferSuccessDialog : DialogFragment() {

    /**
     * Stores the number under "receiptNo", which onCreateView reads back with arguments!!. The
     * dialog must therefore be created here, or be given that argument some other way.
     */
    companion object TransferSuccessDialogFactory {
        fun newInstance(receiptNo: String): TransferSuccessDialog {
            val fragment = TransferSuccessDialog()
            val args = Bundle()
            args.putString("receiptNo", receiptNo)
            fragment.arguments = args
            return fragment
        }
    }

    private var rootView: View? = null

    /**
     * Public and cleared by resetFields; nothing in this class assigns it a transfer.
     */
    var stockTransfer: StockItemTransfer? = null

    private var receiptNo: String? = null


    lateinit var printButton: Button

    lateinit var shareButton: FloatingActionButton

    /**
     * Zeroed in showSummary and formatted into both the print text and costPayment.
     */
    private var totalCost = 0.0f

    private var cache: HashMap<*, *>? = null


    /**
     * printReceipt iterates this field, so it prints only the items assigned before it runs; the
     * default empty list gives no item lines.
     */
    var transferItems: List<ItemTransfer> = arrayListOf<ItemTransfer>()

    private var paymentMode = ""

    private var paymentLines: List<String> = arrayListOf<String>()


    val disposables = CompositeDisposable()

    private var bodyText: TextView? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Disposing here ends any subscriptions held by the composite once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Does nothing while cache is still null.
     */
    fun clearCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    /**
     * Empties the summary this dialog holds (items, transfer and body text) before it closes.
     */
    fun resetFields() {
        transferItems = arrayListOf()
        stockTransfer = null
        bodyText?.text = ""
    }

    /**
     * The transferItems parameter shadows the field, so this call leaves the field unchanged.
     * bodyText is dereferenced with !!, so this must run after onCreateView has found the view.
     */
    fun showSummary(transferItems: List<ItemTransfer>, stockTransfer: StockItemTransfer) {


        // Hours (24-hour), minutes, day, month and four-digit year, in the device's default
        // locale.
        val dateFormat = SimpleDateFormat("HH:mm dd-MM-yyyy")
        val rightNow = Calendar.getInstance()
        val bodyHead = dateFormat.format(rightNow.time) + " \nTransfer Number: " + stockTransfer.id + "\nFrom: " + stockTransfer.fromName + "\nTo:" +
                stockTransfer.toName + "\n"

        var bodyItems = "................\n"
        totalCost = 0.0f
        // One line per item as "amount - name"; for example, 5 of Soap and 2 of Salt give "5 -
        // Soap\n2 - Salt\n" after the dotted separator.
        for (trItem in transferItems) {
            bodyItems += (trItem.transferAmount.toString() + " - " + trItem.productName + "\n")

        }



        bodyText!!.text = "$bodyHead$bodyItems"
        Log.e("Transfer Body ", "$bodyHead$bodyItems")

    }


    /**
     * Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "transfer_summary" entry is
     * popped along with everything above it.
     */
    fun popReceiptSummary() {
        val fm = activity!!.supportFragmentManager
        fm.popBackStack("transfer_summary", 1)
    }

    fun loadReceiptData(receiptNo: String) {
        // The action runs on an io thread and TransferCompleteObserver gets its callbacks on the
        // main thread, where touching views is allowed.
        Completable.fromAction(ReloadTransferAction(this, receiptNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TransferCompleteObserver(this))

    }


    fun onReceiptReady(data: String) {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The window feature must be requested before the dialog's content is set, which is why it
        // happens here on the freshly created dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    fun shareReceipt() {


        val sharingIntent = Intent(Intent.ACTION_SEND)

        sharingIntent.type = "text/plain"

        // If receiptNo is null, toString() gives the text "null".
        var body = Prefs.getBusinessFullName(context) + "\nTransfer Receipt\nTransfer ID." + receiptNo.toString()
        body += "\n.................\n"
        // Copies whatever showSummary last wrote, or an empty body if it has not run yet or
        // resetFields cleared it.
        body += bodyText!!.text
        body += "\nThank You."

        sharingIntent.putExtra(Intent.EXTRA_TEXT, body)

        // The chooser lets the user pick the app that receives the plain-text body.
        startActivity(Intent.createChooser(sharingIntent, "Share Transfer"))


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        receiptNo = arguments!!.getString("receiptNo")
        rootView = inflater.inflate(R.layout.transfer_success_dialog_receipt, container, false)

        activity!!.setTitle("Transfer Summary")

        printButton = rootView!!.findViewById(R.id.btn_print)
        shareButton = rootView!!.findViewById(R.id.fab_share_receipt)

        printButton.setOnClickListener(CloseClickListener(this))
        shareButton.setOnClickListener(RetryClickListener(this))


        // Looked up before the two loads start, so it is already set when their main-thread
        // results arrive.
        bodyText = rootView!!.findViewById(R.id.body)


        val doneButton = rootView!!.findViewById<View>(R.id.fab) as FloatingActionButton
        doneButton.setOnClickListener(DoneClickListener(this))


        // Both loads get the same string, and a null number becomes "null".
        loadTransferItems(receiptNo.toString())
        loadReceiptData(receiptNo.toString())


        return rootView
    }


    /**
     * The observer is tied to the host context cast to LifecycleOwner, so it follows the
     * activity's lifecycle rather than this fragment's view.
     */
    private fun loadTransferItems(receiptNo: String?) {

        val database = Local_Db.getInstance(context)


        database.receiptDao.observeReceiptItemSummaries(receiptNo)
                .observe((context as LifecycleOwner?)!!, NoOpReceiptObserver.INSTANCE)
    }

    /**
     * Builds one receipt in two forms: marked-up text for the print engine, and section lists that
     * ReceiptPrinterObserver passes to the print screens.
     */
    fun printReceipt() {

        val bizName = Prefs.getBusinessName(context)
        val header: MutableList<String> = ArrayList()
        val receiptHead: MutableList<String> = ArrayList()
        val receiptItems: MutableList<String> = ArrayList()
        val costPayment: MutableList<String> = ArrayList()
        val footer: MutableList<String> = ArrayList()

        var printerItem = ""

        for (transferItem in transferItems) {
            // Items with an empty name are skipped. A kept item such as Soap with amount 5 adds
            // "(Soap)" and an indented "5" line to receiptItems, plus a markup line to
            // printerItem.
            if (transferItem.productName != "") {

                val lineItem = transferItem.productName + " <BR>         <CENTER>" + transferItem.transferAmount + "<BR>"

                printerItem += lineItem

                receiptItems.add("(" + transferItem.productName + ")")
                receiptItems.add("             " + transferItem.transferAmount + "    ")

            }
        }

        // bizName must be non-null; an empty name (as the log-in leaves it) gives an empty header.
        // For example, "acme SHOP" becomes "Acme shop".
        val headerNameType = bizName!!.take(1)
        val headerName = headerNameType.toUpperCase() + bizName.drop(1).toLowerCase()

        // add this to the printer strings
        header.add(headerName)

        val dateFormat = SimpleDateFormat("HH:mm dd-MM-yyyy")
        val rightNow = Calendar.getInstance()
        val saleTime = dateFormat.format(rightNow.time)

        // header always gets headerName. When the full business name is set, it also gets the full
        // name, which replaces headerName in the printed head.
        var headString = "<CENTER><BOLD>$headerName<BR>"

        // the full business name replaces the short name in the printed head
        if (Prefs.getBusinessFullName(context).isNotEmpty()){
            headString = "<CENTER><BOLD>${Prefs.getBusinessFullName(context)}<BR>"
            header.add(Prefs.getBusinessFullName(context))

        }

        // Each optional profile field that is not empty adds a centered line to headString and an
        // entry to header. The order is location, phone, email, website, description, then PIN.
        if (Prefs.getBizLocation(context).isNotEmpty()){
            headString += "<CENTER>${Prefs.getBizLocation(context)}<BR>"
            header.add(Prefs.getBizLocation(context))

        }
        if (Prefs.getPhone(context).isNotEmpty()){
            headString += "<CENTER>${Prefs.getPhone(context)}<BR>"
            header.add(Prefs.getPhone(context))

        }
        if (Prefs.getEmail(context).isNotEmpty()){
            headString += "<CENTER>${Prefs.getEmail(context)}<BR>"
            header.add(Prefs.getEmail(context))

        }
        if (Prefs.getWebsite(context).isNotEmpty()){
            headString += "<CENTER>${Prefs.getWebsite(context)}<BR>"
            header.add(Prefs.getWebsite(context))

        }
        if (Prefs.getDesc(context).isNotEmpty()){
            headString += "<CENTER>${Prefs.getDesc(context)}<BR>"
            header.add(Prefs.getDesc(context))

        }
        if (Prefs.getKraPin(context).isNotEmpty()){
            // Only the printed head gets the "PIN:" prefix; header gets the bare value.
            headString += "<CENTER>PIN:${Prefs.getKraPin(context)}<BR>"
            header.add(Prefs.getKraPin(context))

        }



        // The angle-bracket tags are layout markup for the print text, and the head, items, totals
        // and served-by line follow that order.
        val printLines = " <IMAGE>file://storage/emulated/0/Download/logo.jpg<BR>" +
                 "<DLINE><BR>" +
                "<CENTER><NORMAL>" + headString + "<BR>" +
                 "<LINE><CENTER>SALES RECEIPT<BR>" +
                "RECEIPT NO:  " + receiptNo + "<BR>" +
                "<SMALL>TIME:" + saleTime + "<BR>" +
                "<LINE>" +
                "ITEMS       QTY   COST  TOTAL<BR>" +
                "<LINE>" + "<BR>" +
                printerItem + "<LINE>" + "<BR>" + "TOTAL COST: " + CurrencyFormatter.getInstance().formatCurrency(totalCost) + "<BR>" +
                "MODE OF PAY: " + "<BR>" + paymentMode + "<BR>" +
                "<SMALL>SERVED BY: " + Prefs.getLoginnedUser(context) + "<BR>"

        val printLinesFooter = "<CENTER>Thank you,Welcome Again<BR>" +
                "<LINE><BR><SMALL>Property of " + Prefs.getBusinessFullName(context) + "<BR>" +
                "<CENTER>Powered by Shelfmark<BR>" + "<DLINE><BR>" +
                "<CUT>"

        // add the strings
        receiptHead.add("SALES RECEIPT")
        // receiptHead carries the same title, number and time as the printed head, as plain lines.
        receiptHead.add("RECEIPT NO:  " + receiptNo)
        receiptHead.add("TIME: " + saleTime)


        costPayment.add("TOTAL COST: " + CurrencyFormatter.getInstance().formatCurrency(totalCost))
        costPayment.add("MODE OF PAY: ")
        // Each payment line follows the "MODE OF PAY: " label in order.
        for (paymentLine in paymentLines) {
            costPayment.add(paymentLine)
        }
        footer.add("SERVED BY: " + Prefs.getLoginnedUser(context))
        footer.add("Property of " + Prefs.getBusinessFullName(context))
        footer.add("Powered by: SHELFMARK")

        // this is for the invoice
        val printLinesInvoice = " <IMAGE>file://storage/emulated/0/Download/logo.jpg<BR>" +
                "<DLINE><BR>" +
                "<CENTER><NORMAL>" + headString + "<BR>" +
                "<LINE><CENTER>SALES INVOICE<BR>" +
                "INVOICE NO:  " + receiptNo + "<BR>" +
                "<SMALL>TIME:" + saleTime + "<BR>" +
                "<LINE>" +
                "ITEMS       QTY   COST  TOTAL<BR>" +
                "<LINE>" + "<BR>" +
                printerItem + "<LINE>" + "<BR>" + "TOTAL COST: " + CurrencyFormatter.getInstance().formatCurrency(totalCost) + "<BR>" +
                "<CENTER>Thank you,Welcome Again<BR>" +
                "<LINE><BR><SMALL>Property of " + Prefs.getBusinessFullName(context) + "<BR>" +
                "<CENTER>Powered by Shelfmark<BR>" + "<DLINE><BR>" +
                "<CUT>"

        // Every emission of the printer list sends the five lists to ReceiptPrinterObserver, which
        // picks the print screen to open.
        val db = Local_Db.getInstance(context)

        db.printerDao.getPrinters().observe((context as LifecycleOwner?)!!, ReceiptPrinterObserver(this, header, receiptHead, receiptItems, costPayment, footer))



        // Passes the marked-up receipt text to onReceiptReady.
        onReceiptReady(printLines)
    }

}
