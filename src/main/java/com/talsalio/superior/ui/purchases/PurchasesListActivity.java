/*
 * Lists purchases in a RecyclerView backed by PurchaseAdapter. On creation it also starts
 * PurchasesActivity on top, wires PurchasesScrollListener for paging, checks connectivity,
 * requests the purchase list once and shows a guide dialog. Pull-to-refresh repeats the same
 * request, and PurchasesResponseCallback receives every reply. isLoading, isLastPage, pageSize and
 * currentPage hold paging state, and both the scroll listener and the callback are given this
 * activity. The floating button and the add menu item both open PurchaseActivity.
 */
package com.talsalio.superior.ui.purchases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.ui.purchases.receive_purchases.PurchasesActivity;
import com.talsalio.superior.utils.DialogHelper;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.TokenProvider;

public class PurchasesListActivity extends AppCompatActivity {
    ProgressBar progressBar;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    PurchaseAdapter adapter;
    Context context;
    SwipeRefreshLayout swipeRefresh;
    TextView noPurchaseText;
    private Button retryButton;
    boolean isLoading = false;
    boolean isLastPage = false;
    int pageSize = 20;
    int currentPage = 1;

    void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * When offline, shows the message and a retry button and hides the progress bar. When online,
     * hides both and calls loadNextPage.
     */
    private void checkConnectionAndLoad() {
        if (!NetworkUtils.isConnected(context)) {
            showToast("Not Connected to an active Internet Connection");
            noPurchaseText.setVisibility(View.VISIBLE);
            noPurchaseText.setText("Not Connected to an active Internet Connection");
            retryButton.setVisibility(View.VISIBLE);
            // Retry re-enters this same check, so the button stays visible for as long as the
            // device is offline.
            retryButton.setOnClickListener(view -> checkConnectionAndLoad());
            progressBar.setVisibility(View.GONE);
        } else {
            noPurchaseText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            loadNextPage();
        }
    }

    /**
     * Requests the full purchase list with the saved token and no page arguments;
     * PurchasesResponseCallback handles the reply asynchronously.
     */
    final void fetchPurchases() {
        RetrofitProvider
                .getClient(context)
                .create(SuperiorApi.class)
                .getPurchases(new TokenProvider().getToken(context))
                .enqueue(new PurchasesResponseCallback(this));
    }

    final void loadNextPage() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases_list);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;

        this.getSupportActionBar().setTitle("Purchases");

        recyclerView = findViewById(R.id.recyclerView);
        noPurchaseText = findViewById(R.id.no_purchase);
        progressBar = findViewById(R.id.main_progress);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // PurchasesActivity is started on top right away, so this list sits beneath it in the back
        // stack.
        startActivity(new Intent(this, PurchasesActivity.class));
        adapter = new PurchaseAdapter(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        retryButton = findViewById(R.id.btnRetry);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PurchasesScrollListener(this, layoutManager));
        checkConnectionAndLoad();
        swipeRefresh = findViewById(R.id.pullToRefresh);

        swipeRefresh.setOnRefreshListener(() -> {
            fetchPurchases();
        });
        // This initial request is sent whether or not the connectivity check above passed.
        fetchPurchases();

        // Purchases guide message
        DialogHelper.showDialog(context, "Purchases", getString(R.string.purchase_view_guide), 16);

        FloatingActionButton fab = findViewById(R.id.fab_add_purchase);
        fab.setOnClickListener(view -> startActivity(new Intent(this, PurchaseActivity.class)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.additem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_additem) {
            startActivity(new Intent(this, PurchaseActivity.class));
            // Returns false after opening the form, so the superclass handler is skipped for this
            // item.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
