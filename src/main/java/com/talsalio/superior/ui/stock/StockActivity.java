/*
 * Stock screen that checks the saved auth token with the server before loading inventory, then
 * shows the inventory in a searchable, pull-to-refresh list. fetchStock shows a blocking progress
 * dialog and hands it to TokenVerifyCallback. loadStockData starts observing the local stock table
 * once and requests inventory through StockListCallback, and both callbacks receive this activity.
 * A result for request code 105 stores the returned token and loads stock. The menu opens stock
 * taking or stock transfer, or refreshes.
 */
package com.talsalio.superior.ui.stock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Stock;
import com.talsalio.superior.models.VerifyToken;
import com.talsalio.superior.ui.stock.stocktaking.StockTaking;
import com.talsalio.superior.ui.stock.transfer.StockTransferActivity;
import com.talsalio.superior.utils.DialogHelper;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.List;

public class StockActivity extends AppCompatActivity {
StockAdapter stockAdapter;
SwipeRefreshLayout swipeRefresh;
RecyclerView recyclerView;
EditText searchInput;
Context context;
LinearLayout emptyView;
Button retryButton;
private List<Stock> stocks = new ArrayList<>();
/**
 * Set by loadStockData; fetchStock uses its own local dialog instead.
 */
ProgressDialog progressDialog;
/**
 * Stops loadStockData from adding a second database observer when it runs again after a refresh or
 * a returned token.
 */
private boolean stockObserved = false;


    /**
     * A successful result carrying this code is read as a new token in onActivityResult.
     */
    int requestCode = 105;

    /**
     * Sorts the given stock into three counts and logs them at error level, changing no state. A
     * row counts as below reorder only when its total is under the minimum and above 1. A total of
     * 0 or less counts as out of stock, and anything else as in stock. So a total of 1 with a
     * minimum of 5 counts as in stock.
     */
    void logStockCounts(List<Stock> allStock){
        List<Stock> allStockLog =allStock;
        List<Stock> belowReorder =new ArrayList<>();
        List<Stock> outOfStock =new ArrayList<>();
        List<Stock> inStock =new ArrayList<>();
        for (Stock array_element : allStockLog) {
            if (array_element.getTotal() < array_element.getMinimumRequired() && array_element.getTotal()!= 0 && array_element.getTotal() >1) {
                belowReorder.add(array_element);
            } else if (array_element.getTotal() <= 0) {
                outOfStock.add(array_element);
            } else {
                inStock.add(array_element);
            }
        }


       Log.e("My Stock ","In Stock "+inStock.size()+"\n" +
               "Out of stock "+outOfStock.size()+"\n" +
               "Below  Reorder Level "+belowReorder.size());

    }
    @Override
    public void onActivityResult(int requestCode, int outcomeCode, Intent data) {
        // Only a successful result for code 105 is handled. Its data URI, as a string, becomes the
        // stored token, and stock then loads directly without running token verification again.
        if (requestCode == this.requestCode && outcomeCode == RESULT_OK) {
            String results = data.getData().toString();
            Log.e("UnitResults returned ", "onActivityResult: " + results);
            Prefs.setToken(context,results);
            loadStockData();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stocks);
        context = this;
        recyclerView = findViewById(R.id.recyclerView);
        searchInput = findViewById(R.id.search);
        retryButton = findViewById(R.id.btn_retry);
        emptyView = findViewById(R.id.show_no_stock);
        swipeRefresh = findViewById(R.id.pullToRefresh);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Stock");
        // Keeps the keyboard hidden when the screen opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        // Retry, pull-to-refresh and the refresh menu item all go through fetchStock, so each one
        // repeats token verification first.
        retryButton.setOnClickListener(v -> {
            fetchStock();
        });
        // Launches the sectioned stock screen on top right away, while this activity goes on with
        // setup and loading underneath.
        startActivity(new Intent(this,StockSectionedActivity.class));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        LinearLayoutManager linearLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);

        // Each edit in the search box goes to SearchTextWatcher, which is given this activity.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        fetchStock();
        // The guide dialog shows on every onCreate.
        DialogHelper.showDialog(context, "Stock ", getString(R.string.stock_view_guide),Gravity.CENTER);

        // Connectivity is checked only once, after the fetch has been queued, to decide whether
        // the empty view is shown.
        if (!NetworkUtils.isConnected(context)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        swipeRefresh.setOnRefreshListener(() -> {
            fetchStock();
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stock_menu, menu);
        return true;
    }

    /**
     * Menu items handled here return false after acting; home finishes the screen, then falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent intent;
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_stockcount) {
            intent = new Intent(this, StockTaking.class);
            startActivity(intent);
            return false;
        } else if (id == R.id.action_refresh) {
            fetchStock();
            return false;
        } else if (id == R.id.action_stock_transfer) {
            intent = new Intent(this, StockTransferActivity.class);
            startActivity(intent);
            return false;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Shows a non-cancelable progress dialog and sends the saved token to the server for
     * verification. The dialog is passed to TokenVerifyCallback together with this activity. Any
     * exception while building the client or queuing the call is only printed.
     */
    public void fetchStock() {
        // This local dialog hides the progressDialog field, so the dialog here and the one in
        // loadStockData are separate objects.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle("Getting Stock Data");
        progressDialog.setMessage("Loading items in stock.Kindly wait ....");
        progressDialog.show();
        progressDialog.setCancelable(false);

        try {
            SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
            // The token to verify is read from Prefs, the same store that onActivityResult writes
            // to.
            api.verifyAuthToken(new VerifyToken(
                    Prefs.getToken(context))).enqueue(new TokenVerifyCallback(this, progressDialog));

        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    /**
     * The first call adds a database observer tied to this activity; every call makes a new inventory
     * request.
     */
    public void loadStockData() {
        if (!stockObserved) {
            stockObserved = true;
            // The cast needs context to be a LifecycleOwner, which holds because onCreate sets it
            // to this activity. The observation stops when the activity is destroyed.
            Local_Db.getInstance(context).getStockDao().getAllLive().observe((LifecycleOwner) context, new StockListObserver(this));
        }

        //Get authorization token
        TokenProvider tokenProvider = new TokenProvider();
        // Read through TokenProvider here, while fetchStock reads Prefs directly.
        String authToken = tokenProvider.getToken(context);
        try {
            // Each call creates a new dialog and stores it in the field, replacing the earlier
            // reference.
            progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Getting Stock Data");
        } catch (Exception e) { }
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading items in stock.Kindly wait ...");
        progressDialog.show();

        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        api.getInventoryStock(authToken).enqueue(new StockListCallback(this));

    }

}
