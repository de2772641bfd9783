/*
 * Watches the stored printer list and, whenever a list arrives, opens a print screen carrying the
 * receipt's five string sections as intent extras. If no printer is stored, it opens the printer
 * list activity with only the sections. Otherwise it takes the first printer's socket address and
 * UUID and opens the print activity directly. The observer keeps no state between emissions, so
 * every list it receives starts another activity.
 */
package com.talsalio.superior.ui.stock.transfer

import android.content.Intent
import androidx.lifecycle.Observer
import com.talsalio.superior.models.Printer
import com.talsalio.superior.ui.printer.PrintActivity
import com.talsalio.superior.ui.printer.PrinterListActivity

/**
 * Each list is cast to ArrayList when put into the intent, so callers must pass ArrayList
 * instances; printReceipt builds all five as ArrayList.
 */
internal class ReceiptPrinterObserver(
    private val fragment: TransferSuccessDialog,
    private val header: List<String>,
    val receiptHead: List<String>,
    private val receiptItems: List<String>,
    private val costPayment: List<String>,
    private val footer: List<String>
) : Observer<List<Printer>> {


    override fun onChanged(printers: List<Printer>) {

        launchPrinter(printers)

    }


    private fun launchPrinter(printers: List<Printer>) {
        // An empty list means no printer is stored yet, so the user has to pick one first.
        if (printers.isEmpty()) {
            val printIntent = Intent(fragment.context, PrinterListActivity::class.java)
            printIntent.putStringArrayListExtra("header", header as ArrayList<String>)
            printIntent.putStringArrayListExtra("receipt_head", receiptHead as ArrayList<String>)
            printIntent.putStringArrayListExtra("receipt_items", receiptItems as ArrayList<String>)
            printIntent.putStringArrayListExtra("cost_payment", costPayment as ArrayList<String>)
            printIntent.putStringArrayListExtra("footer", footer as ArrayList<String>)
            fragment.startActivity(printIntent)
        } else {
            // Only the first printer is used when several are stored.
            val printer = printers[0]
            val printIntent = Intent(fragment.context, PrintActivity::class.java)
            printIntent.putExtra("printer_socket", printer.socketAddress)
            printIntent.putExtra("printer_uuid", printer.printerUuid)
            printIntent.putStringArrayListExtra("header", header as ArrayList<String>)
            printIntent.putStringArrayListExtra("receipt_head", receiptHead as ArrayList<String>)
            printIntent.putStringArrayListExtra("receipt_items", receiptItems as ArrayList<String>)
            printIntent.putStringArrayListExtra("cost_payment", costPayment as ArrayList<String>)
            printIntent.putStringArrayListExtra("footer", footer as ArrayList<String>)
            fragment.startActivity(printIntent)
        }
    }
}
