/*
 * Edits an existing product. onCreate reads the product passed in the intent, binds the form and
 * calls prepareForUpdate, which loads the full record by id through ProductLoadCallback. Choices
 * made on other screens come back through onActivityResult and fill the item group, unit and
 * category fields. Saving goes from updateProduct (or saveProductWithImages, once an image is
 * uploaded) to saveProduct, and ProductEditCallback handles the reply. One ProgressDialog is shown
 * by prepareForUpdate and updateProduct and dismissed in syncAndFinish, and listener and callback
 * classes reach private state through the companion object.
 */
package com.talsalio.superior.ui.products

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.hootsuite.nachos.NachoTextView
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.models.BasicProduct
import com.talsalio.superior.models.Categories
import com.talsalio.superior.models.GroupsResults
import com.talsalio.superior.models.Products
import com.talsalio.superior.models.UnitResults
import com.talsalio.superior.models.Variants
import com.talsalio.superior.models.Variations
import com.talsalio.superior.ui.other.LoginGuard
import com.talsalio.superior.utils.NetworkUtils
import com.talsalio.superior.utils.Prefs
import com.talsalio.superior.utils.SyncManager3
import com.talsalio.superior.utils.TokenProvider
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Keeps the form state in fields that its own methods share with the listener and callback objects
 * built with this activity. Those objects reach the private members through the companion
 * functions.
 */
class EditProductsActivity : AppCompatActivity() {

