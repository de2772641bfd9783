/*
 * Lists locally stored orders and starts creating new ones. The list comes from an orders LiveData
 * observed for this activity's lifetime. A new order starts when either button or a menu item
 * opens customer selection for a result. A returned customer is stored in selectedCustomer, and a
 * delivery date picker then opens, whose listener gets this activity and the Calendar. submitOrder
 * writes an order on an IO thread and reports on the main thread. The disposables collected here
 * are disposed in onDestroy.
 */
package com.talsalio.superior.ui.orders;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.ui.customer.CustomerActivity;
import com.talsalio.superior.utils.IdGenerator;

import lib.toast.styled.Toasty;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LocalOrdersActivity extends   AppCompatActivity {
    RecyclerView recyclerView;
    Context context;
    Local_Db localDb;
    private  FloatingActionButton addOrderButton;
    private Button addItemButton;
    LinearLayout noOrdersView;
    /**
     * Set only when CustomerActivity returns a non-null customer with RESULT_OK; until then it
     * stays null.
     */
    Customer selectedCustomer;
    /**
     * Observers add their subscriptions here, and onDestroy disposes them all. Per RxJava,
     * anything added after that is disposed at once.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    ProgressBar progressBar;
    /**
     * Matched in onActivityResult, so only the result of the customer pick is acted on.
     */
    private int customerRequestCode = 105;

    void showToast(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    final void submitOrder(String customer) {
        // The pattern gives year-month-day, a literal T, 24-hour time, then a numeric zone offset
        // such as +0300. It uses the default locale and time zone.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(Calendar.getInstance().getTime());
        // The same code goes to both the insert action and the observer, so the observer refers to
        // the order just written.
        String code = IdGenerator.getInstance().generateUniqueId(1);

        // The insert runs on the IO scheduler and the observer's callbacks run on the main thread,
        // where views may be touched.
        Completable.fromAction(new InsertOrderAction(this,code,customer,timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderRecordObserver(this,code));
    }

    private void openCustomerSelection() {
        Intent intent = new Intent(LocalOrdersActivity.this, CustomerActivity.class);
        startActivityForResult(intent, customerRequestCode);
    }

    private void loadLocalOrders() {
        // The progress bar is shown and the empty view hidden before observing. Showing results is
        // left to LocalOrdersObserver.
        progressBar.setVisibility(View.VISIBLE);
        noOrdersView.setVisibility(View.GONE);

        // The cast works because context is this AppCompatActivity, set in onCreate. LiveData
        // stops delivering when this lifecycle is destroyed.
        localDb.getOrderDao().observeOrders().observe((LifecycleOwner)context, new LocalOrdersObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == customerRequestCode && resultCode == Activity.RESULT_OK) {
            Customer cus = data.getParcelableExtra("customer");

            if (cus != null) {
                selectedCustomer = cus;
                showDeliveryDatePicker();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_orders);
        // context must be set before Local_Db.getInstance and loadLocalOrders, which both use it.
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Orders");

        localDb = Local_Db.getInstance(context);

        noOrdersView = findViewById(R.id.show_no_order);
        addItemButton = findViewById(R.id.btn_add_item);

        progressBar = findViewById(R.id.main_progress);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        recyclerView = findViewById(R.id.recyclerView);
        addOrderButton = findViewById(R.id.fab_add_order);

        addItemButton.setOnClickListener(view -> openCustomerSelection());

        addOrderButton.setOnClickListener(view -> openCustomerSelection());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        // This runs last because loadLocalOrders uses progressBar and noOrdersView, which must
        // already be found.
        loadLocalOrders();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.local_order_action_menu, menu);
        return true;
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
        } else if (item.getItemId() == R.id.action_all_sales) {
            Intent intent = new Intent(this, OrdersActivity.class);
            startActivity(intent);
            showToast("Getting all orders");
        } else if (item.getItemId() == R.id.action_additem) {
           openCustomerSelection();
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    public void showDeliveryDatePicker(){

        Toasty.info(context, "Select Order Delivery date", Toast.LENGTH_LONG, true).show();
        // c holds the current moment. It sets both the picker's starting day and its minimum date,
        // so earlier days can't be picked.
        Calendar c = Calendar.getInstance();
        LocalDateSetListener datePickerListener = new LocalDateSetListener(this,c);

        DatePickerDialog dialog = new DatePickerDialog(this, datePickerListener,c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                .get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Select Date");
        // Back and outside touches do not close the dialog. It closes only when a date is set or
        // through the negative button, which NoDateClickListener handles.
        dialog.setCancelable(false);
        dialog.getDatePicker().setMinDate(c.getTimeInMillis());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancle", new NoDateClickListener(this));

        dialog.show();

    }
}
