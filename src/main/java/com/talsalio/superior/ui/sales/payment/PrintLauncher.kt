/*
 * Observes a printer list and opens the next screen for printing a sale receipt. With no printers
 * it opens the printer picker; otherwise it opens the print screen aimed at one chosen printer.
 * Both paths pass the same five receipt text sections, supplied once at construction, under
 * identical extra keys, so both screens can read them the same way.
 */
package com.talsalio.superior.ui.sales.payment

import android.content.Intent
import androidx.lifecycle.Observer
import com.talsalio.superior.models.Printer
import com.talsalio.superior.ui.printer.PrintActivity
import com.talsalio.superior.ui.printer.PrinterListActivity
import java.io.Serializable

// Decides whether the sale receipt goes to the default printer directly or to
// the printer list picker.
internal class PrintLauncher<T>(
    private val host: ReceiptSummaryFragment,
    private val header: List<String>?,
    private val receiptHead: List<String>?,
    private val receiptItems: List<String>?,
    private val costPayment: List<String>?,
    private val footer: List<String>?
) : Observer<T> {

    /**
     * Each emission is cast to a printer list and sent straight to launch, so the observed values
     * must hold Printer items at runtime.
     */
    override fun onChanged(value: T) {
        launch(value as List<Printer>)
    }

    fun launch(printerList: List<Printer>) {
        if (printerList.isEmpty()) {
            // printer list is empty but should be able to select printer
            val intent = Intent(host.context, PrinterListActivity::class.java)
            intent.putStringArrayListExtra("header", header as ArrayList<String>)
            intent.putStringArrayListExtra("receipt_head", receiptHead as ArrayList<String>)
            intent.putStringArrayListExtra("receipt_items", receiptItems as ArrayList<String>)
            intent.putStringArrayListExtra("cost_payment", costPayment as ArrayList<String>)
            intent.putStringArrayListExtra("footer", footer as ArrayList<String>)
            host.startActivity(intent)
        } else {
            // Starts from the first printer, then takes any printer whose defaultStatus is 1. The
            // loop never breaks, so the last such printer wins: statuses 0, 1, 1 pick the third
            // printer, while statuses 0, 0 keep the first.
            var printer = printerList[0]

            for (mPrinter in printerList) {

                if (mPrinter.defaultStatus === 1) {
                    printer = mPrinter
                }
            }

            val intent = Intent(host.context, PrintActivity::class.java)
            intent.putExtra("printer_socket", printer.socketAddress)
            intent.putExtra("printer_uuid", printer.printerUuid)
            // The print screen gets the whole list as well as the socket address and uuid of the
            // chosen printer.
            intent.putExtra("printerList", printerList as Serializable)
            intent.putStringArrayListExtra("header", header as ArrayList<String>)
            intent.putStringArrayListExtra("receipt_head", receiptHead as ArrayList<String>)
            intent.putStringArrayListExtra("receipt_items", receiptItems as ArrayList<String>)
            intent.putStringArrayListExtra("cost_payment", costPayment as ArrayList<String>)
            intent.putStringArrayListExtra("footer", footer as ArrayList<String>)
            host.startActivity(intent)
        }
    }
}
