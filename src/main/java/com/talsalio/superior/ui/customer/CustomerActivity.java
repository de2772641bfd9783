/*
 * Shows the stored customers so the user can pick one, and lets them add a new customer through a
 * dialog. onCreate wires the views and a search watcher, then observes the customer table's live
 * data. CustomerListObserver turns each emission into a CustomerAdapter in "forresult" mode, so
 * tapping a row calls returnResult. The add dialog validates its input and calls saveCustomer,
 * which runs SaveCustomerAction on an IO thread and passes the result to AddCustomerObserver on
 * the main thread. Those helpers read context, dialog, the three input fields and disposables
 * directly, so these must be set before the helpers run.
 */
package com.talsalio.superior.ui.customer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Customer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends androidx.appcompat.app.AppCompatActivity {

    RecyclerView customerList;
    LinearLayout noCustomerView;
    Context context;
    CustomerAdapter adapter;
    TextView searchView;
    private List<Customer> customers = new ArrayList<>();
    Dialog dialog;
    /**
     * Holds the add observer's subscriptions. It is disposed in onDestroy so pending work no
     * longer reaches a finished activity.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    EditText nameInput;
    EditText phoneInput;
    EditText emailInput;

    /**
     * Returns the chosen customer to the caller in the "customer" extra with RESULT_OK, then
     * closes the screen. ItemClickListener calls this when the adapter mode contains "forresult".
     */
    public void returnResult(Customer c) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("customer", c);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        getSupportActionBar().setTitle("Choose a Customer");
        // Keeps the soft keyboard hidden when the window gains focus, even though the search field
        // can take input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must be set before loadCustomers and any toast. Both use context, and loadCustomers
        // casts it to LifecycleOwner.
        context = this;
        customerList = findViewById(R.id.recyclerView);
        noCustomerView = findViewById(R.id.show_no_customer);
        searchView = findViewById(R.id.search);
        searchView.addTextChangedListener(new CustomerSearchWatcher(this));
        loadCustomers();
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

        // The add item still falls through to the superclass after the dialog opens; every other
        // item goes there directly.
        if (id == R.id.action_additem) {
            showAddCustomerDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Each call builds a new dialog and reassigns the dialog and input fields, so
     * SaveCustomerAction and AddCustomerObserver act on the latest dialog.
     */
    public void showAddCustomerDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.create_new_custpmer);
        // The dialog cannot be cancelled with back or an outside touch. It closes only through the
        // close button or a successful save.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ImageButton closeButton = dialog.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
        nameInput = dialog.findViewById(R.id.name);
        phoneInput = dialog.findViewById(R.id.phone);
        emailInput = dialog.findViewById(R.id.email);
        Button saveButton = dialog.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(view -> {
            // Checks run in order and stop at the first failure: name present, phone present,
            // phone exactly 10 characters, then email blank or matching the pattern. For example,
            // a 9-digit phone sets only the phone error, and nothing is saved.
            if (!nameInput.getText().toString().isEmpty()) {
                if (!phoneInput.getText().toString().isEmpty()) {
                    if (phoneInput.getText().toString().length() == 10) {
                        if (emailInput.getText().toString().isEmpty() || emailInput.getText().toString().matches("^[\\w-\\.]+@[\\w&&[^_]]{2,}\\.[a-z]{2,}$")) {
                            saveCustomer();
                        } else {
                            emailInput.setError("Invalid email");
                        }
                    } else {
                        phoneInput.setError("Provide valid phone number");
                    }

                } else {
                    phoneInput.setError("Provide phone number");
                }
            } else {
                nameInput.setError("Provide customer name");
            }

        });
        dialog.show();
        // The full-width, wrap-height layout is applied here, after show.
        dialog.getWindow().setAttributes(params);
    }

    public void loadCustomers() {
        // Every emission of the live list goes to CustomerListObserver, and the observation is
        // bound to this activity's lifecycle.
        Local_Db.getInstance(context).getCustomerDao().getAllLive().observe((LifecycleOwner) context, new CustomerListObserver(this));
    }

    public void saveCustomer() {
        // The insert runs on the IO scheduler. observeOn moves the callbacks to the main thread,
        // where AddCustomerObserver touches views.
        io.reactivex.Completable.fromAction(new SaveCustomerAction(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCustomerObserver(this));
    }
}
