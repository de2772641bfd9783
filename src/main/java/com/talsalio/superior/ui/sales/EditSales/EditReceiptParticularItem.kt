/*
 * Edits one item of a sales receipt (its quantity, price and location) and sends the change to the
 * server. onCreate reads the ReceiptSalesParticulars and receiptId extras and the user token,
 * binds the views, and fills the form through showItem. It then attaches the increment, decrement,
 * location-picker and save listeners, each holding this activity. A picked location comes back
 * through onActivityResult under requestCode and replaces selectedLocation via setLocation.
 * saveItem builds an UpdateReceiptItem from the form and selectedLocation and enqueues
 * updateReceiptItem, with its result going to ReceiptItemUpdateCallback.
 */
package com.talsalio.superior.ui.sales.EditSales

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group

import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.models.Locations
import com.talsalio.superior.models.ProductLocation
import com.talsalio.superior.models.ReceiptSalesParticulars
import com.talsalio.superior.models.UpdateReceiptItem
import com.talsalio.superior.utils.TokenProvider

class EditReceiptParticularItem : AppCompatActivity() {
    /**
     * onActivityResult accepts a result only when it arrives with this code, 100.
     */
    val requestCode = 100
    lateinit var context: Context

    lateinit var receiptId: String
    lateinit var receiptParticular: ReceiptSalesParticulars
    /**
     * Starts as the item's own location in showItem and is replaced only through setLocation.
     * saveItem sends its id.
     */
    lateinit var selectedLocation: ProductLocation

    lateinit var userToken: String

    lateinit var progressGroup: Group
    lateinit var locationText: TextView
    lateinit var costEdit: EditText
    lateinit var amountEdit: EditText
    lateinit var productNameText: TextView
    lateinit var saveButton: Button
    lateinit var editLocationButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_receipt_particular_item)
        // Touching outside the window does not finish the activity, so unsaved edits stay on
        // screen.
        setFinishOnTouchOutside(false)
        context = this
        title = "Edit Item"

        // Both extras are required: a missing item makes this non-null cast throw, and a missing
        // receiptId makes the !! below throw.
        receiptParticular = intent.extras?.get("receipt_particular") as ReceiptSalesParticulars

        //get receiptId
        receiptId = intent.getStringExtra("receiptId")!!

        // The token is read once here and passed as the first argument of the update call.
        userToken = TokenProvider().getToken(context)

        //Find views
        locationText = findViewById(R.id.location)
        editLocationButton = findViewById(R.id.edit_location)
        costEdit = findViewById(R.id.edt_cost)
        amountEdit = findViewById(R.id.edt_amount)
        productNameText = findViewById(R.id.product_name)
        saveButton = findViewById(R.id.btn_save)
        progressGroup = findViewById(R.id.progress)

        //hide progress group
        progressGroup.visibility = View.GONE

        // Must run before saveItem can be triggered, because it is what initialises the lateinit
        // selectedLocation.
        showItem(receiptParticular)

        //set click listeners
        findViewById<ImageView>(R.id.add).setOnClickListener(QuantityIncrementListener(this))

        findViewById<ImageView>(R.id.remove).setOnClickListener(QuantityDecrementListener(this))

        // The listener holds this activity, and a location it picks arrives back through
        // onActivityResult.
        editLocationButton.setOnClickListener(OpenLocationPickerListener(this))

        saveButton.setOnClickListener(ItemSaveClickListener(this))

    }

    fun showItem(item: ReceiptSalesParticulars) {
        // The header reads "Edit " followed by the product name.
        productNameText.text = "Edit ${item.product.name}"
        // price and units are put straight into the fields, and saveItem later reads them back as
        // text.
        costEdit.setText(item.price)
        amountEdit.setText(item.units)
        selectedLocation = item.location
        locationText.text = selectedLocation.name
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the location and updates its label together, so the name on screen always matches the
     * id that saveItem sends.
     */
    fun setLocation(selectedlocation: ProductLocation) {
        selectedLocation = selectedlocation
        locationText.text = selectedlocation.name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with another code, or one that is cancelled, leaves the current location
        // unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Expects a Parcelable Locations under the "Location" key, and the !! operators throw
            // if the data or the extra is missing.
            val responseLocation = data!!.getParcelableExtra<Locations>("Location")!!
            // Only the id and name are carried over into the ProductLocation used by this screen.
            val location = ProductLocation(responseLocation.id, responseLocation.name)
            setLocation(location)
        }
    }

    fun saveItem() {
        // Unlike savePayment in the payment screen, nothing is validated here: the field text is
        // sent as is, even when empty.
        progressGroup.visibility = View.VISIBLE

        val receiptClient =
            RetrofitProvider.getClient(context).create(SuperiorApi::class.java)

        //prepare new item
        val updatedItem = UpdateReceiptItem(
            amountEdit.text.toString(),
            costEdit.text.toString(), receiptParticular.product.id,
            receiptId,
            selectedLocation.id
        )

        // The product id comes from the original item and receiptParticular.id is the last
        // argument. enqueue returns at once and the result goes to ReceiptItemUpdateCallback.
        receiptClient.updateReceiptItem(
            userToken, updatedItem, "v1", receiptParticular.id
        ).enqueue(ReceiptItemUpdateCallback(this))

    }

}