    private lateinit var saveProductLayout: LinearLayout
    private lateinit var nameInput: EditText
    private lateinit var purchasePriceInput: EditText
    private lateinit var retailPriceInput: EditText
    private lateinit var wholesalePriceInput: EditText
    private lateinit var minRequiredInput: EditText
    private lateinit var initialStockInput: EditText
    private lateinit var baseSellingPriceInput: EditText
    private lateinit var discountInput: EditText
    private lateinit var taxInput: EditText
    private lateinit var descriptionInput: EditText
    private lateinit var skuInput: EditText
    private lateinit var itemGroupLabel: TextView
    private lateinit var categoryLabel: TextView
    private lateinit var unitsLabel: TextView
    private lateinit var context: Context
    /**
     * Changed only through setImageChanged in the companion.
     */
    private var imageChanged = false
    /**
     * Changed only through setVariantsChanged in the companion.
     */
    private var variantsChanged = false
    private lateinit var variationsLayout: LinearLayout
    private lateinit var variationsText: TextView
    private lateinit var editVariationsButton: Button
    private lateinit var progressDialog: ProgressDialog
    /**
     * Set through setProduct and read by saveProductWithImages, which takes its id and stock from
     * here.
     */
    private lateinit var product: BasicProduct
    /**
     * Comes from the "product" intent extra. It supplies the name used in titles and messages, and
     * the id that prepareForUpdate loads.
     */
    private lateinit var products: Products
    /**
     * Comes from the "product_id" extra. It is null if the extra is absent. It is sent as the path
     * id of every update and as the id of the product that updateProduct builds.
     */
    private var productId: String? = null
    private lateinit var categorySwitch: Switch
    private lateinit var itemGroupSwitch: Switch
    private lateinit var productImageSwitch: Switch
    /**
     * Stays null until a category comes back under request 210. updateProduct attaches it only
     * while categorySwitch is checked.
     */
    private var categoryId: String? = null
    /**
     * Holds 0 until fillForm copies the loaded product's uomId or a unit is picked under request
     * 205.
     */
    private var unitId = 0
    /**
     * Set only from an item group picked under request 200.
     */
    private var itemGroupId = 0
    /**
     * Disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    private val imageRequestCode = 105

    /**
     * Tells results apart by request code: 105, 200 (item group), 205 (unit), 210 (category) and
     * pickImageRequestCode (gallery image). Any result other than RESULT_OK falls through without
     * changing the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For request 105 the returned URI string is taken as a value. "ItemGroup" is ignored,
            // and any other string is logged and written with Prefs.setToken.
            imageRequestCode -> if (resultCode == Activity.RESULT_OK) {
                val result = data!!.data!!.toString()
                when (result) {
                    "ItemGroup" -> {
                    }
                    else -> {
                        Log.e("UnitResults returned ", "onActivityResult: " + result)
                        Prefs.setToken(context, result)
                    }
                }
            }
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A picked group overwrites the four price and minimum fields with its own
                    // values, replacing whatever the user typed there.
                    val group = data!!.getParcelableExtra<GroupsResults>("ItemGroup")
                    if (group != null) {
                        itemGroupLabel.text = group.name
                        itemGroupId = group.id
                        purchasePriceInput.setText(group.purchasePrice)
                        retailPriceInput.setText(group.retailPrice)
                        wholesalePriceInput.setText(group.wholesalePrice)
                        minRequiredInput.setText(group.minimumRequired)
                    }

                }
            }
            205 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the label and unitId change. The prices stay as they are.
                    val units = data!!.getParcelableExtra<UnitResults>("ItemUnit")
                    if (units != null) {
                        unitsLabel.text = units.unit
                        unitId = units.id
                        Log.e("Unit Id", "onActivityResult: $unitId")
                    }
                }
            }
            210 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Sets the label and categoryId. The category switch is not changed, so the id
                    // is sent only if the user has that switch on.
                    val categories = data!!.getParcelableExtra<Categories>("ItemCategory")
                    if (categories != null) {
                        categoryLabel.text = categories.name
                        categoryId = categories.id
                    }
                }
            }
            pickImageRequestCode -> if (resultCode == Activity.RESULT_OK && data?.data != null) {

                // The picked URI is kept in imageUri because uploadImage reads it from there. A
                // cancelled pick (or one with no data) leaves everything as it was.
                imageUri = data?.data
                // The confirmation dialog gets the same URI that was just stored. Its buttons
                // decide whether the upload goes ahead.
                showImageConfirmation(imageUri!!)
                productImageView!!.setImageURI(data?.data)
                // Scrolls to the top so the preview image set on the line above is in view.
                nestedScrollView!!.fullScroll(View.FOCUS_UP)

                Toast.makeText(context, "Image Added", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The order matters here. context is assigned first because almost every later call reads it.
     * The progress dialog and all views must exist before prepareForUpdate runs, because the
     * load's answer fills the form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_products)
        context = this
        // The cast throws if the "product" extra is missing or is not a Products, so callers must
        // always pass one.
        products = intent.getSerializableExtra("product") as Products
        productId = intent.getStringExtra("product_id")
        (context as AppCompatActivity).supportActionBar!!.title = "Update " +products.name
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The token is read before LoginGuard checks it, and it is reused by prepareForUpdate and
        // saveProduct.
        this.userToken = TokenProvider().getToken(context)
        LoginGuard.requireLogin(userToken, this)
        // A single dialog instance is reused for loading and for saving.
        progressDialog = ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        saveProductLayout = findViewById(R.id.saveProduct)

        nameInput = findViewById(R.id.name)
        purchasePriceInput = findViewById(R.id.purchase_price)
        purchasePriceLayout = findViewById(R.id.purchasePriceLyt)
        retailPriceInput = findViewById(R.id.retail_price)
        wholesalePriceInput = findViewById(R.id.wholesale_price)
        minRequiredInput = findViewById(R.id.min_required)
        initialStockInput = findViewById(R.id.initial_stock)
        productImageView = findViewById(R.id.image)

        editImageView = findViewById(R.id.editImage)
        addImageView = findViewById(R.id.addImage)
        addImageLayout = findViewById(R.id.add_image)
        nestedScrollView = findViewById(R.id.nested_scroll_view)
        baseSellingPriceInput = findViewById(R.id.base_selling_price)
        discountInput = findViewById(R.id.discount)
        taxInput = findViewById(R.id.tax)
        descriptionInput = findViewById(R.id.description)
        skuInput = findViewById(R.id.sku)
        variationsLayout = findViewById(R.id.lytVariations)
        variationsText = findViewById(R.id.txt_variations)
        editVariationsButton = findViewById(R.id.btn_edit_variations)
        editVariationsButton.setOnClickListener(EditProductsSelectClickListener(this))
        itemGroupLabel = findViewById(R.id.selectItemGroup)
        categoryLabel = findViewById(R.id.selectCategory)
        unitsLabel = findViewById(R.id.selectUnits)
        addVariationSwitch = findViewById(R.id.toggleAddVariation)
        productImageSwitch = findViewById(R.id.toggleAddProductImage)
        addVariationSwitch.setOnCheckedChangeListener(EditProductsCheckedChangeListener(this))
        // Only the super admin permission code sees the purchase price. For everyone else the
        // hidden field is set to "0", and updateProduct sends whatever that field holds. fillForm
        // later writes the loaded purchase price into the same field.
        if(Prefs.getPermissionCode(context) == getString(R.string.user_super_admin_permission_code)) {
            purchasePriceLayout.setVisibility(View.VISIBLE)
        }else{
            purchasePriceInput.setText("0")
            purchasePriceLayout.setVisibility(View.GONE)
        }

        itemGroupLabel.setOnClickListener(EditProductsItemGroupClickListener(this))
        categoryLabel.setOnClickListener(EditProductsCategoryClickListener(this))
        unitsLabel.setOnClickListener(EditProductsUnitsClickListener(this))
        val categoryLayout = findViewById<LinearLayout>(R.id.lytCategory)
        val itemGroupLayout = findViewById<LinearLayout>(R.id.lytItemGroup)
        categorySwitch = findViewById(R.id.toggleCategory)
        itemGroupSwitch = findViewById(R.id.toggleItemGroup)
        productImageSwitch.setOnCheckedChangeListener(EditProductsImageToggleListener(this))
        // Each switch listener gets the layout that it shows or hides.
        categorySwitch.setOnCheckedChangeListener(CategorySwitchListener(this, categoryLayout))
        itemGroupSwitch.setOnCheckedChangeListener(ItemGroupSwitchListener(this, itemGroupLayout))
        // Runs after every form view is bound, since fillForm writes into them when the load
        // answers.
        prepareForUpdate(products.id)
        editImageView.setOnClickListener(ActionClickListener(this))
        addImageView.setOnClickListener(EditProductsSaveClickListener(this))
        saveProductLayout.setOnClickListener(EditProductsCancelClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any subscriptions held in disposables when the activity goes away.
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without saving. The item is still passed to super
        // afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Reads the three results in the order checkStoragePermission requested them (CAMERA,
        // READ, WRITE). Only when all are granted does it go straight on to the gallery.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                pickImage()
            } else {
                Log.e("Permission", "onRequestPermissionsResult: denied")
            }
        }
    }

    /**
     * Builds a BasicProduct from the form and sends it. The dialog is not cancelable, so the user
     * cannot touch the form until the dialog is dismissed.
     */
    private fun updateProduct() {
        progressDialog.isIndeterminate = true
        progressDialog.setTitle("Updating " + products.name)
        progressDialog.setMessage("Updating  " + nameInput.text.toString() + " ." + "Kindly wait ....")
        progressDialog.setCancelable(false)
        progressDialog.show()

        val product: BasicProduct
        // An empty wholesale field is sent as "0.01". For example, "" gives "0.01" and "45" gives
        // "45".
        var wholesalePrice = "0.01"
        if (wholesalePriceInput.text.toString().length != 0) {
            wholesalePrice = "" + wholesalePriceInput.text.toString()
        }
        var minimumRequired = 0
        if (minRequiredInput.text.toString().length != 0) {
            minimumRequired = Math.round(minRequiredInput.text.toString().toFloat())
        }
        // An empty stock field counts as 0. Integer.parseInt accepts whole numbers only, so "12"
        // is sent as 12.0 and "12.5" throws NumberFormatException.
        var stock = 0
        if (initialStockInput.text.toString().length != 0) {
            stock = Integer.parseInt(initialStockInput.text.toString())
        }
        // Variations and variants go with the product only when both lists are non-empty.
        // Otherwise the shorter constructor is used and neither list is sent.
        if (this.variants.isNotEmpty() && this.variations.isNotEmpty()) {
            product = BasicProduct(productId,
                    nameInput.text.toString(),
                    purchasePriceInput.text.toString(),
                    retailPriceInput.text.toString(),
                    wholesalePrice,
                    baseSellingPriceInput.text.toString(),
                    skuInput.text.toString(),
                    descriptionInput.text.toString(),
                    taxInput.text.toString(),
                    discountInput.text.toString(),
                    minRequiredInput.text.toString(),
                    unitId,
                    stock.toDouble(), this.variations,
                    this.variants)
        } else {
             product = BasicProduct(productId,
                     nameInput.text.toString(),
                     purchasePriceInput.text.toString(),
                     retailPriceInput.text.toString(),
                     wholesalePrice,
                     baseSellingPriceInput.text.toString(),
                     skuInput.text.toString(),
                     descriptionInput.text.toString(),
                     taxInput.text.toString(),
                     discountInput.text.toString(),
                     minRequiredInput.text.toString(),
                     unitId,
                     stock.toDouble())
        }
        // A category picked with the category switch on goes with the product.
        if (categorySwitch.isChecked) product.setCategoryId(categoryId)
        // The progress dialog shown above stays up until a callback dismisses it. syncAndFinish
        // dismisses it on both paths before it finishes the activity.
        saveProduct(product)
    }

