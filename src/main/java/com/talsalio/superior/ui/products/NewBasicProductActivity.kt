/*
 * Collects the fields of a new basic product, checks that they are filled in, and sends the
 * resulting BasicProduct to the server through a queued Retrofit call. onCreate binds the form
 * views and passes this activity to separate listener classes, which in turn reach the dialog
 * methods and fields declared here. The unit picker's result comes back through onActivityResult
 * and fills unitInput and unitId. The dialog methods build rows of views at runtime, one per
 * variation name or variant, and hand the arrays of those views to further listeners. State is
 * shared through the activity fields, mainly trackInventory, variationsEnabled, variations,
 * variantNames and variantItems, which save() reads to pick one of four BasicProduct constructor
 * shapes before uploadProduct runs.
 */
package com.talsalio.superior.ui.products

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.hootsuite.nachos.NachoTextView
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.models.BasicProduct
import com.talsalio.superior.models.UnitResults
import com.talsalio.superior.models.Variants
import com.talsalio.superior.models.Variations
import com.talsalio.superior.utils.IdGenerator
import com.talsalio.superior.utils.NetworkUtils
import com.talsalio.superior.utils.Prefs
import com.talsalio.superior.utils.SyncManager3
import com.talsalio.superior.utils.TokenProvider

/**
 * The mutable fields below are the only store for choices made in the dialogs, so they last only
 * as long as this activity instance.
 */
