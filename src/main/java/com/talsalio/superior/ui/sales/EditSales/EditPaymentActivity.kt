/*
 * Shows an existing receipt payment for editing and sends the edited values to the server.
 * onCreate reads the PaymentUpdate and receiptId extras and the user token, binds the views, hides
 * the progress group and fills the form through showPayment. The save button gets an
 * EditPaymentClickListener holding this activity. savePayment checks the amount, maps the shown
 * type label to a one-letter code, shows progress and enqueues updateReceiptPayment, with its
 * result going to PaymentUpdateCallback. The lateinit fields are only set in onCreate, so every
 * other method depends on it having run.
 */
package com.talsalio.superior.ui.sales.EditSales

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group

import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.models.PaymentUpdate
import com.talsalio.superior.models.UpdateSalesReceiptPayment
import com.talsalio.superior.utils.TokenProvider

class EditPaymentActivity : AppCompatActivity() {

    lateinit var context: Context
    lateinit var userToken: String
    lateinit var payment: PaymentUpdate
    lateinit var receiptId: String
    lateinit var progressGroup: Group

    lateinit var transactionIdLayout: LinearLayout
    lateinit var amountEdit: EditText
    lateinit var transactionIdEdit: EditText
    lateinit var typeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_payment)
        // Touching outside the window does not finish the activity, so an edit in progress is not
        // dropped.
        setFinishOnTouchOutside(false)
        context = this
        title = "Edit Payment"

        // The token is read once here and passed as the first argument of the update call.
        userToken = TokenProvider().getToken(context)

        // Both extras are required: a missing payment makes this non-null cast throw, and a
        // missing receiptId makes the !! below throw.
        payment = intent.extras?.get("payment") as PaymentUpdate

        receiptId = intent.getStringExtra("receiptId")!!


        transactionIdLayout = findViewById(R.id.lyt_transcation_id)
        amountEdit = findViewById(R.id.edt_amount)
        transactionIdEdit = findViewById(R.id.edt_transcation_id)
        typeText = findViewById(R.id.type)
        progressGroup = findViewById(R.id.progress)

        //hide progress group
        progressGroup.visibility = View.GONE

        //setClick Listeners
        val saveButton = findViewById<Button>(R.id.btn_save)

        // The listener is given this activity, so it can reach savePayment.
        saveButton.setOnClickListener(EditPaymentClickListener(this))

        // Fills the fields before the user edits them, so an unchanged save resends the current
        // values.
        showPayment(payment)
        Log.e("Payment ", " $payment")
    }

    fun savePayment() {
        // The only check is that the amount is not empty, so text such as "0" passes. The label
        // then becomes a code: "M-Pesa" gives "m", and any label outside the four listed gives
        // "None".
        if (amountEdit.text.isEmpty()) {
            amountEdit.error = "Provide Amount Paid"
        } else {
            //map the payment type to its code
            var type = when (typeText.text) {
                "Cash" -> "c"
                "M-Pesa" -> "m"
                "Credit" -> "r"
                "Bank" -> "b"
                else -> "None"
            }
            // Progress is made visible before the request is enqueued.
            progressGroup.visibility = View.VISIBLE

            val client =
                    RetrofitProvider.getClient(context).create(SuperiorApi::class.java)

            // The amount and transaction id are sent as raw text, and the transaction id is sent
            // even when its row is hidden for non-M-Pesa types.
            val updateData = UpdateSalesReceiptPayment(type, amountEdit.text.toString(), transactionIdEdit.text.toString()
                    , payment.identifier, receiptId)

            // payment.identifier goes both in the body and as the last argument, "v1" fills the
            // version argument, and enqueue returns at once with the result delivered to
            // PaymentUpdateCallback.
            client.updateReceiptPayment(
                userToken, updateData, "v1", payment.identifier
            ).enqueue(PaymentUpdateCallback(this))

        }
    }


    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showPayment(payment: PaymentUpdate) {
        // The transaction id row is visible only when typeName is exactly "M-Pesa".
        transactionIdLayout.visibility =
                if (payment.typeName.equals("M-Pesa"))
                    View.VISIBLE
                else
                    View.GONE
        transactionIdEdit.setText(payment.transactionIdentifier)
        amountEdit.setText(payment.amountValue.toString())
        // savePayment later reads this label to pick the type code, so it must match one of the
        // four mapped strings.
        typeText.text = payment.typeName
    }


}
