/*
 * Screen for picking products to add to one purchase, identified by the purchase_id extra it
 * receives. onCreate finds the views and sets the listeners, then starts three LiveData
 * observations tied to this activity: all products in the local database, this purchase's line
 * items, and purchase records looked up by the purchase id. A chosen product arrives through
 * returnSelectedProduct, which stores the tapped row's size, position and image and opens
 * PurchaseProductFragment. When that sheet asks to close, animateProductToCart slides a copy of
 * the product row towards the target view. The Next button and the items bar both pass the
 * purchase id and running total to the item-detail screen and close this one.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

public class AddPurchaseProductActivity extends AppCompatActivity implements PurchaseProductFragment.BottomModalListener {
    EditText searchInput;
    TextView itemsNo;
    RecyclerView recyclerView;
    ProductsAdapter2 productsAdapter;
    float totalCost = 0;
    /**
     * Set to this activity in onCreate, before any load method runs. The load methods use it both
     * as the database context and, through a cast, as the lifecycle owner.
     */
    Context context;
    String purchaseId;
    LinearLayout itemsLayout;
    LinearLayout noProductsLayout;
    RelativeLayout animationOverlay;
    /**
     * The fields from itemWidth to selectedProduct are filled by returnSelectedProduct and read
     * later by animateProductToCart, so a product must be returned before the animation runs.
     */
    private float itemWidth;
    private float itemHeight;
    private int startX;
    private int startY;
    private View targetView;
    private TextDrawable productImage;
    private TextView itemsCost;
    private Products selectedProduct;
    private Button btnNext;
    private Button btnAddProduct;
    private List<Products> products = new ArrayList<>();
    private ImageButton clearButton;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Observes the local database records for the given string.
     *
     * @param searchString The string that is looked up.
     */
    private void searchProducts(String searchString) {
        // Each call adds a new observer bound to this activity's lifecycle, so every later
        // database change for the search string calls NewPurchaseObserver again until the activity
        // is destroyed.
        Local_Db.getInstance(context)
                .getPurchaseDao()
                .observePurchase(searchString)
                .observe(this, new NewPurchaseObserver(this));
    }

    /**
     * Loads all products
     */
    private void loadProducts() {
        noProductsLayout.setVisibility(View.GONE);
        // The cast to LifecycleOwner succeeds because context is this activity.
        Local_Db
                .getInstance(context)
                .getProductDao()
                .observeAllProducts()
                .observe((LifecycleOwner) context, new ProductListObserver(this));
    }

    /**
     * Hide keyboard.
     */
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Check search input if empty.
     */
    final void checkSearchInput() {
        // Because of trim, input made only of spaces also counts as empty. The method only warns
        // and does not stop the caller.
        if (searchInput.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please fill search input", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Open purchase item detail.
     */

    private void openPurchaseItemDetail() {
        Intent itemDetail = new Intent(context, PurchaseItemDetailActivity.class);
        // Joining the float with "" turns it into text, so an untouched total is sent as "0.0".
        itemDetail.putExtra("total_items_cost", totalCost + "");
        itemDetail.putExtra("purchase_id", purchaseId);
        itemDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(itemDetail);
        // Finishing after the start means back from the detail screen does not return here.
        finish();
    }

    @Override
    public void returnSelectedProduct(
            Products selectedProduct,
            float itemWidth,
            float itemHeight,
            int startX,
            int startY,
            TextDrawable image,
            Context context) {

        // The result is set on every call, even when selectedProduct is null, so a caller waiting
        // for a result receives RESULT_OK with whatever product was passed.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Product", selectedProduct);
        setResult(Activity.RESULT_OK, returnIntent);
        Log.e("Product Result", "returnSelectedProduct: " + selectedProduct);

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.startX = startX;
        this.startY = startY;
        this.productImage = image;
        // A null product shows a toast instead of the sheet and keeps the earlier selectedProduct.
        // The size and position fields above are overwritten in both cases.
        if (selectedProduct != null) {
            PurchaseProductFragment payFragment = PurchaseProductFragment.newInstance(selectedProduct, context, purchaseId);
            payFragment.show(getSupportFragmentManager(), "salesmodal");
            this.selectedProduct = selectedProduct;
        } else {
            Toast.makeText(context, "Kindly select product ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismissRequested() {
        // The animation runs only when the sheet asks to close, and it uses the values stored by
        // the last returnSelectedProduct.
        animateProductToCart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_purchase_product);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        purchaseId = getIntent().getStringExtra("purchase_id");
        context = this;

        productsAdapter = new ProductsAdapter2(products, this, context, "ForResult");

        searchInput = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.bt_clear);
        recyclerView = findViewById(R.id.recyclerView);
        itemsCost = findViewById(R.id.items_cost);
        itemsNo = findViewById(R.id.items_no);
        itemsLayout = findViewById(R.id.lyt_items_add);
        animationOverlay = findViewById(R.id.animation_overlay);
        targetView = findViewById(R.id.targetview_y0);
        itemsLayout.setVisibility(View.GONE);
        btnNext = findViewById(R.id.btn_next);
        btnAddProduct = findViewById(R.id.add_product);
        noProductsLayout = findViewById(R.id.no_products);

        btnNext.setOnClickListener(v -> openPurchaseItemDetail());

        ((LinearLayout) findViewById(R.id.lyt_items_add)).setOnClickListener(v -> openPurchaseItemDetail());

        btnAddProduct.setOnClickListener(v -> startActivity(new Intent(this, ProductsActivity.class)));
        // on clear button click
        clearButton.setOnClickListener(new ClearSearchListener(this));

        searchInput.setOnEditorActionListener(new AddProductEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // on add button click
        ((ImageButton) findViewById(R.id.bt_add)).setOnClickListener(new NewProductClickListener(this));
        // Keeps the keyboard closed when the screen opens, even though the search field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Observing starts only after every view field is assigned. LiveData delivers to these
        // observers only once the activity is at least started, so the first values arrive after
        // onCreate returns.
        loadProducts();
        loadPurchaseItems();
        // The purchase id itself is used as the search string.
        searchProducts(purchaseId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes the screen. The call still falls through to super, whose
        // return value is passed on.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void animateProductToCart() {
        // getLocationInWindow fills the array as x then y. Only index 1, the target's y in the
        // window, is used as the animation end point.
        final int[] targetPosition = new int[2];

        targetView.getLocationInWindow(targetPosition);
        // The view is inflated with no parent, so the XML root's layout params are not applied. It
        // is added to the overlay a few lines later.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.product_item, null);
        itemView.setMinimumHeight((int) itemWidth);
        itemView.setMinimumWidth((int) itemHeight);
        // The int -1 is all bits set as ARGB, which is opaque white.
        itemView.setBackgroundColor(-1);

        ImageView itemImage = itemView.findViewById(R.id.image);
        TextView itemDescription = itemView.findViewById(R.id.name);
        TextView cost = itemView.findViewById(R.id.retail_price);

        // selectedProduct must be non-null here. It is assigned only when returnSelectedProduct
        // receives a product.
        cost.setText(selectedProduct.getRetailPrice());
        itemDescription.setText(selectedProduct.getName());
        itemImage.setImageDrawable(productImage);
        animationOverlay.addView(itemView);

        // Only translationY is animated: the copy starts at the stored startY and moves to the
        // target's window y in 400 ms, easing in and out.
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(itemView, "translationY", startY, (float) targetPosition[1]);
        translateYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateYAnimator.setDuration(400);
        translateYAnimator.addListener(new RemoveViewsAnimatorListener(this));

        translateYAnimator.start();
    }

    /**
     * Observes the line items of this purchase. ItemParticularsObserver receives this activity and
     * is called again on every change to those rows.
     */
    public void loadPurchaseItems() {
        Local_Db
                .getInstance(context)
                .getPurchaseItemDao()
                .getPurchaseItemsLiveData(purchaseId)
                .observe((LifecycleOwner) context, new ItemParticularsObserver(this));
    }
}