class NewBasicProductActivity : AppCompatActivity() {
    /**
     * Assigned to the activity itself at the start of onCreate, so it must not be read before
     * onCreate runs.
     */
    lateinit var context: Context
    lateinit var unitLayout: TextInputLayout
    lateinit var unitInput: EditText
    /**
     * Id of the unit chosen in the picker. It stays 0 until onActivityResult receives a unit, and
     * save() sends whatever value it holds, since save() checks only the unit text.
     */
    private var unitId: Int = 0
    lateinit var productName: EditText
    lateinit var variationsLayout: LinearLayout
    lateinit var variationsText: TextView
    lateinit var variationsButton: Button
    /**
     * Passed unchanged to BasicProduct in both cases with variations enabled. Nothing in this
     * class adds to it, so its contents come from code that holds this activity.
     */
    var variantItems: MutableList<Variants> = mutableListOf()
    lateinit var purchasePrice: EditText
    lateinit var purchasePriceLayout: TextInputLayout
    lateinit var retailPrice: EditText
    lateinit var wholesalePrice: EditText
    lateinit var stockInput: EditText
    /**
     * Built once in onCreate and shown again for each upload.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Its size decides how many name-and-chip rows showVariationValuesDialog builds.
     */
    val variantNames: MutableList<String> = mutableListOf()
    val variations: MutableList<Variations> = mutableListOf()
    /**
     * Both flags start false and are never assigned inside this class. save() picks its
     * constructor branch from the pair.
     */
    var variationsEnabled = false
    var trackInventory = false
    lateinit var unitsLayout: LinearLayout
    lateinit var trackInventorySwitch: Switch
    lateinit var stockInputLayout: TextInputLayout
    /**
     * The order matters: setContentView must come before any findViewById, and every lateinit view
     * field must be bound before the listeners registered here can fire. Those listeners hold this
     * activity and may call back into it.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_basic_product)
        context = this
        // The !! throws if the activity's theme supplies no action bar.
        val actionBar: ActionBar = supportActionBar!!

        actionBar.setDisplayHomeAsUpEnabled(true)
        (context as AppCompatActivity).supportActionBar!!.title="New Basic Product"

        // Created here so uploadProduct can reuse it. If it were created later, uploadProduct
        // would hit an uninitialised lateinit.
        progressDialog = ProgressDialog(context,R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        unitInput=findViewById(R.id.unit)
        unitLayout=findViewById(R.id.unit_layout)
        unitsLayout = findViewById(R.id.lytUnits)
        trackInventorySwitch=findViewById(R.id.toggleTrackInventory)
        val intent= intent
        val bundle=intent.extras
        // Only a "type" extra equal to "for_purchase" hides the inventory switch. A missing
        // bundle, a missing key or any other value leaves the switch visible.
        if (bundle !=null){
            val fromIntent=bundle.getString("type")
            if (fromIntent!=null){
                if (fromIntent=="for_purchase"){
                    trackInventorySwitch.visibility=View.GONE
                }
            }
        }
        productName=findViewById(R.id.product_name)
        purchasePrice=findViewById(R.id.purchase_price)
        purchasePriceLayout=findViewById(R.id.purchasePriceLyt)
        retailPrice=findViewById(R.id.retail_price)
        wholesalePrice=findViewById(R.id.wholesale_price)
        variationsLayout=findViewById(R.id.lytVariations)
        variationsText=findViewById(R.id.txt_variations)
        variationsButton=findViewById(R.id.btn_edit_variations)
        variationsButton.setOnClickListener(SaveProductClickListener(this))

        // Only users whose stored permission code matches the super admin code see the purchase
        // price field.
        if (Prefs.getPermissionCode(context).equals(getString(R.string.user_super_admin_permission_code))){
            purchasePriceLayout.visibility=View.VISIBLE
        }else{
            // Writing "0" keeps save()'s purchase-price check passing for users who cannot see the
            // field. It is also the value copied into each variant's purchase input in
            // showVariationsDialog.
            purchasePrice.setText("0")
            purchasePriceLayout.visibility=View.GONE
        }
        stockInputLayout=findViewById(R.id.txt_inputstock)
        stockInput=findViewById(R.id.edt_stock)

        unitInput.setOnClickListener(OpenItemUnitsClickListener(this))
        unitInput.setOnFocusChangeListener(ItemUnitsFocusListener(this))

        val addVariations:Button=findViewById(R.id.btn_add_variation)
        addVariations.setOnClickListener(ShowExpenseFragmentListener(this))

        val toggleAddMultipleVariations:Switch = findViewById(R.id.toggleAddVariation)
        toggleAddMultipleVariations.setOnCheckedChangeListener(VariantsToggleListener(this))

        // This looks up the same view id as trackInventorySwitch, so the listener attaches to that
        // switch. When the switch is hidden for purchases, the listener stays attached but the
        // user cannot reach it.
        val toggleTrackStock:Switch=findViewById(R.id.toggleTrackInventory)
        toggleTrackStock.setOnCheckedChangeListener(InitialStockToggleListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 205 and RESULT_OK are handled. A cancelled pick leaves
        // the earlier unit text and unitId in place.
        if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
            val unit:UnitResults?=data?.getParcelableExtra("ItemUnit")
            // A missing "ItemUnit" extra gives null here, which also leaves both fields unchanged.
            if (unit != null){
                unitInput.setText(unit.unit)
                unitId=unit.id
                Log.e("Unit Id", "onActivityResult: $unitId", )
            }
        }
    }

    fun showVariationNameDialog() {
        val dialog =  Dialog(this)
        dialog.setTitle("Add Product Variations")
        // requestWindowFeature has to run before setContentView, or Android throws when it is
        // asked for a window feature after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_variation_name)
        val varName: TextView = dialog.findViewById(R.id.variations)
        val save_next: Button =dialog.findViewById(R.id.save_next)
        val save_exit: Button=dialog.findViewById(R.id.btn_save_exit)
        val name: EditText = dialog.findViewById(R.id.name)
        // The cast throws ClassCastException if the layout's et_tag_name is not a NachoTextView.
        var tv_tag: NachoTextView = dialog.findViewById<View>(R.id.et_tag_name) as NachoTextView
        // a space turns the typed text into chips
        tv_tag.addChipTerminator(' ', 0)
        val ll_ll = LinearLayout(this)
        ll_ll.orientation = LinearLayout.HORIZONTAL


        //----- bt_close -----
        val bt_close: ImageButton = dialog.findViewById(R.id.bt_close)
        bt_close.setOnClickListener(DismissDialogClickListener(dialog))
        val cancle: Button = dialog.findViewById(R.id.cancle)
        // The save listener gets the chip view and the dialog, so it can read the entered names
        // and close the dialog itself.
        save_next.setOnClickListener(ChipSaveListener(this,tv_tag,dialog))
        save_exit.setOnClickListener(CloseDialogClickListener(dialog))
        cancle.setOnClickListener(CancelDialogClickListener(dialog))
        dialog.show()
    }



    //show new dialog
    fun showVariationValuesDialog() {
        val dialog =  Dialog(this)
        dialog.setTitle("Add Variations Values")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_variation_variants)
        val lytAddItems: LinearLayout = dialog.findViewById(R.id.lyt_add_items)
        val saveBtn : Button = dialog.findViewById(R.id.btn_save)

        //----- bt_close -----
        val bt_close: ImageButton = dialog.findViewById(R.id.bt_close)
        bt_close.setOnClickListener(ClearVariationsListener(this,dialog))
        // One row per entry in variantNames. With no names, the arrays are empty and the dialog
        // opens with only its static content.
        val index = variantNames.size

        var texts :Array<TextView?> = arrayOfNulls<TextView?>(index)
        var nachoTextViews:Array<NachoTextView?> = arrayOfNulls(index)

        var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f)

        // When index is 0, the range 0..-1 is empty, so no rows are added.
        for (x in 0..index - 1) {
            //----- Layout 1 -----
            texts[x] = TextView(this)
            texts[x]!!.text=(variantNames[x])
            texts[x]!!.setLayoutParams(layoutParams)
            texts[x]!!.setTextAppearance(R.style.TextAppearance_AppCompat_Medium);
            texts[x]!!.setTypeface(null, Typeface.BOLD)

            //----- et_tag_name -----
            nachoTextViews[x] = NachoTextView(this)
            // As in the name dialog, a space ends the current chip. For example, "red blue"
            // becomes two chips.
            nachoTextViews[x]!!.addChipTerminator(' ', 0)
            // The id is the row position, so the first name's chip field has id 0, the second id
            // 1, and so on.
            nachoTextViews[x]!!.id=x
            nachoTextViews[x]!!.hint="add ${variantNames[x]} variants"
            nachoTextViews[x]!!.setBackgroundColor(Color.TRANSPARENT)

            lytAddItems.addView(texts[x])
            lytAddItems.addView(nachoTextViews[x])
        }
        //variants save
        saveBtn.setOnClickListener(NewBasicProductSaveClickListener(this,index,nachoTextViews,dialog))
        dialog.show()
    }

//save product
    fun save(){
        // The checks run in order: name, purchase price, retail price, wholesale price, unit. Only
        // the first blank field gets an error, and nothing is uploaded until all five pass.
        // isNotBlank treats whitespace-only text as empty.
        if (productName.text.isNotBlank()){
            if (purchasePrice.text.isNotBlank()){
                if (retailPrice.text.isNotBlank()){
                    if (wholesalePrice.text.isNotBlank() ){
                        if (unitInput.text.isNotBlank() ){
                            // The toast appears before the network call starts, so it shows even
                            // when the upload later fails.
                            var toastMessage= StringBuilder()
                            toastMessage.append("Saving ")
                            toastMessage.append(productName.text.toString())
                            toastMessage.append(" ...")
                            showToast(toastMessage.toString())
                            val basicProduct:BasicProduct;
                            //Case 1: track inventory false with variations enabled false
                            if (!trackInventory && !variationsEnabled){
                                basicProduct=
                                    BasicProduct(
                                        IdGenerator.getInstance().generateUniqueId(9),
                                        productName.text.toString(),
                                        purchasePrice.text.toString(),
                                        retailPrice.text.toString(),
                                        wholesalePrice.text.toString(),
                                        unitId
                                    )
                            }
                            //Case 2: track inventory enabled and variations enabled false
                            else if (trackInventory && !variationsEnabled){
                                basicProduct=
                                    BasicProduct(
                                        IdGenerator.getInstance().generateUniqueId(9),
                                        productName.text.toString(),
                                        purchasePrice.text.toString(),
                                        retailPrice.text.toString(),
                                        wholesalePrice.text.toString(),
                                        unitId,
                                        stockInput.text.toString().toDoubleOrNull() ?: 0.0
                                    )
                            }
                            //Case 4: track inventory and variations enabled
                            else if (trackInventory && variationsEnabled){
                                basicProduct =
                                    BasicProduct(
                                    IdGenerator.getInstance().generateUniqueId(9),
                                    productName.text.toString(),
                                    purchasePrice.text.toString(),
                                    retailPrice.text.toString(),
                                    wholesalePrice.text.toString(),
                                    unitId,
                                    stockInput.text.toString().toDoubleOrNull() ?: 0.0,
                                    variations,
                                    variantItems
                                    )
                                // This branch uploads and returns itself. The other three assign
                                // basicProduct and fall through to the single upload call below.
                                uploadProduct(basicProduct)
                                return
                            }
                            //Case 5: track inventory false and variations enabled true
                            else{
                                // The remaining case is trackInventory false with
                                // variationsEnabled true. Stock is sent as 0.0 whatever the stock
                                // field holds, while the variation lists are still attached.
                                basicProduct=
                                    BasicProduct(
                                        IdGenerator.getInstance().generateUniqueId(9),
                                        productName.text.toString(),
                                        purchasePrice.text.toString(),
                                        retailPrice.text.toString(),
                                        wholesalePrice.text.toString(),
                                        unitId,
                                        0.0,
                                        variations,
                                        variantItems
                                    )
                            }
                            uploadProduct(basicProduct)
                        }else{
                            // The error is set on the field as well as shown in a toast, because
                            // the unit field is filled by the picker rather than typed.
                            unitInput.error = "Select unit"
                            showToast("Select Unit")
                        }
                    }else{
                        wholesalePrice.error="Provide wholesale price"
                    }
                }else{
                    retailPrice.error="Provide retail price"
                }
            }else{
                purchasePrice.error="Provide purchase price"
            }
        }else{
            productName.error="Provide product name"
        }
    }
//save product online
    fun uploadProduct(product: BasicProduct){
        val dialogTitle= StringBuilder()
        dialogTitle.append("Saving ")
        dialogTitle.append(productName.text.toString())
        dialogTitle.append(" Kindly wait ...")
        progressDialog.setMessage(dialogTitle.toString())
        // The dialog cannot be cancelled and nothing in this method dismisses it. It stays up
        // until code holding this activity, such as the callback below, closes it.
        progressDialog.setCancelable(false)
        progressDialog.show()
        // The token is fetched on each upload and passed to saveProduct together with the fixed
        // "v1" argument.
        val token=TokenProvider().getToken(this)
        val superiorApi = RetrofitProvider.getClient(this).create(SuperiorApi::class.java)
         // enqueue returns at once and the request runs off the main thread. The callback receives
         // this activity and the product that was sent.
         superiorApi.saveProduct(token,product,"v1").enqueue(NewProductSaveCallback(this,product))

    }

    //start a data sync when online, then close the screen
    fun synchronizeData(){
        // A sync is started only when a network is available. Without one, only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(context)){
            val apiService = RetrofitProvider.getClient(context).create(SuperiorApi::class.java)
            val executor = ThreadPerTaskExecutor.INSTANCE
            val syncManager = SyncManager3.init(apiService, executor,context)
            syncManager.startSync()
            Snackbar.make(this.findViewById(android.R.id.content), "Synchronizing data ...", Snackbar.LENGTH_LONG).show()
        }else{
            Toast.makeText(context, "No Internet Connections", Toast.LENGTH_SHORT).show()
        }
        // finish() runs in both branches, so the screen closes even when no sync was started.
        finish()
    }

    //appbar save menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the save action that onOptionsItemSelected sends to save().
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    fun showToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * After handling home or save, it still returns the superclass result rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->{
                finish()
            }
            R.id.action_save -> {
                save()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun showVariationsDialog(variants: List<String>) {
        // A full-screen dialog holding one editable block per variant name passed in.
        val dialog = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        dialog.setTitle("Edit Each Variant Prices")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_variation_variants)

        val lytAddItems: LinearLayout = dialog.findViewById(R.id.lyt_add_items)
        val saveBtn: Button = dialog.findViewById(R.id.btn_save)

        val title: TextView = dialog.findViewById(R.id.txt_title)
        title.text = "Edit Each Variant Prices"
        dialog.findViewById<ImageButton>(R.id.bt_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss() // Dismiss the dialog when the close button is clicked
            }
        })
        // One block per entry in variants. An empty list builds no rows.
        val index = variants.size

        val purchaseLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
        val retailLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
        val wholesaleLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
        val stockLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
        val purchaseInputs: Array<EditText?> = arrayOfNulls(index)
        val retailInputs: Array<EditText?> = arrayOfNulls(index)
        val wholesaleInputs: Array<EditText?> = arrayOfNulls(index)
        val stockInputs: Array<EditText?> = arrayOfNulls(index)
        val texts: Array<TextView?> = arrayOfNulls(index)
        val removeViews: Array<TextView?> = arrayOfNulls(index)
        val purchaseLays: Array<LinearLayout?> = arrayOfNulls(index)
        val retailLays: Array<LinearLayout?> = arrayOfNulls(index)
        val wholesaleLays: Array<LinearLayout?> = arrayOfNulls(index)
        val stockLays: Array<LinearLayout?> = arrayOfNulls(index)

        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        val paramsItems = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        for (x in 0 until index) {
            // ---- Texts ---------
            texts[x] = TextView(this)
            texts[x]?.text = variants[x]
            texts[x]?.layoutParams = layoutParams
            texts[x]?.setTextAppearance(R.style.TextAppearance_AppCompat_Medium)
            texts[x]?.setTypeface(null, Typeface.BOLD)

            removeViews[x] = TextView(this)
            removeViews[x]?.text = "Remove ${variants[x]}"
            removeViews[x]?.layoutParams = layoutParams
            removeViews[x]?.setTextAppearance(R.style.TextAppearance_AppCompat_Medium)
            removeViews[x]?.setTypeface(null, Typeface.BOLD)

            // ----etPriceIn----
            purchaseInputs[x] = EditText(this)
            // All four inputs of a row get the same id x, so the listener has to find each value
            // through its array position, not by id.
            purchaseInputs[x]?.id = x
            // TYPE_CLASS_NUMBER without the decimal flag gives a digits-only keyboard, so typed
            // prices are whole numbers.
            purchaseInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
            purchaseInputs[x]?.layoutParams = layoutParams
            // The value is copied from the main form when the dialog opens. Later edits to the
            // main form do not reach rows that are already built.
            purchaseInputs[x]?.setText(purchasePrice.text)

            // ----etPriceInTxt----
            purchaseLayouts[x] = TextInputLayout(this)
            purchaseLayouts[x]?.layoutParams = layoutParams
            // Add the EditText to the TextInputLayout
            purchaseLayouts[x]?.addView(purchaseInputs[x])
            purchaseLayouts[x]?.hint = "Purchase Price"

            //----- Layout price -----
            purchaseLays[x] = LinearLayout(this)
            purchaseLays[x]?.orientation = LinearLayout.VERTICAL
            purchaseLays[x]?.addView(purchaseLayouts[x])


            // ----etPriceIn----
            retailInputs[x] = EditText(this)
            retailInputs[x]?.id = x
            retailInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
            retailInputs[x]?.layoutParams = layoutParams
            retailInputs[x]?.setText(retailPrice.text)
            // ----etPriceInTxt----
            retailLayouts[x] = TextInputLayout(this)
            retailLayouts[x]?.layoutParams = layoutParams
            // Add the EditText to the TextInputLayout
            retailLayouts[x]?.addView(retailInputs[x])
            retailLayouts[x]?.hint = "Retail Price"

            //----- Layout price -----
            retailLays[x] = LinearLayout(this)
            retailLays[x]?.orientation = LinearLayout.VERTICAL
            retailLays[x]?.addView(retailLayouts[x])

            // ----etPriceIn----
            wholesaleInputs[x] = EditText(this)
            wholesaleInputs[x]?.id = x
            wholesaleInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
            wholesaleInputs[x]?.layoutParams = layoutParams
            wholesaleInputs[x]?.setText(wholesalePrice.text)
            // ----etPriceInTxt----
            wholesaleLayouts[x] = TextInputLayout(this)
            wholesaleLayouts[x]?.layoutParams = layoutParams
            // Add the EditText to the TextInputLayout
            wholesaleLayouts[x]?.addView(wholesaleInputs[x])
            wholesaleLayouts[x]?.hint = "Wholesale Price"

            //----- Layout price -----
            wholesaleLays[x] = LinearLayout(this)
            wholesaleLays[x]?.orientation = LinearLayout.VERTICAL
            wholesaleLays[x]?.addView(wholesaleLayouts[x])

            // ----etStock----
            stockInputs[x] = EditText(this)
            stockInputs[x]?.id = x
            stockInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
            stockInputs[x]?.layoutParams = layoutParams
            // Each variant's stock starts at "0", whatever the main stock field holds.
            stockInputs[x]?.setText("0")
            // ----etPriceInTxt----
            stockLayouts[x] = TextInputLayout(this)
            stockLayouts[x]?.layoutParams = layoutParams
            // Add the EditText to the TextInputLayout
            stockLayouts[x]?.addView(stockInputs[x])
            stockLayouts[x]?.hint = "Stock"

            //----- Layout stock -----
            stockLays[x] = LinearLayout(this)
            stockLays[x]?.orientation = LinearLayout.VERTICAL
            stockLays[x]?.addView(stockLayouts[x])

            // Add views to layout
            lytAddItems.addView(texts[x])
            // Each variant adds five children in a fixed order: name, purchase, retail, wholesale,
            // stock.
            lytAddItems.addView(purchaseLays[x])
            lytAddItems.addView(retailLays[x])
            lytAddItems.addView(wholesaleLays[x])
            lytAddItems.addView(stockLays[x])


        }

        // All the arrays are indexed like variants, so position x in every array describes
        // variants[x].
        saveBtn.setOnClickListener(VariationSaveListener(this,variants,stockInputs,texts,purchaseInputs,retailInputs,wholesaleInputs,dialog))
        dialog.show()
    }
//update variants values
fun showVariantValueEditorDialog(variantList:List<Variants>){
    // Builds the same row layout as showVariationsDialog, but fills each row from an existing
    // Variants object so its values can be edited.
    val dialog = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    dialog.setTitle("Edit Each Variant ")
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.add_variation_variants)

    val lytAddItems: LinearLayout = dialog.findViewById(R.id.lyt_add_items)
    val saveBtn: Button = dialog.findViewById(R.id.btn_save)

    val title: TextView = dialog.findViewById(R.id.txt_title)

    title.text = "Edit Each Variant "
    dialog.findViewById<ImageButton>(R.id.bt_close).setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss() // Dismiss the dialog when the close button is clicked
        }
    })
    val index = variantList.size

    val purchaseLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
    val retailLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
    val wholesaleLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
    val stockLayouts: Array<TextInputLayout?> = arrayOfNulls<TextInputLayout?>(index)
    val purchaseInputs: Array<EditText?> = arrayOfNulls(index)
    val retailInputs: Array<EditText?> = arrayOfNulls(index)
    val wholesaleInputs: Array<EditText?> = arrayOfNulls(index)
    val stockInputs: Array<EditText?> = arrayOfNulls(index)
    val texts: Array<TextView?> = arrayOfNulls(index)
    val purchaseLays: Array<LinearLayout?> = arrayOfNulls(index)
    val retailLays: Array<LinearLayout?> = arrayOfNulls(index)
    val wholesaleLays: Array<LinearLayout?> = arrayOfNulls(index)
    val stockLays: Array<LinearLayout?> = arrayOfNulls(index)

    val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
    val paramsItems = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    for (x in 0 until index) {
        // ---- Texts ---------
        texts[x] = TextView(this)
        texts[x]?.text = variantList[x].variationName
        texts[x]?.layoutParams = layoutParams
        texts[x]?.setTextAppearance(R.style.TextAppearance_AppCompat_Medium)
        texts[x]?.setTypeface(null, Typeface.BOLD)

        // ----etPriceIn----
        purchaseInputs[x] = EditText(this)
        purchaseInputs[x]?.id = x
        purchaseInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
        purchaseInputs[x]?.layoutParams = layoutParams
        // Each field starts from the variant's stored value rather than from the main form.
        purchaseInputs[x]?.setText(variantList[x].purchasePrice)

        // ----etPriceInTxt----
        purchaseLayouts[x] = TextInputLayout(this)
        purchaseLayouts[x]?.layoutParams = layoutParams
        // Add the EditText to the TextInputLayout
        purchaseLayouts[x]?.addView(purchaseInputs[x])
        purchaseLayouts[x]?.hint = "Purchase Price"

        //----- Layout price -----
        purchaseLays[x] = LinearLayout(this)
        purchaseLays[x]?.orientation = LinearLayout.VERTICAL
        purchaseLays[x]?.addView(purchaseLayouts[x])


        // ----etPriceIn----
        retailInputs[x] = EditText(this)
        retailInputs[x]?.id = x
        retailInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
        retailInputs[x]?.layoutParams = layoutParams
        retailInputs[x]?.setText(variantList[x].retailPrice)
        // ----etPriceInTxt----
        retailLayouts[x] = TextInputLayout(this)
        retailLayouts[x]?.layoutParams = layoutParams
        // Add the EditText to the TextInputLayout
        retailLayouts[x]?.addView(retailInputs[x])
        retailLayouts[x]?.hint = "Retail Price"

        //----- Layout price -----
        retailLays[x] = LinearLayout(this)
        retailLays[x]?.orientation = LinearLayout.VERTICAL
        retailLays[x]?.addView(retailLayouts[x])

        // ----etPriceIn----
        wholesaleInputs[x] = EditText(this)
        wholesaleInputs[x]?.id = x
        wholesaleInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
        wholesaleInputs[x]?.layoutParams = layoutParams
        // The wholesale input is filled from baseSellingPrice, so that is the value the user sees
        // and edits under the "Wholesale Price" hint.
        wholesaleInputs[x]?.setText(variantList[x].baseSellingPrice)

        // ----etPriceInTxt----
        wholesaleLayouts[x] = TextInputLayout(this)
        wholesaleLayouts[x]?.layoutParams = layoutParams
        // Add the EditText to the TextInputLayout
        wholesaleLayouts[x]?.addView(wholesaleInputs[x])
        wholesaleLayouts[x]?.hint = "Wholesale Price"

        //----- Layout price -----
        wholesaleLays[x] = LinearLayout(this)
        wholesaleLays[x]?.orientation = LinearLayout.VERTICAL
        wholesaleLays[x]?.addView(wholesaleLayouts[x])

        // ----etStock----
        stockInputs[x] = EditText(this)
        stockInputs[x]?.id = x
        stockInputs[x]?.inputType = InputType.TYPE_CLASS_NUMBER
        stockInputs[x]?.layoutParams = layoutParams
        // The stock is shown through toString(), so its text follows that type's own formatting.
        stockInputs[x]?.setText(variantList[x].stock.toString())
        // ----etPriceInTxt----
        stockLayouts[x] = TextInputLayout(this)
        stockLayouts[x]?.layoutParams = layoutParams
        // Add the EditText to the TextInputLayout
        stockLayouts[x]?.addView(stockInputs[x])
        stockLayouts[x]?.hint = "Stock"

        //----- Layout stock -----
        stockLays[x] = LinearLayout(this)
        stockLays[x]?.orientation = LinearLayout.VERTICAL
        stockLays[x]?.addView(stockLayouts[x])

        // Add views to layout
        lytAddItems.addView(texts[x])
        lytAddItems.addView(purchaseLays[x])
        lytAddItems.addView(retailLays[x])
        lytAddItems.addView(wholesaleLays[x])
        lytAddItems.addView(stockLays[x])


    }

    // The listener receives the original variantList together with the input arrays, all indexed
    // in the same order as variantList.
    saveBtn.setOnClickListener(SaveVariationsClickListener(this,variantList,stockInputs,texts,purchaseInputs,retailInputs,wholesaleInputs,dialog))
    dialog.show()
}


}