    /**
     * Read in onCreate and passed to the load and update calls.
     */
    private var userToken: String? = null
    /**
     * Replaced by fillForm with the loaded product's variants. It is public, so outside code can
     * assign a new list.
     */
    var variants: List<Variants> = ArrayList()
    /**
     * Only this class can replace the list. Outside code can still change its contents.
     */
    var variations: MutableList<Variations> = ArrayList()
        private set
    /**
     * A read-only view of variantNames.
     */
    val variantNameList: List<String>
        get() = variantNames

    /**
     * Resolves the file path for imageUri with getRealPath and types the body with the resolver's
     * MIME type; when the resolver has no type, the body has none. ImageUploadCallback receives
     * the answer.
     */
    private fun uploadImage(fileUri: Uri) {
        val file = File(getRealPath(imageUri!!))
        val contentResolver = contentResolver
        val mimeType = contentResolver.getType(imageUri!!)
        val fileReqBody = RequestBody.create(if (mimeType != null) MediaType.parse(mimeType) else null, file)
        MultipartBody.Part.create(fileReqBody)

        val service = RetrofitProvider.getClient(context).create(SuperiorApi::class.java)
        // The token is fetched fresh here rather than taken from userToken.
        service.uploadProductImage(TokenProvider().getToken(context), fileReqBody)
                .enqueue(ImageUploadCallback(this, "Saving Product Image"))
    }

    /**
     * Disables the save layout while the product loads. Nothing in this class enables it again;
     * getSaveProductLayout in the companion exposes it so other code can.
     */
    private fun prepareForUpdate(id: String) {

        saveProductLayout.setEnabled(false)
        progressDialog.isIndeterminate = true
        progressDialog.setTitle("Preparing for Update")
        progressDialog.setMessage("Preparing " + products.name +
                " for update.Kindly wait ....")
        progressDialog.setCancelable(false)
        progressDialog.show()
        val service = RetrofitProvider.getClient(context).create(SuperiorApi::class.java)
        // Uses the same "v1" argument as the update call. ProductLoadCallback handles the answer.
        service.getProductById(userToken, "v1", id).enqueue(ProductLoadCallback(this))
    }


