/*
 * Drives receiving one product purchase. On creation it opens the product picker at once, and the
 * result fills the name and price fields and loads that product's variations. Location and
 * supplier spinners are filled by local database observers, and the cost and quantity fields get
 * text watchers, with updateTotal recomputing the total from them. Saving runs validateAndConfirm,
 * which first collects a payment amount through a dialog and then shows a confirmation whose
 * accept button calls buildAndSubmitPurchase. That method picks a PurchaseItem shape by supplier
 * and variation, and submitPurchase posts it while a progress dialog covers the screen.
 */
package com.talsalio.superior.ui.purchases;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.PurchaseItem;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.ui.products.ProductsActivity;
import com.talsalio.superior.utils.TokenProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseActivity extends AppCompatActivity {
    // PurchaseActivty Variables
    TextView productNameText, selectProductText, saveText, supplierText;
    EditText quantityField, costField, taxField, totalField;
    EditText wholesalePriceField, retailPriceField, basePriceField;
    EditText invoiceNumberField;
    LinearLayout savePurchaseLayout;
    /**
     * Product returned by the picker. It stays null until a pick succeeds; the confirmation text,
     * SavePurchaseClickListener and ReceivePurchaseCallback all read it.
     */
    Products selectedProduct;
    /**
     * Empty means no amount has been asked for yet, so validateAndConfirm opens the payment
     * dialog. SAVE then sets the typed amount and LATER sets "0". Once set, the value is kept for
     * later saves.
     */
    String paymentAmount = "";
    /**
     * Created non-cancelable in onCreate and shown by submitPurchase; ReceivePurchaseCallback
     * dismisses it on failure, success and error replies alike.
     */
    ProgressDialog progressDialog;
    /**
     * Set from the supplier picker's result and cleared when the toggle goes off;
     * buildAndSubmitPurchase sends its id only when it is non-null.
     */
    Supplier selectedSupplier = null;
    /**
     * onActivityResult uses these codes to tell a product pick from a supplier pick.
     */
    int productRequestCode = 105, supplierRequestCode = 106;
    private Spinner locationSpinner, supplierSpinner;
    ArrayList<Products> products = new ArrayList<>();
    /**
     * Rows delivered by the database observers; validateAndConfirm maps the spinner's displayed
     * name back to an id by exact name match against them.
     */
    ArrayList<Locations> locations = new ArrayList<>();
    ArrayList<Supplier> suppliers = new ArrayList<>();
    private Switch supplierToggle;

    Context context;
    /**
     * Set when a variation is tapped in the variation dialog. Null selects the constructors
     * without a variation id, or with "none" when there is also no supplier.
     */
    String selectedVariationId = null;

    /**
     * Shows the blocking progress dialog, then enqueues the save call asynchronously with the
     * saved token and "v1". ReceivePurchaseCallback handles the reply on the callback side.
     */
    private void submitPurchase(PurchaseItem purchase) {

        progressDialog.setTitle("Purchases");
        progressDialog.setMessage("Receiving Purchases");
        progressDialog.show();

        RetrofitProvider
                .getClient(context)
                .create(SuperiorApi.class)
                .savePurchase(new TokenProvider().getToken(context), purchase, "v1")
                .enqueue(new ReceivePurchaseCallback(this));
    }

    /**
     * Validates Purchase & Asks for Confirmation
     */

    final void validateAndConfirm() {
        String location = String.valueOf(locationSpinner.getSelectedItem());
        String locationId = "";

        // Checks run in this order and stop at the first failure with a toast. onActivityResult
        // overwrites the product label with the product name, so a label still containing "Select"
        // means no product was picked.
        if (selectProductText.getText().toString().contains("Select")) {
            showToast("Select the Purchase Product");
            // Tints the product label light red to point at the missing choice.
            selectProductText.setBackgroundColor(Color.parseColor("#f4cec6"));
        } else if (quantityField.getText().toString().isEmpty()) {
            showToast("Select the Product Quantity");
            quantityField.setError("Select the Product Quantity");
        } else if (costField.getText().toString().isEmpty()) {
            costField.setError("Select the Product Cost");
            showToast("Select the Product Cost");
        } else if (taxField.getText().toString().isEmpty()) {
            taxField.setError("Select Product Tax");
            showToast("Select Product Tax");
        } else {
            // The placeholder "Select Location " sits at index 0 of the spinner list, so leaving
            // the spinner untouched ends here.
            if (location.contains("Select")) {
                //Show Toast Here
                showToast("Select Location");
                return;
            } else {

                // Get Location ID
                for (int i = 0; i < locations.size(); i++) {
                    if (locations.get(i).getName().equals(location)) {
                        locationId = "" + locations.get(i).getId();
                    }
                }
                // Get Supplier ID
                String supplierId;
                for (int i = 0; i < suppliers.size(); i++) {
                    if (suppliers.get(i).getName().equals(supplierSpinner.getSelectedItem().toString())) {
                        supplierId = suppliers.get(i).getId() + "";
                    }
                }
                // The first valid save asks for the payment amount, and SAVE in that dialog calls
                // back here to reach this branch. LATER only stores "0" without calling back, so
                // the next save goes straight to confirmation.
                if (!paymentAmount.isEmpty()) { //Payment Amount Available -> Confirm Purchase
                    // Confirm Purchase before submit.
                    final Dialog dialog = new Dialog(PurchaseActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_purchase_confirm);
                    // Back presses and outside taps can't close it. Decline dismisses it, while
                    // accept leaves it up as the submit runs.
                    dialog.setCancelable(false);

                    // Starts from the dialog window's current attributes and changes only width to
                    // full screen width and height to content height.
                    LayoutParams lp = new LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = LayoutParams.MATCH_PARENT;
                    lp.height = LayoutParams.WRAP_CONTENT;

                    TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    // Summary of the selected product, the entered quantity, the location label
                    // and the computed total, rendered from HTML so each value shows in bold.
                    tvContent.setText(
                            Html.fromHtml(
                                    "Product Received: <b>" + selectedProduct.getName() + "</b><br/>\n" +
                                            "Units Received: <b>" + quantityField.getText().toString() + "</b> <br/>\n" +
                                            "Location Received: <b>" + locationSpinner.getSelectedItem().toString() + "</b><br/>\n" +
                                            "Total Cost: <b>Ksh" + totalField.getText().toString() + "</b><br/>"
                            )
                    );

                    Button acceptButton = (Button) dialog.findViewById(R.id.bt_accept);
                    // The location id resolved above is fixed into the accept listener, so the
                    // submit uses the location shown in this dialog.
                    final String finalLocation2 = locationId;
                    acceptButton.setOnClickListener(new SavePurchaseClickListener(this, finalLocation2));

                    Button declineButton = (Button) dialog.findViewById(R.id.bt_decline);
                    // if decline button is clicked, close the custom dialog
                    declineButton.setOnClickListener(new DismissDialogClickListener(this, dialog));


                    dialog.show();
                    dialog.getWindow().setAttributes(lp);

                } else { // Show Payment Dialog
                    showPaymentDialog();
                }

            }
        }

    }

    /**
     * Calculates the total purchase amount
     * Then assigns it to total field
     */
    final void updateTotal() {
        String quantityText = quantityField.getText().toString();
        // Empty fields count as zero. For example, quantity "2" and cost "150" give 300f, shown as
        // "300.0". Totals of ten million or more print in scientific form such as "1.0E7". Text
        // that is not a number makes Float.valueOf throw.
        float quantity = quantityText.contentEquals("") ? 0 : Float.valueOf(quantityText);
        String costText = costField.getText().toString();
        float cost = costText.contentEquals("") ? 0 : Float.valueOf(costText);
        float total = quantity * cost;
        totalField.setText(total + "");
    }

    /**
     * Turns the form strings into a PurchaseItem and hands it to submitPurchase. The quantity must
     * be a whole number, because Integer.valueOf throws on text like "2.5".
     */
    public void buildAndSubmitPurchase(String totalAmount, String costPrice, String quantity, String tax, String product, String location, String wholesalePrice, String retailPrice, String basePrice, String invoiceNumber) {
        // Received date is today's date on the device, formatted as year-month-day with dashes.
        String receivedTime = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        PurchaseItem purchase;

        // Four shapes: a supplier id is sent only when a supplier was picked, and a variation id
        // only when one was chosen. The supplier-less form receives "none" when there is no
        // variation.
        if (selectedSupplier != null) {
            if (selectedVariationId != null) {
                purchase = new PurchaseItem(1, product, location, Integer.valueOf(quantity), costPrice, basePrice, retailPrice, wholesalePrice, totalAmount, selectedSupplier.getId(), invoiceNumber, receivedTime, selectedVariationId);
            } else {
                purchase = new PurchaseItem(1, product, location, Integer.valueOf(quantity), costPrice, basePrice, retailPrice, wholesalePrice, totalAmount, selectedSupplier.getId(), invoiceNumber, receivedTime);
            }
        } else {
            if (selectedVariationId != null) {
                purchase = new PurchaseItem(1, product, location, Integer.valueOf(quantity), costPrice, basePrice, retailPrice, wholesalePrice, totalAmount, receivedTime, selectedVariationId);
            } else {
                purchase = new PurchaseItem(1, product, location, Integer.valueOf(quantity), costPrice, basePrice, retailPrice, wholesalePrice, totalAmount, receivedTime, "none");
            }
        }
        submitPurchase(purchase);
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void loadVariations(String productId) {
        Local_Db
                .getInstance(context)
                .getProductVariationDao()
                .observeVariations(productId)
                .observe((LifecycleOwner) context, new VariationsObserver(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        // A cancelled or empty product pick finishes this screen. This also holds for a later
        // re-pick started from the product label.
        if (requestCode == productRequestCode) {
            if (resultcode == RESULT_OK) {
                Products product = (Products) data.getSerializableExtra("Product");
                if (product != null) {
                    selectedProduct = product;
                    // Set Product Name On UI
                    char capitalLetter = Character.toUpperCase(product.getName().charAt(0));
                    selectProductText.setText(capitalLetter + product.getName().substring(1));
                    productNameText.setText(capitalLetter + product.getName().substring(1));
                    // Prefills cost and wholesale with the purchase price, and base and retail
                    // with the retail price. A later variation pick from the dialog loadVariations
                    // triggers overwrites these.
                    costField.setText(selectedProduct.getPurchasePrice());
                    basePriceField.setText(selectedProduct.getRetailPrice());
                    retailPriceField.setText(selectedProduct.getRetailPrice());
                    wholesalePriceField.setText(selectedProduct.getPurchasePrice());
                    // Load Product Variations
                    loadVariations(product.getId());
                } else {
                    finish();
                    showToast("You did not select a product!");
                }
            } else {
                finish();
                showToast("You did not select a product!");
            }
        } else if (requestCode == supplierRequestCode) {
            // A cancelled supplier pick keeps any earlier supplier and leaves the toggle switched
            // on.
            if (resultcode == RESULT_OK) {
                Supplier supplier = (Supplier) data.getSerializableExtra("Supplier");
                Log.e("Supplier ", supplier + "");
                if (supplier != null) {
                    selectedSupplier = supplier;
                    supplierText.setVisibility(View.VISIBLE);
                    supplierText.setText(selectedSupplier.getName());
                }
            }
        } else {
            // Any other request code is only logged.
            Log.e("Supplier Results ", resultcode + "");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        this.getSupportActionBar().setTitle("Receive Product Purchase");

        Intent intent = new Intent(context, ProductsActivity.class);
        intent.putExtra("purpose", "ForResult");

        // The product picker opens before the views are bound, with purpose "ForResult"; its
        // result arrives later through onActivityResult.
        startActivityForResult(intent, productRequestCode);

        locationSpinner = findViewById(R.id.sp_location);
        supplierSpinner = findViewById(R.id.sp_supplier);
        productNameText = findViewById(R.id.product_name);
        supplierText = findViewById(R.id.txt_supplier);
        supplierToggle = findViewById(R.id.toggleAddSupplier);

        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        progressDialog.setCancelable(false);

        // Product  Views
        selectProductText = findViewById(R.id.selectProduct);
        selectProductText.setOnClickListener(view -> startActivityForResult(new Intent(context, ProductsActivity.class), productRequestCode));

        costField = findViewById(R.id.edt_cost);
        quantityField = findViewById(R.id.edt_quantity);
        taxField = findViewById(R.id.edt_tax);
        totalField = findViewById(R.id.edt_total);
        saveText = findViewById(R.id.save);
        savePurchaseLayout = findViewById(R.id.savePurchase);
        basePriceField = findViewById(R.id.edt_base_price);
        retailPriceField = findViewById(R.id.edt_retail_price);
        wholesalePriceField = findViewById(R.id.edt_wholesale);
        invoiceNumberField = findViewById(R.id.edt_invoice_number);

        // Tax and total start at "0.0", so the tax check in validateAndConfirm passes unless the
        // user clears the field.
        taxField.setText("0.0");
        totalField.setText("0.0");
        totalField.setEnabled(true);

        costField.addTextChangedListener(new CostTextWatcher(this));
        quantityField.addTextChangedListener(new QuantityTextWatcher(this));

        savePurchaseLayout.setOnClickListener(view -> validateAndConfirm());
        // Setup Locations Spinner Data
        List<String> locationsList = new ArrayList<>();
        // Placeholder at index 0. LocationsObserver appends names after it into this same list,
        // which the adapter below wraps.
        locationsList.add("Select Location ");
        Local_Db
                .getInstance(context)
                .getLocationDao()
                .getAll()
                .observe((LifecycleOwner) context, new LocationsObserver(this, locationsList));

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, locationsList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Set Data To Location Spinner
        locationSpinner.setAdapter(adapter);

        List<String> suppliersList = new ArrayList<>();
        // Same pattern for suppliers: placeholder first, then SuppliersObserver appends names into
        // the list the supplier adapter wraps.
        suppliersList.add("Select a supplier if available");

        Local_Db.getInstance(context)
                .getSupplierDao()
                .getAll()
                .observe((LifecycleOwner) context, new SuppliersObserver(this, suppliersList));

        ArrayAdapter<String> supplierAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, suppliersList);
        supplierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        supplierSpinner.setAdapter(supplierAdapter);

        supplierToggle.setOnCheckedChangeListener(new AddSupplierToggleListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still return the superclass result rather than true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_save) {
            validateAndConfirm();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showPaymentDialog() {
        // The input filter accepts only digits with an optional decimal part and shows the given
        // error text otherwise. SAVE passes the accepted text to PaymentAmountListener, and LATER
        // records "0" without resubmitting.
        new com.yarolegovich.lovelydialog.LovelyTextInputDialog(this, R.style.EditText_Flat_Grey_Small).setTopColorRes(R.color.colorAccent)
                .setTitle("Purchase Payment")
                .setMessage("Enter the amount paid")
                .setHint("0")
                .setInputFilter("No Payment Amount Provided", new PaymentInputValidator(this))
                .setConfirmButton("SAVE", new PaymentAmountListener(this))
                .setNegativeButton("LATER", new NoPaymentClickListener(this))
                .configureEditText(textField -> textField.setInputType(InputType.TYPE_CLASS_NUMBER)) // customize EditText
                .show();
    }
}
