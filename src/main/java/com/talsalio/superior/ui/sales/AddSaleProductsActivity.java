/*
 * Screen for adding products to one receipt. Products come from the local database through
 * LiveData, and ProductsListObserver rebuilds the list on each emission. Picking a row calls
 * onProductSelected, which records the row's size, position and image and opens
 * ProductSaleFragment as a bottom modal. When the modal reports back, flyItemToCart animates a
 * copy of that row toward the cart bar. ReceiptItemsObserver watches the receipt's lines to keep
 * totalCost, the cost text and the item count current. The Next button or the items bar then opens
 * ReceiptDetailsActivity with the total and receipt number and closes this screen.
 */
package com.talsalio.superior.ui.sales;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.products.ProductsActivity;
import com.talsalio.superior.ui.products.ProductsAdapter2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AddSaleProductsActivity extends AppCompatActivity implements ProductSaleFragment.BottomModalInteractionListener {

    EditText searchInput;
    RecyclerView productList;
    LinearLayout noProductsLayout;
    /**
     * Starts empty and feeds only the first adapter; ProductsListObserver later installs adapters
     * over the lists the database emits.
     */
    private List<Products> products = new ArrayList<>();
    ProductsAdapter2 productAdapter;
    Context context;
    /**
     * This field and the geometry fields below are written by onProductSelected and read by
     * flyItemToCart, so a selection must come before any fly animation.
     */
    private TextDrawable selectedImage;
    private View targetView;
    private float itemMinHeight;
    private int rowIndex;
    private String receiptNo;
    TextView itemsCostView;
    TextView itemsCountView;
    LinearLayout itemsLayout;
    RelativeLayout animationOverlay;
    private Products selectedProduct;
    private int startY;
    private float itemMinWidth;
    /**
     * Written by ReceiptItemsObserver whenever the receipt's lines change, and sent on as a string
     * extra by goToReceiptDetails.
     */
    float totalCost = 0;
    private Button btnNext;
    private ImageButton clearButton;
    private Button btnAddProduct;
    /**
     * Disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Hides the empty view before observing; ProductsListObserver shows it again if the emitted
     * list is empty. The cast to LifecycleOwner holds because onCreate sets context to this
     * activity before calling here.
     */
    private void observeProducts() {
        noProductsLayout.setVisibility(View.GONE);
        Local_Db.getInstance(context).getProductDao().observeAllProducts()
                .observe((LifecycleOwner) context, new ProductsListObserver(this));
    }


    /**
     * With no focused view there is no window token to use, so nothing is hidden.
     */
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The term is trimmed, so input made only of spaces counts as empty and triggers the toast.
     * Non-empty input produces no action here.
     */
    final void checkSearchInput() {
        String searchTerm = searchInput.getText().toString().trim();
        if (searchTerm.equals("")) {
            Toast.makeText(this, "Please fill search input", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * totalCost is sent as text, so 150.0 becomes "150.0". finish() closes this screen so that
     * back from the details screen does not return here.
     */
    private void goToReceiptDetails() {

        Intent intent = new Intent(context, ReceiptDetailsActivity.class);
        intent.putExtra("total_item_cost", totalCost + "");
        intent.putExtra("receipt_no", receiptNo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The result intent and the geometry fields are set before the null check, so they change even
     * when no product is given. Only a non-null product opens the modal, which receives the
     * product, the passed context and the receipt number, and only then is it remembered as
     * selectedProduct.
     */
    public void onProductSelected(Products product, float itemMinHeight,
                                  float itemMinWidth, int rowIndex,
                                  int y, TextDrawable imgd ,Context context) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Product", product);
        setResult(android.app.Activity.RESULT_OK, returnIntent);
        Log.e("Product Result", "returnSelectedProduct: " + product);
        this.itemMinHeight = itemMinHeight;
        this.itemMinWidth = itemMinWidth;
        this.rowIndex = rowIndex;
        this.startY = y;
        this.selectedImage = imgd;
        if (product != null) {
            ProductSaleFragment productSaleModal = ProductSaleFragment.newInstance(product,context,receiptNo);
            productSaleModal.show(getSupportFragmentManager(), "salesmodal");
            selectedProduct = product;
        } else {
            Toast.makeText(context, "Kindly select product ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The bottom modal calls this when the user acts on it, and that starts the fly-to-cart
     * animation for the last selected product.
     */
    @Override
    public void onBottomModalInteraction() {
        flyItemToCart();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sale_products);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // Must be set before the adapter, observeProducts and loadReceiptItems run, because they
        // all use context.
        context = this;

        // getStringExtra returns null when the launching intent has no "receipt_no" extra.
        receiptNo = getIntent().getStringExtra("receipt_no");

        productAdapter = new ProductsAdapter2(products, this, context, "ForResult");

        searchInput = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.bt_clear);

        productList = findViewById(R.id.recyclerView);
        itemsCostView = findViewById(R.id.items_cost);
        itemsCountView = findViewById(R.id.items_no);
        itemsLayout = findViewById(R.id.lyt_items_add);

        animationOverlay = findViewById(R.id.animation_overlay);
        targetView = findViewById(R.id.targetview_y0);

        // Stays hidden until ReceiptItemsObserver receives a non-empty list of lines.
        itemsLayout.setVisibility(View.GONE);

        btnNext = findViewById(R.id.btn_next);
        btnAddProduct = findViewById(R.id.add_product);
        noProductsLayout = findViewById(R.id.no_products);

        btnNext.setOnClickListener(v -> {
            goToReceiptDetails();
        });

        // Same view id as itemsLayout, so this click listener is attached to that same bar.
        LinearLayout itemsAdded = findViewById(R.id.lyt_items_add);
        itemsAdded.setOnClickListener(v -> goToReceiptDetails());

        btnAddProduct.setOnClickListener(v -> startActivity(new Intent(this, ProductsActivity.class)));

        clearButton.setOnClickListener(new ClearSearchClickListener(this));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Both observers are registered on every creation and follow this activity's lifecycle.
        observeProducts();

        loadReceiptItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * getLocationInWindow fills [x, y], and only y is used as the end point. The inflated row copy
     * is sized to the selected row, filled with the selected product's name, price and image, and
     * added to the overlay. It then slides along translationY from startY to the target's y over
     * 400 ms with ease-in and ease-out. AnimationEndCleaner empties the overlay when the slide
     * ends. selectedProduct must be non-null here.
     */
    public void flyItemToCart() {
        int[] targetVieLoc = new int[2];
        targetView.getLocationInWindow(targetVieLoc);

        int viewY = targetVieLoc[1];

        View positiveView = LayoutInflater.from(context)
                .inflate(R.layout.product_item, null);

        positiveView.setMinimumHeight((int) itemMinHeight);
        positiveView.setMinimumWidth((int) itemMinWidth);
        positiveView.setBackgroundColor(Color.WHITE);

        ImageView imageView = positiveView.findViewById(R.id.image);
        TextView textView = positiveView.findViewById(R.id.name);
        TextView costView = positiveView.findViewById(R.id.retail_price);
        costView.setText(selectedProduct.getRetailPrice());
        textView.setText(selectedProduct.getName());
        imageView.setImageDrawable(selectedImage);

        animationOverlay.addView(positiveView);

        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(positiveView, "translationY", startY, viewY);
        translationAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        translationAnim.setDuration(400);
        translationAnim.addListener(new AnimationEndCleaner(this));
        translationAnim.start();

    }

    /**
     * Observes only the lines whose receipt number matches receiptNo; each change reaches
     * ReceiptItemsObserver.
     */
    public void loadReceiptItems() {
        Local_Db.getInstance(context).getReceiptParticularDao().observeParticulars(receiptNo).observe((LifecycleOwner) context, new ReceiptItemsObserver(this));

    }

}
