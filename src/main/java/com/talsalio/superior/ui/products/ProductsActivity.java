/*
 * Screen that lists products from the local database, either to browse them or to pick one.
 * onCreate wires the views and handlers, sets the static purpose from the launch and calls
 * loadProducts. The database observer registered there then rebuilds the adapter on each change.
 * In pick mode returnSelectedProduct sends the chosen product back and finishes. Sync runs through
 * SyncManager, its subscription is kept in disposables, and those are disposed when the screen is
 * destroyed.
 */
package com.talsalio.superior.ui.products;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ProductsActivity extends AppCompatActivity {

    /**
     * Replaced by ProductListObserver on every database emission, which also attaches the new
     * adapter to the list.
     */
    ProductsAdapter adapter;
    Context context;
    /**
     * Backs only the first adapter built in onCreate; ProductListObserver builds its adapters over
     * the emitted lists instead.
     */
    List<Products> products = new ArrayList<>();
    RecyclerView recyclerView;
    View no_product;
    Button sync;
    /**
     * Set by each launch in onCreate. Static, because the adapters built by ProductListObserver
     * read it.
     */
    static String purpose = "ForResult";
    TextView searchTV;
    private ImageButton clear;
    TextView txtMessage;
    Button add;
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Hides the empty view until the first emission decides what to show. The observer is
     * registered with this screen as lifecycle owner, because context is the activity itself.
     */
    private void loadProducts() {
        no_product.setVisibility(View.GONE);
        Local_Db db = Local_Db.getInstance(context);
        db.getProductDao().observeAllProducts().observe((LifecycleOwner) context, new ProductListObserver(this));

    }


    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the product back under the "Product" extra with RESULT_OK and closes the screen;
     * putExtra accepts Products only because it matches one of the Intent overloads.
     */
    public void returnSelectedProduct(Products product) {
        Intent result = new Intent();
        result.putExtra("Product", product);
        setResult(Activity.RESULT_OK, result);
        Log.e("Product Result", "returnSelectedProduct: " + product);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_products);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // Keeps the soft keyboard hidden when the screen opens, even though the search field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // context must be set before anything below uses it, including the adapter, the click
        // handlers and loadProducts.
        context = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        final Bundle bundle = getIntent().getExtras();

        // Purpose rules: a "purpose" extra wins; otherwise a launch for a result picks a product
        // ("ForResult") and a plain launch browses ("none", rows open the details). Picking shows
        // "Select Product", browsing "My Products".
        if (bundle != null && bundle.getString("purpose") != null) {
            purpose = bundle.getString("purpose");
        } else {
            purpose = getCallingActivity() != null ? "ForResult" : "none";
        }
        getSupportActionBar().setTitle(purpose.equals("none") ? "My Products" : "Select Product");

        recyclerView = findViewById(R.id.recyclerView);
        no_product = findViewById(R.id.show_no_product);

        // This adapter is not attached to the list here; ProductListObserver attaches its own.
        adapter = new ProductsAdapter(products, ProductsActivity.this, context, purpose);
        searchTV = findViewById(R.id.et_search);
        clear = findViewById(R.id.bt_clear);
        txtMessage = findViewById(R.id.txtmessage);
        sync = findViewById(R.id.btn_sync);

        add = findViewById(R.id.btn_add_item);
        add.setOnClickListener(v -> {
                    context.startActivity(new Intent(this, AddProduct.class));
                }
        );
        clear.setOnClickListener(new ClearSearchListener(this));

        // ProductsSyncObserver adds its subscription to disposables, so onDestroy ends it.
        sync.setOnClickListener(v -> {
            if (NetworkUtils.isConnected(context)) {
                showToast("Synchronizing.Kindly wait...");
                SyncManager.getInstance(context).observeStatus().subscribe(new ProductsSyncObserver(this));

            } else {
                Toast.makeText(context, "You have no Internet Connnection.Kindly Connect and Try Again ", Toast.LENGTH_LONG).show();
            }
        });
        searchTV.addTextChangedListener(new ProductSearchTextWatcher(this));
        // Called last, after every view the observer touches has been found.
        loadProducts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.additem, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Home finishes and then still falls through to super; the add item starts AddProduct and
        // returns false without calling super.
        if (id == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_additem) {
            startActivity(new Intent(this, AddProduct.class));
            return false;
        }

        return super.onOptionsItemSelected(item);
    }
}
