/*
 * Activity that lists item categories from the local database, adds new ones through a server call
 * and returns a tapped category to its caller. onCreate wires the views and buttons, then
 * loadCategories observes the category DAO so that CategoriesObserver rebuilds the adapter on each
 * change. Adding runs showAddDialog, then SaveCategoryClickListener, then AddCategoryCallback,
 * which reach back into the package-private nameInput, addDialog and progressDialog fields. After
 * a successful save, SyncObserver reloads the list. returnResult ends the activity with RESULT_OK
 * and the chosen category.
 */
package com.talsalio.superior.ui.products.category;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.lovelydialog.LovelyCustomDialog;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.utils.DialogHelper;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager;
import com.talsalio.superior.utils.SyncManager3;

import java.util.ArrayList;
import java.util.List;

public class ProductCategory extends AppCompatActivity {
    RecyclerView recyclerView;
    CategoryAdapter adapter;
    ProgressBar progressBar;
    LinearLayout emptyView;
    private Button addButton;
    private Button syncButton;
    Context context;
    /**
     * Set each time showAddDialog runs and stays null until then, yet the save callbacks dismiss
     * it.
     */
    Dialog addDialog;
    /**
     * Field inside the current add dialog, replaced with each new dialog; the save path and its
     * callback read the category name from it.
     */
    EditText nameInput;
    private EditText searchInput;
    ProgressDialog progressDialog;
    private int requestCode = 105;
    /**
     * Starts empty, so the adapter built in onCreate shows no rows until the database emits.
     */
    private List<Categories> categories = new ArrayList<>();

    private void showAddDialog() {
        LovelyCustomDialog dialog = new LovelyCustomDialog(context);
        dialog.setView(R.layout.add_new_product_category);
        dialog.setTopColorRes(R.color.colorPrimaryDark);
        dialog.setTitle("Add a New Item Category");
        dialog.setCancelable(true);
        dialog.setListener(R.id.add, new SaveCategoryClickListener(this));
        // show() returns the Dialog, which is kept so callbacks can dismiss it later.
        addDialog = dialog.show();
        nameInput = addDialog.findViewById(R.id.name);
    }

    final void loadCategories() {
        // Clears any empty state from an earlier load, because CategoriesObserver only ever shows
        // the view and never hides it.
        emptyView.setVisibility(View.GONE);
        // The LifecycleOwner cast works because context is this activity, set in onCreate, so
        // observation ends when the activity is destroyed.
        Local_Db.getInstance(context).getCategoryDao().observeCategories()
                .observe((LifecycleOwner) context, new CategoriesObserver(ProductCategory.this));
    }

    public void returnResult(Categories category) {
        Intent intent = new Intent();
        // The category goes into the result under the key "ItemCategory", which the caller reads.
        intent.putExtra("ItemCategory", category);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the keyboard hidden on entry even though a search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must be set before the adapter and loadCategories below use it.
        context = this;
        getSupportActionBar().setTitle("Item Categories");
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_bar);
        emptyView = findViewById(R.id.show_no_item);
        searchInput = findViewById(R.id.search);
        progressDialog = new ProgressDialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        addButton = findViewById(R.id.btn_add_item);
        syncButton = findViewById(R.id.btn_sync);
        addButton.setOnClickListener(v -> showAddDialog());
        // Starts a fetch thread on the shared SyncManager instance; the sync result is not
        // observed here.
        syncButton.setOnClickListener(v -> SyncManager.getInstance(context).startFetchThread());
        // onCreate runs once per activity instance, so each orientation of divider is added once.
        recyclerView.addItemDecoration(new DividerItemDecoration(ProductCategory.this, DividerItemDecoration.HORIZONTAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(ProductCategory.this, DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ProductCategory.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(ProductCategory.this));
        // The observer replaces this adapter (the one the search filters) with a fresh one on every
        // database change.
        adapter = new CategoryAdapter(categories, context, ProductCategory.this);
        searchInput.addTextChangedListener(new SearchTextWatcher(ProductCategory.this));
        DialogHelper.showDialog(context, "Items Category", getString(R.string.category_guide_text), 12);
        loadCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.additem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_additem) {
            showAddDialog();
            // Returns false once the dialog is open, skipping the superclass handling.
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    public void syncCategories() {
        // Offline, only a toast appears; either way the activity finishes afterwards.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // SyncManager3 gets an API instance and an executor that starts each task on a new
            // Thread.
            SyncManager3 manager3= SyncManager3.init(RetrofitProvider.getClient(context).create(SuperiorApi.class),
                    runnable -> new Thread(runnable).start(), context);
            manager3.startSync();
            showSnackbar("Synchronizing data ...");
        } else {
            Toast.makeText(context, "No Internet Connections", Toast.LENGTH_SHORT).show();
        }

        finish();
    }

}
