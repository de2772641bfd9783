/*
 * Screen for entering a new product. Pickers for item group, category and unit return their choice
 * through onActivityResult, which fills the form and stores the chosen ids in fields. saveProduct
 * checks the form and builds a Product from those fields and the hasCategory and hasItemGroup
 * flags. It hands the Product to postProduct, which turns it into a BasicProduct and sends it
 * through saveBasicProduct; AddProductSaveCallback handles the reply. onCreate starts
 * NewBasicProductActivity and calls finish() before the rest of its setup, and that setup still
 * runs because finish() does not end the method.
 */
package com.talsalio.superior.ui.products;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.models.GroupsResults;
import com.talsalio.superior.models.Product;
import com.talsalio.superior.models.UnitResults;
import com.talsalio.superior.ui.other.LoginGuard;
import com.talsalio.superior.ui.products.category.ProductCategory;
import com.talsalio.superior.ui.products.itemgroup.ItemGroup;
import com.talsalio.superior.ui.products.units.ItemUnits;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager3;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddProduct extends AppCompatActivity {
    /**
     * saveProduct shows this dialog as non-cancelable while a save is sent; this class only
     * creates and shows it.
     */
    ProgressDialog progressDialog;
    private EditText purchasePriceInput, retailPriceInput, wholesalePriceInput, minRequiredInput, initialStockInput;
    private LinearLayout saveButton;
    private ImageView addGroupButton;
    /**
     * onActivityResult searches these lists to turn an item group's category and unit ids into
     * names; a name is found only if the list holds an entry with that id.
     */
    private List<Categories> categories = new ArrayList<>();
    private List<UnitResults> units = new ArrayList<>();
    private List<GroupsResults> itemGroups = new ArrayList<>();
    /**
     * categoryId stays null until the category picker returns one, and saveProduct sends it only
     * when hasCategory is true.
     */
    private String userToken, categoryId;
    private TextView categoryView, unitView, itemGroupView;
    /**
     * 105 is the request code of the generic picker handled first in onActivityResult; unitId and
     * itemGroupId stay 0 until a unit or item group is picked.
     */
    private int pickerRequestCode = 105, unitId, itemGroupId;
    /**
     * saveProduct reads these two flags to choose among four Product shapes; both start false.
     */
    boolean hasCategory = false;
    boolean hasItemGroup = false;
    Context context;
    EditText nameInput;

    /**
     * Builds a new API client on each call and sends the product with the stored token and the
     * version string "v1". The call is asynchronous, so this returns at once and
     * AddProductSaveCallback gets the outcome along with this activity.
     */
    public void saveBasicProduct(BasicProduct product){
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        Call<BasicProduct> call = api.saveProduct(new TokenProvider().getToken(context),product,"v1");
        call.enqueue(new AddProductSaveCallback(this));
    }


    /**
     * The name, purchase price and unit id of product, and the retail and wholesale prices of the
     * form, are forwarded under a newly generated id. The other fields of product are not sent.
     */
    public void postProduct(final Product product) {
        Log.e("Product ", "postProduct: " + product);
        IdGenerator idGenerator = new IdGenerator();
        saveBasicProduct(new BasicProduct(idGenerator.generateUniqueId(1),product.getName(),product.getPurchasePrice(),retailPriceInput.getText().toString(),wholesalePriceInput.getText().toString(),product.getUnitId()));
    }


    /**
     * Info dialog in the app's item colour with an info icon; its not-show-again box starts
     * checked.
     */
    private void showInfoDialog(String title, String message) {
        LovelyInfoDialog dialog = new LovelyInfoDialog(context);
        dialog.setTopColorRes(R.color.colorItem);
        dialog.setIcon(R.drawable.ic_info_black_24dp);
        dialog.setNotShowAgainOptionChecked(true);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
    }

    void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on the pickers' request codes: 105 is the generic picker, 200 the item group, 205
     * the unit and 210 the category. Any other code, or a result other than RESULT_OK, changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == pickerRequestCode) {
            if (resultCode == RESULT_OK) {
                // data and its URI must be non-null here or this line throws; the URI's text is
                // the key the switch tests.
                String key = data.getData().toString();
                // Every key except "ItemGroup" is stored through Prefs.setToken; "ItemGroup"
                // reaches an empty case and is ignored.
                switch (key) {
                    default:
                        Log.e("UnitResults returned ", "onActivityResult: " + key);
                        Prefs.setToken(context, key);
                        break;
                    case "ItemGroup":

                        break;
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // The item group's prices and minimum are copied straight into the form, replacing
                // whatever the user typed there.
                GroupsResults group = data.getParcelableExtra("ItemGroup");
                if (group != null) {
                    itemGroupView.setText(group.getName());
                    itemGroupId = group.getId();
                    purchasePriceInput.setText(group.getPurchasePrice());
                    retailPriceInput.setText(group.getRetailPrice());
                    wholesalePriceInput.setText(group.getWholesalePrice());
                    minRequiredInput.setText(group.getMinimumRequired());
                    // Linear search of the category list that runs only when the group has a
                    // category id; if several entries share that id, the last match's name is the
                    // one left shown.
                    if(group.getCategoryId() != null)
                    for (int i = 0; i< categories.size();i++){
                        if (group.getCategoryId().equals(categories.get(i).getId())){
                            Log.e("Category Name", "hhhhh");
                            categoryView.setText("Name............"+categories.get(i).getName());
                            Log.e("Category Name", "onActivityResult: "+categories.get(i).getName());
                        }
                    }
                    if (group.getUnitId() != null){
                        for (int a = 0;a<units.size();a++){
                            // The group's unit id is a string, parsed so it can be compared with
                            // the numeric unit ids; "4" matches the unit whose id is 4, and a
                            // non-numeric value throws NumberFormatException.
                            if (Integer.parseInt(group.getUnitId()) == units.get(a).getId()){
                                unitView.setText(units.get(a).getUnit());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 205) {
            if (resultCode == RESULT_OK) {
                UnitResults unit = data.getParcelableExtra("ItemUnit");
                if (unit != null) {
                    unitView.setText(unit.getUnit());
                    // saveProduct passes this id into the Product it builds.
                    unitId = unit.getId();
                    Log.e("Unit Id", "onActivityResult: "+unitId );
                }
            }
        } else if (requestCode == 210) {
            if (resultCode == RESULT_OK) {
                Categories category = data.getParcelableExtra("ItemCategory");
                if (category != null) {
                    categoryView.setText(category.getName());
                    categoryId = category.getId();
                }
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // Assumes the theme supplies an action bar; getSupportActionBar returns null otherwise,
        // and this line would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        // The token is read once here and saveProduct passes this cached value to LoginGuard,
        // while saveBasicProduct reads the token again for each request.
        userToken = new TokenProvider().getToken(context);
        getSupportActionBar().setTitle("Add New Product");
        progressDialog = new ProgressDialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        // finish() only schedules the close, so execution continues through all the view setup
        // below.
        startActivity(new Intent(this,NewBasicProductActivity.class));
        finish();
        LoginGuard.requireLogin(userToken, this);
        nameInput = findViewById(R.id.name);
        addGroupButton = findViewById(R.id.add_group);
        saveButton = findViewById(R.id.saveProduct);
        purchasePriceInput = findViewById(R.id.purchase_price);
        retailPriceInput = findViewById(R.id.retail_price);
        wholesalePriceInput = findViewById(R.id.wholesale_price);
        minRequiredInput = findViewById(R.id.min_required);
        initialStockInput = findViewById(R.id.initial_stock);
        itemGroupView = findViewById(R.id.selectItemGroup);
        categoryView = findViewById(R.id.selectCategory);
        unitView = findViewById(R.id.selectUnits);
        // Each picker starts for a result under its own request code, and onActivityResult matches
        // on that code.
        itemGroupView.setOnClickListener(v -> startActivityForResult(new Intent(context, ItemGroup.class), 200));
        categoryView.setOnClickListener(v -> startActivityForResult(new Intent(context, ProductCategory.class), 210));
        unitView.setOnClickListener(v -> startActivityForResult(new Intent(context, ItemUnits.class), 205));
       saveButton.setOnClickListener(new AddProductClickListener(this));

        //add Group
        addGroupButton.setOnClickListener(new OpenItemGroupClickListener(this));
        //Product Information
        ImageView productInfo = findViewById(R.id.info);
        productInfo.setOnClickListener(v -> showInfoDialog("Add Item Info",
                "This enable you to add your item." +
                        "You must Kindly provide the following:\n1.Product Name" +
                        "\n2.Purchase Item(Its Buying price - help in profit calculation)" +
                        "\n3.Retail Price\n" +
                        "4.Wholesale Price"
        ));

        LinearLayout catLyt = findViewById(R.id.lytCategory);
        LinearLayout igLyt = findViewById(R.id.lytItemGroup);

        Switch toggleCategory = findViewById(R.id.toggleCategory);
        Switch toggleItemGroup = findViewById(R.id.toggleItemGroup);
        toggleCategory.setOnCheckedChangeListener(new CategoryToggleListener(this, catLyt, toggleCategory));
        toggleItemGroup.setOnCheckedChangeListener(new ItemGroupToggleListener(this, igLyt, toggleItemGroup));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, yet the item is still passed on to the superclass and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a sync only when the device is online, with an executor that runs each task on a new
     * thread. The screen finishes in both cases, right after the snackbar or toast is shown.
     */
    public void synchronizeData() {
        if (NetworkUtils.isOnline(context)) {
            SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
            SyncManager3.init(api,
                    r -> new Thread(r).start(), context).startSync();
            Snackbar.make(findViewById(android.R.id.content),
                    "Synchronizing data ...",
                    Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "No Internet Connections", Toast.LENGTH_SHORT).show();
        }

        finish();
    }

    public void saveProduct(){
        LoginGuard.requireLogin(userToken, AddProduct.this);
        // Fields are checked in the order name, purchase price, retail price, unit; only the first
        // gap is flagged and nothing is sent.
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError("Provide Product Name");
        } else if (purchasePriceInput.getText().toString().isEmpty()) {
            purchasePriceInput.setError("Provide Buying Price");
        } else if (retailPriceInput.getText().toString().isEmpty()) {
            retailPriceInput.setError("Provide retail price");
        } else if (unitView.getText().toString().contains("Select")) {
            showToast("Select Item Unit");
        } else {
            int minRequired = 0, initialStock = 0;
            if (minRequiredInput.getText().toString().isEmpty()) {
                minRequired = 0;
            } else {
                // The minimum accepts decimals and is rounded, so "2.6" becomes 3 and "2.4"
                // becomes 2; a non-numeric entry throws NumberFormatException.
                minRequired = Math.round(Float.parseFloat(minRequiredInput.getText().toString()));
            }
            if (initialStockInput.getText().toString().isEmpty()) {
                initialStock = 0;
            } else {
                // Initial stock must be a whole number; "2.5" throws NumberFormatException here.
                initialStock = Integer.parseInt(initialStockInput.getText().toString());
            }

            progressDialog.setMessage("Saving " + nameInput.getText().toString());
            progressDialog.setCancelable(false);
            progressDialog.show();
            Product product = null;
            String wholesalePrice = "";

            // An empty wholesale price is sent as "0.01".
            if (wholesalePriceInput.getText().toString().isEmpty()) {
                wholesalePrice = "0.01";
            } else {
                wholesalePrice = "" + wholesalePriceInput.getText().toString();
            }
            // Four shapes: with neither flag, no category or group; with category only, categoryId
            // is added; with both, categoryId and itemGroupId are added; with item group only (the
            // final else), itemGroupId is added without a category.
            if (hasCategory == false && hasItemGroup == false) {
                product = new Product("P",
                        nameInput.getText().toString(), //INPUT
                        purchasePriceInput.getText().toString(), unitId,//Input
                        retailPriceInput.getText().toString(),//Input
                        wholesalePrice,//Input
                        "" + minRequired,//Input
                        "" + initialStock//Input
                );
                postProduct(product);
            } else if (hasCategory && !hasItemGroup) {
                product = new Product("P",
                        nameInput.getText().toString(), //INPUT
                        categoryId,//Input
                        purchasePriceInput.getText().toString(), unitId,//Input
                        retailPriceInput.getText().toString(),//Input
                        wholesalePrice,//Input
                        "" + minRequired,//Input
                        "" + initialStock//Input
                );
                postProduct(product);
            } else if (hasCategory && hasItemGroup) {
                product = new Product("P",
                        nameInput.getText().toString(), //INPUT
                        categoryId,//Input
                        purchasePriceInput.getText().toString(), unitId,//Input
                        retailPriceInput.getText().toString(),//Input
                        wholesalePrice,//Input
                        "" + minRequired,//Input
                        "" + initialStock, String.valueOf(itemGroupId)//Input
                );
                postProduct(product);


            } else {
                product = new Product("P",
                        nameInput.getText().toString(), //INPUT
                        purchasePriceInput.getText().toString(), unitId,//Input
                        retailPriceInput.getText().toString(),//Input
                        wholesalePrice,//Input
                        "" + minRequired,//Input
                        "" + initialStock, String.valueOf(itemGroupId)//Input
                );
                postProduct(product);
            }
        }
    }

}
