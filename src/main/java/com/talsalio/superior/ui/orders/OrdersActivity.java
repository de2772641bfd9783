/*
 * Lists the customer's orders fetched from the server. Pull-to-refresh repeats the same request,
 * and a menu entry opens LocalOrdersActivity. onCreate wires the views and an empty adapter, then
 * either closes the screen when offline or starts loadOrders. Each request's result goes to
 * AllOrdersCallback, which is given the activity and a fresh list.
 */
package com.talsalio.superior.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.OrderListResults;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.TokenProvider;

import lib.toast.styled.Toasty;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends AppCompatActivity {

    private Menu menu;
    private Button addItemButton;
    RecyclerView ordersRecycler;
    ProgressBar progressBar;
    LinearLayout noOrdersLayout;
    SwipeRefreshLayout swipeRefresh;
    OrderListAdapter ordersAdapter;
    List<OrderListResults> orders = new ArrayList<>();
    LinearLayoutManager layoutManager;
    Context context;
    Local_Db localDb;

    private void onAddItemClick() {

    }


    /**
     * The progress bar is shown before the request, which runs asynchronously with the stored
     * token. Every call, including each pull-to-refresh, builds a new Retrofit service and a new
     * empty list for the callback.
     */
    private void loadOrders() {
        List entities = new ArrayList<>();

        progressBar.setVisibility(View.VISIBLE);
        SuperiorApi superiorApi = RetrofitProvider.getClient(this).create(SuperiorApi.class);

        superiorApi.getCustomerOrders(new TokenProvider().getToken(this)).enqueue(new AllOrdersCallback(this, entities));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("All Orders");
        localDb = Local_Db.getInstance(context);

        noOrdersLayout = findViewById(R.id.show_no_order);
        addItemButton = findViewById(R.id.btn_add_item);
        progressBar = findViewById(R.id.main_progress);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ordersRecycler = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeLayout);

        addItemButton.setOnClickListener(v -> {

            onAddItemClick();

        });

        swipeRefresh.setOnRefreshListener(this::loadOrders);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ordersAdapter = new OrderListAdapter(context);

        // Vertical list with default item animations and a divider between rows.
        ordersRecycler.setLayoutManager(layoutManager);
        ordersRecycler.setItemAnimator(new DefaultItemAnimator());
        ordersRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ordersRecycler.setAdapter(ordersAdapter);

        // When offline, the screen closes after the message is shown and loadOrders() below is not
        // reached.
        if (!NetworkUtils.isNetworkAvailable(context)) {

            Toasty
                    .error(context, "Not Connected to an active Internet Connection ", 0, true)
                    .show();
            finish();
            return;
        }
        loadOrders();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_action_menu, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen and the sales action opens LocalOrdersActivity on top. Every
        // item, handled or not, is also passed to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:

                finish();
                break;

            case R.id.action_all_sales:
                startActivity(new Intent(OrdersActivity.this, LocalOrdersActivity.class));

                break;

        }
        return super.onOptionsItemSelected(item);

    }
}