    /**
     * Copies the loaded product into the form fields. Category and item group are not restored
     * from it.
     */
    private fun fillForm(product: BasicProduct) {
        nameInput.setText(product.name)
        purchasePriceInput.setText(product.purchasePrice)
        retailPriceInput.setText(product.retailPrice)
        wholesalePriceInput.setText(product.wholesalePrice)
        unitId = product.uomId
        baseSellingPriceInput.setText(product.baseSellingPrice)
        discountInput.setText(product.discount)
        descriptionInput.setText(product.description)
        skuInput.setText(product.sku)
        // Stock is truncated for display, so 7.9 shows as "7".
        initialStockInput.setText(product.stock.toInt().toString())
        minRequiredInput.setText(product.minimumRequired)
        taxInput.setText(product.tax)

        // A product that already has variants gets the summary row and loses the add-variation
        // switch. With 3 variants the text reads "Contains 3 Variations", and both lists are kept
        // so that updateProduct sends them back.
        if (product.variants.isNotEmpty()) {
            variationsLayout.setVisibility(LinearLayout.VISIBLE)
            addVariationSwitch.setVisibility(View.GONE)
            variationsText.text = "Contains " + product.variants.size + " Variations"
            this.variants = product.variants
            this.variations = product.variations
        } else {
            addVariationSwitch.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Sends the product with the token, "v1" and productId. ProductEditCallback receives the
     * reply, and per the note in updateProduct it ends in syncAndFinish.
     */
    fun saveProduct(product: BasicProduct) {

        val service = RetrofitProvider.getClient(context).create(SuperiorApi::class.java)
        service.updateProduct(userToken, product, "v1", productId)
                .enqueue(ProductEditCallback(this))


    }

    // Sends the product as it stands in the form, together with its uploaded image list
    fun saveProductWithImages(productImage: List<String>) {
        // Reads the product set through setProduct. The lateinit field throws
        // UninitializedPropertyAccessException if setProduct was never called. The id and stock
        // come from that object, the other values from the form fields (so edits typed before the
        // image was picked are kept), and the image list is appended as the last argument.
        val product = this.product
        // Unlike updateProduct, this sends the wholesale price exactly as typed, with no "0.01"
        // default, and attaches no category id.
        saveProduct(if (variants.isNotEmpty() && variations.isNotEmpty())
            BasicProduct(product.id, nameInput.text.toString(), purchasePriceInput.text.toString(), retailPriceInput.text.toString(), wholesalePriceInput.text.toString(),
                    baseSellingPriceInput.text.toString(), skuInput.text.toString(), descriptionInput.text.toString(), taxInput.text.toString(), discountInput.text.toString(),
                    minRequiredInput.text.toString(), unitId, product.stock, variations, variants,
                    productImage)
        else
            BasicProduct(product.id, nameInput.text.toString(), purchasePriceInput.text.toString(), retailPriceInput.text.toString(), wholesalePriceInput.text.toString(),
                    baseSellingPriceInput.text.toString(), skuInput.text.toString(), descriptionInput.text.toString(), taxInput.text.toString(), discountInput.text.toString(),
                    minRequiredInput.text.toString(), unitId, product.stock, productImage))
    }

    /**
     * Opens a full-screen dialog with one block per variant name: a bold title and then purchase,
     * retail and wholesale fields. The fields are prefilled from the main form's current prices.
     */
    fun showVariantPriceDialog(variants: List<String>) {
        val dialog = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        dialog.setTitle("Edit Each Variant Prices")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_variation_variants)
        val lyt_add_items = dialog.findViewById<LinearLayout>(R.id.lyt_add_items)
        val btn_save = dialog.findViewById<Button>(R.id.btn_save)
        val txt_title = dialog.findViewById<TextView>(R.id.txt_title)
        txt_title!!.text = "Edit Each Variant Prices"
        val bt_close = dialog.findViewById<ImageButton>(R.id.bt_close)
        bt_close.setOnClickListener(DialogDismissClickListener(dialog))

        // The arrays all run parallel to variants, so index i in each array belongs to the same
        // variant row that the save listener reads.
        val inputPurchase = arrayOfNulls<TextInputLayout>(variants.size)
        val inputRetail = arrayOfNulls<TextInputLayout>(variants.size)
        val inputWholesale = arrayOfNulls<TextInputLayout>(variants.size)
        val inputSPurchase = arrayOfNulls<EditText>(variants.size)
        val inputSRetail = arrayOfNulls<EditText>(variants.size)
        val inputSWholesale = arrayOfNulls<EditText>(variants.size)

        val tvNames = arrayOfNulls<TextView>(variants.size)
        val purchase = arrayOfNulls<LinearLayout>(variants.size)

        val retail = arrayOfNulls<LinearLayout>(variants.size)
        val wholesale = arrayOfNulls<LinearLayout>(variants.size)


        val lparamsTotal = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        val lparams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        for (i in variants.indices) {
            val txtition = TextView(this)
            tvNames[i] = txtition
            tvNames[i]!!.text = variants[i]
            tvNames[i]!!.layoutParams = lparamsTotal
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setTextAppearance(int) exists only from API 23. On older devices the title keeps
                // the default size but is still made bold.
                tvNames[i]!!.setTextAppearance(R.style.TextAppearance_AppCompat_Medium)
            }
            tvNames[i]!!.setTypeface(null, Typeface.BOLD)
            val txtBuyingPrice = EditText(this)
            inputSPurchase[i] = txtBuyingPrice
            // Each field's id is its row index, so the three fields of one row share an id.
            inputSPurchase[i]!!.id = i
            // TYPE_CLASS_NUMBER with no decimal flag gives a keyboard without a decimal point.
            // Prefilled values with decimals still appear.
            inputSPurchase[i]!!.inputType = InputType.TYPE_CLASS_NUMBER
            inputSPurchase[i]!!.layoutParams = lparamsTotal
            inputSPurchase[i]!!.setText(purchasePriceInput.text)
            val inputlayout = TextInputLayout(this)
            inputPurchase[i] = inputlayout
            inputPurchase[i]!!.layoutParams = lparamsTotal
            inputPurchase[i]!!.addView(inputSPurchase[i])
            inputPurchase[i]!!.hint = "Purchase Price"
            purchase[i] = LinearLayout(this)
            purchase[i]!!.orientation = LinearLayout.VERTICAL
            purchase[i]!!.addView(inputPurchase[i])

            val txtRetailPrice = EditText(this)
            inputSRetail[i] = txtRetailPrice
            inputSRetail[i]!!.id = i
            inputSRetail[i]!!.inputType = InputType.TYPE_CLASS_NUMBER
            inputSRetail[i]!!.layoutParams = lparamsTotal
            inputSRetail[i]!!.setText(retailPriceInput.text)
            val rl = TextInputLayout(this)
            inputRetail[i] = rl
            inputRetail[i]!!.layoutParams = lparamsTotal
            inputRetail[i]!!.addView(inputSRetail[i])
            inputRetail[i]!!.hint = "Retail Price"
            retail[i] = LinearLayout(this)
            retail[i]!!.orientation = LinearLayout.VERTICAL
            retail[i]!!.addView(inputRetail[i])

            val txtWholesalePrice = EditText(this)
            inputSWholesale[i] = txtWholesalePrice
            inputSWholesale[i]!!.id = i
            inputSWholesale[i]!!.inputType = InputType.TYPE_CLASS_NUMBER
            inputSWholesale[i]!!.layoutParams = lparamsTotal
            inputSWholesale[i]!!.setText(wholesalePriceInput.text)
            val wl = TextInputLayout(this)
            inputWholesale[i] = wl
            inputWholesale[i]!!.layoutParams = lparamsTotal
            inputWholesale[i]!!.addView(inputSWholesale[i])
            inputWholesale[i]!!.hint = "Wholesale Price"
            wholesale[i] = LinearLayout(this)
            wholesale[i]!!.orientation = LinearLayout.VERTICAL
            wholesale[i]!!.addView(inputWholesale[i])



            // Each row is added as title, purchase, retail, wholesale, which is the order the user
            // reads top to bottom.
            lyt_add_items!!.addView(tvNames[i])
            lyt_add_items.addView(purchase[i])
            lyt_add_items.addView(retail[i])
            lyt_add_items.addView(wholesale[i])

        }
        // The listener gets the dialog too, so it can close it after reading the fields.
        btn_save!!.setOnClickListener(EditVariationsClickListener(this, variants, tvNames, inputSPurchase, inputSRetail, inputSWholesale, dialog))

        dialog.show()
    }

