/*
 * Shows the signed-in user's sales fetched from the server. Every refresh path (the first load,
 * pull-to-refresh, the retry button, the refresh menu item and SalesScrollListener) runs
 * refreshSales, which calls fetchSales. fetchSales resets the view states and enqueues a Retrofit
 * call that carries the stored token. SalesFetchCallback then fills the adapter and calls
 * showSummary, or shows the empty, error or finishing state. The paging fields are shared with
 * SalesScrollListener, which reads loading, lastPage and totalPages and advances currentPage.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.ItemsSoldFromServer;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.models.SalesResults;
import com.talsalio.superior.ui.sales.filteredSales.FilteredSalesActivity;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AllSalesActivity extends AppCompatActivity {


    /**
     * Read by SalesScrollListener.isLoading and set true in its loadMore.
     */
    boolean loading = false;
    boolean lastPage = false;
    /**
     * Returned by SalesScrollListener as its visible threshold, and appears in the response log.
     */
    int totalPages = 20;
    /**
     * Incremented by SalesScrollListener.loadMore and logged by the callback; fetchSales does not
     * send it.
     */
    int currentPage = 1;
    RecyclerView salesList;
    ProgressBar progressBar;
    LinearLayout errorLayout;
    TextView emptyMessageView;
    TextView totalSalesView;
    TextView noSalesView;
    LinearLayout summaryLayout;
    SwipeRefreshLayout swipeRefresh;
    LinearLayoutManager layoutManager;
    SalesResultsAdapter salesAdapter;
    TextView titleView;

    // Let the fetch callback reach the private helpers below
    static void showToastIn(AllSalesActivity activity, String message) {
        activity.showToast(message);
    }

    static void showSummaryIn(AllSalesActivity activity, List<SalesResult> sales) {
        activity.showSummary(sales);
    }

    /**
     * Adds units times price for every product of every sale. A price containing "None" counts as
     * 0, so units "2" at "150" adds 300 and units "3" at "None" adds 0. Float.valueOf throws
     * NumberFormatException on other non-numeric text. The total is shown through
     * CurrencyFormatter, and emptyMessageView shows the number of sales, not the number of
     * products.
     */
    private void showSummary(List<SalesResult> sales) {
        summaryLayout.setVisibility(View.VISIBLE);
        float totalCost = 0;
        for (SalesResult sale : sales) {
            List<ItemsSoldFromServer> itemsList = sale.getProducts();
            for(ItemsSoldFromServer item : itemsList){
                String cost = item.getPrice();
                if(item.getPrice().contains("None")) {
                    cost = "0";
                }
                totalCost += Float.valueOf(item.getUnits()) * Float.valueOf(cost);
            }

        }

        for (ItemsSoldFromServer sale : sales.isEmpty() ? new ArrayList<ItemsSoldFromServer>() : sales.get(0).getProducts()) {
            float amount = Float.valueOf(sale.getUnits());
            float stock = sale.getPrice().contains("None") ? 0 : Float.valueOf(sale.getPrice());
        }

        totalSalesView.setText(CurrencyFormatter.getInstance().formatCurrency(totalCost));

        emptyMessageView.setText(String.valueOf(sales.size()));
    }

    /**
     * The application context, set in onCreate, is used for toasts, the adapter, the Retrofit
     * client and the token lookup.
     */
    private Context appContext;

    private void showToast(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_sales);
        appContext = getApplicationContext();
        salesList = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.main_progress);
        layoutManager = new LinearLayoutManager(AllSalesActivity.this, RecyclerView.VERTICAL, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Sales");

        errorLayout = findViewById(R.id.lytError);
        summaryLayout = findViewById(R.id.lytSummary);
        noSalesView = findViewById(R.id.txtNoSales);
        emptyMessageView = findViewById(R.id.nosales);
        titleView = findViewById(R.id.txt_title);
        totalSalesView = findViewById(R.id.totalSales);

        Button btnTryAgain = findViewById(R.id.btn_retry);

        // Retry runs the same path as the other refresh triggers.
        btnTryAgain.setOnClickListener((v) -> refreshSales());

        salesAdapter = new SalesResultsAdapter(appContext);

        salesList.setLayoutManager(layoutManager);
        salesList.setItemAnimator(new DefaultItemAnimator());
        salesList.setAdapter(salesAdapter);
        salesList.addOnScrollListener(new SalesScrollListener(this, layoutManager));

        // finish() only schedules the close, so return to skip the rest of onCreate, including the
        // fetch.
        if (!NetworkUtils.isConnected(appContext)) {
            showToast("Not Connected to an active Internet Connection");
            finish();
            return;
        }
        // The fetch is enqueued before swipeRefresh is assigned. Retrofit on Android delivers its
        // callback later on the main thread, after onCreate has finished and swipeRefresh is set.
        refreshSales();

        swipeRefresh = findViewById(R.id.pullToRefresh);

        swipeRefresh.setOnRefreshListener(() -> refreshSales());

    }

    final void refreshSales() {
        fetchSales();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_filter) {
            // Returning false here skips the superclass handling for the filter item.
            AllSalesActivity.this.startActivity(new Intent(AllSalesActivity.this, FilteredSalesActivity.class));
            return false;
        } else if (item.getItemId() == R.id.action_refresh) {
            refreshSales();
            showToast("Refreshing Sales ...");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the error, summary and no-sales views and shows the spinner, so each fetch starts from
     * a blank state. The new results list is handed to the callback, which clears and fills it on
     * each response.
     */
    private void fetchSales() {
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        summaryLayout.setVisibility(View.GONE);
        noSalesView.setVisibility(View.GONE);

        List<SalesResults> results = new ArrayList<>();

        SuperiorApi superiorClient = RetrofitProvider.getClient(appContext).create(SuperiorApi.class);

        TokenProvider tokenProvider = new TokenProvider();

        String token = tokenProvider.getToken(appContext);

        Call<List<SalesResult>> callFetchSales = superiorClient.getSalesList(token);

        callFetchSales.enqueue(new SalesFetchCallback(this, results));

    }
}
