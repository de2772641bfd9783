/*
 * Opens the payment editor for the payment at a fixed list position when its row is tapped,
 * passing that payment and the receipt id as extras.
 */
package app.payments.receipt

import android.content.Intent
import android.view.View
import com.talsalio.superior.ui.sales.EditSales.EditPaymentActivity
import java.io.Serializable

class PaymentItemClickListener(private val owner: ReceiptPaymentsHost, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(owner.activity, EditPaymentActivity::class.java)
        // The payment must implement Serializable, and the list must still hold an item at this
        // position when the tap arrives.
        intent.putExtra("payment", owner.payments[position] as Serializable)
        intent.putExtra("receiptId", owner.receiptId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        owner.activity.startActivity(intent)
    }
}