    /**
     * Shows a short toast. syncAndFinish uses it for the success message.
     */
    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Like showVariantPriceDialog, but it takes existing Variants objects. Each row is prefilled
     * from that variant's own values and adds a stock field.
     */
    fun showVariantEditDialog(variantList: List<Variants>) {
        val dialog = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        dialog.setTitle("Edit Each Variant ")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_variation_variants)
        val lyt_add_items = dialog.findViewById<LinearLayout>(R.id.lyt_add_items)
        val btn_save = dialog.findViewById<Button>(R.id.btn_save)
        val txt_title = dialog.findViewById<TextView>(R.id.txt_title)
        txt_title!!.text = "Edit " + products.name + " Variant "
        val bt_close = dialog.findViewById<ImageButton>(R.id.bt_close)
        bt_close.setOnClickListener(HideDialogListener(dialog))


        val inputPurchase = arrayOfNulls<TextInputLayout>(variantList.size)
        val inputRetail = arrayOfNulls<TextInputLayout>(variantList.size)
        val inputWholesale = arrayOfNulls<TextInputLayout>(variantList.size)
        val inputStock = arrayOfNulls<TextInputLayout>(variantList.size)
        val inputSPurchase = arrayOfNulls<EditText>(variantList.size)
        val inputSRetail = arrayOfNulls<EditText>(variantList.size)
        val inputSWholesale = arrayOfNulls<EditText>(variantList.size)
        val inputStock_ = arrayOfNulls<EditText>(variantList.size)
        val tvNames = arrayOfNulls<TextView>(variantList.size)
        val purchase = arrayOfNulls<LinearLayout>(variantList.size)

