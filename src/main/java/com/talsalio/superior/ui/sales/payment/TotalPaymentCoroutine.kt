package com.talsalio.superior.ui.sales.payment

import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.utils.CashDrawerItemCreator
import com.talsalio.superior.utils.Prefs

/**
 * Body of the coroutine started by getTotalPaymentMaid: adds the total paid on the receipt to the cash drawer.
 */
fun PaymentActivity.totalPayment() {

    val db = Local_Db
            .getInstance(context)

    val receiptPayment = db
            .getReceiptPaymentDao()
            .getAllByReceipt(receiptNo)

    // Sums every payment on the receipt: 5.00 and 7.50 give 12.5. No payments give 0.0, and that
    // amount is still recorded.
    var amountPaid = 0.00
    for(pay in receiptPayment) {

        amountPaid += pay.amount.toDouble()

    }


    //add amount to cash drawer
    val cr =  CashDrawerItemCreator(context!!)
    val cashDrawerId = Prefs.getCashDrawerId(context)

    // The whole sum becomes one cash-in sale entry on the stored drawer id.
    cr.createCashDrawerItem(cashDrawerId, amountPaid, "in",  "cash", "sale")



}