        val retail = arrayOfNulls<LinearLayout>(variantList.size)
        val wholesale = arrayOfNulls<LinearLayout>(variantList.size)
        val stocks = arrayOfNulls<LinearLayout>(variantList.size)


        val lparamsTotal = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f)
        val lparams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        for (i in variantList.indices) {
            val txtition = TextView(this)
            tvNames[i] = txtition
            tvNames[i]!!.text = variantList[i].variationName
            tvNames[i]!!.layoutParams = lparamsTotal
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvNames[i]!!.setTextAppearance(R.style.TextAppearance_AppCompat_Medium)
            }
            tvNames[i]!!.setTypeface(null, Typeface.BOLD)
            val txtBuyingPrice = EditText(this)
            inputSPurchase[i] = txtBuyingPrice
            inputSPurchase[i]!!.id = i
            inputSPurchase[i]!!.inputType = InputType.TYPE_CLASS_NUMBER
            inputSPurchase[i]!!.layoutParams = lparamsTotal
            inputSPurchase[i]!!.setText(variantList[i].purchasePrice)
            val inputlayout = TextInputLayout(this)
            inputPurchase[i] = inputlayout
            inputPurchase[i]!!.layoutParams = lparamsTotal
            inputPurchase[i]!!.addView(inputSPurchase[i])
            inputPurchase[i]!!.hint = "Purchase Price"
            purchase[i] = LinearLayout(this)
            purchase[i]!!.orientation = LinearLayout.VERTICAL
            purchase[i]!!.addView(inputPurchase[i])

            val txtRetailPrice = EditText(this)
            inputSRetail[i] = txtRetailPrice
            inputSRetail[i]!!.id = i
            inputSRetail[i]!!.inputType = InputType.TYPE_CLASS_NUMBER
            inputSRetail[i]!!.layoutParams = lparamsTotal
            inputSRetail[i]!!.setText(variantList[i].retailPrice)
            val rl = TextInputLayout(this)
            inputRetail[i] = rl
            inputRetail[i]!!.layoutParams = lparamsTotal
            inputRetail[i]!!.addView(inputSRetail[i])
            inputRetail[i]!!.hint = "Retail Price"
            retail[i] = LinearLayout(this)
            retail[i]!!.orientation = LinearLayout.VERTICAL
            retail[i]!!.addView(inputRetail[i])

            val txtWholesalePrice = EditText(this)
            inputSWholesale[i] = txtWholesalePrice
            inputSWholesale[i]!!.id = i
            inputSWholesale[i]!!.inputType = InputType.TYPE_CLASS_NUMBER
            inputSWholesale[i]!!.layoutParams = lparamsTotal
            // The field labelled wholesale is prefilled from the variant's baseSellingPrice.
            inputSWholesale[i]!!.setText(variantList[i].baseSellingPrice)
            val wl = TextInputLayout(this)
            inputWholesale[i] = wl
            inputWholesale[i]!!.layoutParams = lparamsTotal
            inputWholesale[i]!!.addView(inputSWholesale[i])
            inputWholesale[i]!!.hint = "Wholesale Price"
            wholesale[i] = LinearLayout(this)
            wholesale[i]!!.orientation = LinearLayout.VERTICAL
            wholesale[i]!!.addView(inputWholesale[i])

            val txtStock = EditText(this)
            inputStock_[i] = txtStock
            inputStock_[i]!!.id = i
            inputStock_[i]!!.inputType = InputType.TYPE_CLASS_NUMBER
            inputStock_[i]!!.layoutParams = lparamsTotal
            // Stock is shown with toString, so its text follows the type of the stock field.
            inputStock_[i]!!.setText(variantList[i].stock.toString())
            val stockLayout = TextInputLayout(this)
            inputStock[i] = stockLayout
            inputStock[i]!!.layoutParams = lparamsTotal
            inputStock[i]!!.addView(inputStock_[i])
            inputStock[i]!!.hint = "Stock"
            stocks[i] = LinearLayout(this)
            stocks[i]!!.orientation = LinearLayout.VERTICAL
            stocks[i]!!.addView(inputStock[i])


            lyt_add_items!!.addView(tvNames[i])
            lyt_add_items.addView(purchase[i])
            lyt_add_items.addView(retail[i])
            lyt_add_items.addView(wholesale[i])
            lyt_add_items.addView(stocks[i])
        }
        // The five arrays are passed parallel to variantList, so index i of each array is the same
        // variant.
        btn_save!!.setOnClickListener(SaveVariantsClickListener(this, variantList, inputStock_, tvNames, inputSPurchase, inputSRetail, inputSWholesale, dialog))
        dialog.show()
    }

    /**
     * Shows one chip input per entry in variantNames, each hinted "add <name> variants". An empty
     * variantNames gives a dialog with only its buttons.
     */
    fun showAddVariationValuesDialog() {
        val dialog = Dialog(this)
        dialog.setTitle("Add Variations Values")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_variation_variants)
        val lyt_add_items = dialog.findViewById<LinearLayout>(R.id.lyt_add_items)
        val btn_save = dialog.findViewById<Button>(R.id.btn_save)
        val bt_close = dialog.findViewById<View>(R.id.bt_close) as ImageButton
        bt_close.setOnClickListener(ClearVariationsClickListener(this, dialog))
        val inputs = arrayOfNulls<NachoTextView>(variantNames.size)
        val tvNames = arrayOfNulls<TextView>(variantNames.size)
        val lparamsTotal = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f)
        for (i in variantNames.indices) {
            val txtition = TextView(this)
            tvNames[i] = txtition
            tvNames[i]!!.text = variantNames[i]
            tvNames[i]!!.layoutParams = lparamsTotal
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvNames[i]!!.setTextAppearance(R.style.TextAppearance_AppCompat_Medium)
            }
            tvNames[i]!!.setTypeface(null, Typeface.BOLD)

            val inputRaw = NachoTextView(this)
            inputs[i] = inputRaw
            // A space ends a chip, so typing "Small Medium" makes two chips.
            inputs[i]!!.addChipTerminator(' ', 0)
            inputs[i]!!.id = i
            inputs[i]!!.hint = "add " + variantNames[i] + " variants"
            inputs[i]!!.setBackgroundColor(Color.TRANSPARENT)

            lyt_add_items!!.addView(tvNames[i])
            lyt_add_items.addView(inputs[i])
        }
        // The listener is given the name count so it reads exactly that many inputs.
        btn_save!!.setOnClickListener(EditProductSaveClickListener(this, variantNames.size, inputs, dialog))
        dialog.show()
    }

    /**
     * The setter is private, so outside code can change only the contents, not the list instance.
     */
    var variantNames: MutableList<String> = ArrayList()
        private set

    /**
     * Opens the dialog for naming variations. Save-and-next goes to
     * SaveChipVariationsClickListener with the chip field, and save-and-exit goes to
     * VariationAddClickListener with the name field.
     */
    fun showAddVariationNameDialog() {
        val dialog = Dialog(this)
        dialog.setTitle("Add Product Variations")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_variation_name)

        val add = dialog.findViewById<View>(R.id.variations) as TextView
        val btn_save_more = dialog.findViewById<View>(R.id.save_next) as Button
        val btn_save_exit = dialog.findViewById<View>(R.id.btn_save_exit) as Button
        val name = dialog.findViewById<EditText>(R.id.name)
        val tag_name = dialog.findViewById<NachoTextView>(R.id.et_tag_name)
        // As in showAddVariationValuesDialog, a space closes each chip.
        tag_name.addChipTerminator(' ', 0)

        val container = LinearLayout(this)
        container.orientation = LinearLayout.HORIZONTAL

        val bt_close = dialog.findViewById<ImageButton>(R.id.bt_close)
        bt_close.setOnClickListener(CloseDialogListener(dialog))

        val btn_cancle = dialog.findViewById<View>(R.id.cancle) as Button

        btn_save_more.setOnClickListener(SaveChipVariationsClickListener(this, tag_name, dialog))
        btn_save_exit.setOnClickListener(VariationAddClickListener(this, name, add, dialog))
        btn_cancle.setOnClickListener(DismissDialogListener(dialog))

        dialog.show()
    }

    /**
     * Shown or hidden in onCreate depending on the permission code.
     */
    lateinit var purchasePriceLayout: TextInputLayout
    lateinit var addVariationSwitch: Switch
    lateinit var editImageView: ImageView
    lateinit var addImageView: ImageView

    // add image
    var imageUri: Uri? = null
    /**
     * Used for the runtime permission request and checked in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 1000
    /**
     * Kept distinct from 105, 200, 205 and 210 so that onActivityResult routes the gallery result
     * to the image branch.
     */
    private val pickImageRequestCode = 1002


    lateinit var productImageView: ImageView
    /**
     * Defaults to false.
     */
    var imageAdded = false


    lateinit var addImageLayout: ConstraintLayout
    /**
     * Scrolled to the top after an image is picked.
     */
    lateinit var nestedScrollView: NestedScrollView
    /**
     * Falls back to the URI's own path when the resolver returns no cursor, no first row or no
     * DATA column; getColumnIndex returns -1 when that column is absent.
     */
    fun getRealPath(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            // A URI with no path makes the !! throw.
            result = contentURI.path!!
        } else {
            result = try {
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                // A DATA column whose value is null in the first row also falls back to the URI
                // path.
                if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path!! else contentURI.path!!
            } finally {
                // Closed on every path, including when reading the row throws.
                cursor.close()
            }
        }
        return result

    }

    /**
     * Runs after an update. Online, it starts SyncManager3 with an executor that runs each task on
     * a new Thread and shows the success messages. Offline, it shows a toast instead. Both
     * branches dismiss the progress dialog, and the activity then finishes either way.
     */
    fun syncAndFinish() {
        if (NetworkUtils.isConnected(context)) {
            SyncManager3.init(RetrofitProvider.getClient(context).create(SuperiorApi::class.java),
                    { Thread(it).start() }, context).startSync()
            Snackbar.make(findViewById(android.R.id.content), "Synchronizing data ...", Snackbar.LENGTH_LONG).show()
            showToast("Successfully updated " + products.name)
            progressDialog.dismiss()
        } else {
            Toast.makeText(context, "No Internet Connections", Toast.LENGTH_SHORT).show()
            progressDialog.dismiss()
        }
        finish()
    }

    /**
     * Returns true below API 23, where permissions are granted at install. Otherwise it returns
     * false whenever read or write storage is denied and asks for CAMERA, READ and WRITE together.
     * The answer arrives later in onRequestPermissionsResult.
     */
    fun checkStoragePermission(): Boolean {
        var status = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionRead = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val permissionWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionRead == PackageManager.PERMISSION_DENIED ||
                    permissionWrite == PackageManager.PERMISSION_DENIED) {
                val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                status = false
                requestPermissions(permissions, permissionRequestCode)
            }

        }
        return status
    }

    /**
     * Opens the gallery for any image type. The choice comes back under pickImageRequestCode.
     */
    fun pickImage() {
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, pickImageRequestCode)
    }

    /**
     * Shows the picked image with the product name and three actions. The dialog cannot be
     * cancelled by tapping outside, so it closes only through its buttons.
     */
    private fun showImageConfirmation(uri: Uri) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.image_update_confirmation)
        dialog.setCancelable(false)

        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val back = dialog.findViewById<View>(R.id.img_cancel)
        back.setOnClickListener(DialogDismissListener(dialog))

        val name = dialog.findViewById<TextView>(R.id.tv_product_name)
        name.text = products.name

        val image = dialog.findViewById<ImageView>(R.id.image)
        // The check reads imageUri, but the image shown is the uri argument. onActivityResult
        // passes the same value for both.
        if (imageUri != null) {
            image.setImageURI(uri)
        }

        val saveAnother = dialog.findViewById<View>(R.id.btn_select_another)
        // The select-another button gets this activity and the dialog.
        saveAnother.setOnClickListener(ConfirmClickListener(this, dialog))

        val save = dialog.findViewById<View>(R.id.btn_save)
        // The save button gets the URI along with the dialog.
        save.setOnClickListener(UriPickClickListener(this, uri, dialog))

        dialog.show()
        // Applied after show(), when the window is on screen, so the dialog spans the full width.
        dialog.window!!.attributes = lp
    }

    /**
     * When permission is missing, the toast appears while the request is still pending. A grant
     * then reaches pickImage through onRequestPermissionsResult.
     */
    fun pickImageWithPermission() {

        if (checkStoragePermission()) {
            pickImage()
        } else {
            Toast.makeText(context, "This app does not have permission to access image", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Static entry points that give listener and callback classes access to this activity's
     * private fields and methods.
     */
    companion object {
        @JvmStatic fun getContext(activity: EditProductsActivity): Context {
            return activity.context
        }

        /**
         * Starts uploadImage and passes the URI along. The upload itself reads the imageUri field.
         */
        @JvmStatic fun setImageUri(activity: EditProductsActivity, fileUri: Uri) {
            activity.uploadImage(fileUri)
        }

        /**
         * Must be called before saveProductWithImages, which reads this lateinit field.
         */
        @JvmStatic fun setProduct(activity: EditProductsActivity, product: BasicProduct) {
            activity.product = product
        }

        @JvmStatic fun setImageChanged(activity: EditProductsActivity, flag: Boolean) {
            activity.imageChanged = flag
        }

        @JvmStatic fun getVariationsLayout(activity: EditProductsActivity): LinearLayout {
            return activity.variationsLayout
        }

        /**
         * Fills the form through the private fillForm.
         */
        @JvmStatic fun fillFormFor(activity: EditProductsActivity, product: BasicProduct) {
            activity.fillForm(product)
        }

        @JvmStatic fun setVariantsChanged(activity: EditProductsActivity, flag: Boolean) {
            activity.variantsChanged = flag
        }

        /**
         * Exposes the shared dialog so callbacks can dismiss it.
         */
        @JvmStatic fun getProgressDialog(activity: EditProductsActivity): ProgressDialog {
            return activity.progressDialog
        }

        @JvmStatic fun getSaveProductLayout(activity: EditProductsActivity): LinearLayout {
            return activity.saveProductLayout
        }

        @JvmStatic fun getCategorySwitch(activity: EditProductsActivity): Switch {
            return activity.categorySwitch;
        }

        @JvmStatic fun getItemGroupSwitch(activity: EditProductsActivity): Switch {
            return activity.itemGroupSwitch
        }

        @JvmStatic fun getVariationsText(activity: EditProductsActivity): TextView {
            return activity.variationsText
        }

        /**
         * Runs the private updateProduct, which builds and sends the product from the form.
         */
        @JvmStatic fun runUpdateProduct(activity: EditProductsActivity) {
            activity.updateProduct()
        }
    }
}
