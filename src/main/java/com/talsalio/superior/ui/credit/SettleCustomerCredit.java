/*
 * Screen for settling one customer's credit, identified by the customerId and customerName intent
 * extras. After onCreate sets up the views, loadDebtorInfo shows a blocking progress dialog and
 * fetches debtor details through SettleCreditCallback. The floating button opens a deposit dialog
 * whose cash and mpesa checkboxes share a one-element array with the submit listener. The menu
 * offers a debt reminder built from the business name, the customer name and the expected amount
 * on screen.
 */
package com.talsalio.superior.ui.credit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.TokenProvider;

import java.text.SimpleDateFormat;

public class SettleCustomerCredit extends AppCompatActivity {
    /**
     * Both come from intent extras in onCreate and are null if the caller did not supply them.
     */
    String customerId, customerName;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    FloatingActionButton depositButton;
    TextView runningBalanceText, expectedAmountText;
    Dialog depositDialog;
    EditText amountField;
    ProgressDialog progressDialog;
    String token;

    private void showDebtReminderDialog() {

        // The message uses whatever the expected amount view shows at this moment, so before
        // debtor info loads it carries that view's initial text.
        String parsedArg = Prefs.getBusinessName(context) + ": Kindly reminds you Dear " + customerName + " that you have an outstanding debt balance of " + expectedAmountText.getText().toString() ;
        new AlertDialog.Builder(context).setTitle("Customer Debt Reminder")
                .setIcon(R.drawable.ic_notifications_dark)
                .setMessage("Do you want to send a debt reminder message to " + customerName + " now ?")
                .setPositiveButton("Yes", new ReminderDialogListener(this, parsedArg))
                .setNegativeButton("Later", null).create().show();
    }

    /**
     * Reuses the single ProgressDialog built in onCreate, so it cannot be called before onCreate
     * has run.
     */
    void showProgress(String title, String message) {
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();
    }


    public void loadUnsettledInvoices(String receiptNo, String customerId) {

        // Observes the customer record with this activity as lifecycle owner, so updates stop with
        // the activity, and the receipt number is carried along to CustomerSmsObserver.
        Local_Db.getInstance(context).getCustomerDao().getLiveById(customerId).observe((LifecycleOwner) context, new CustomerSmsObserver(this,receiptNo));

    }

    /**
     * The dialog cannot be cancelled by tapping outside, so the user must choose RETRY or EXIT,
     * and EXIT goes through FinishActivityListener.
     */
    public void showErrorDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "RETRY", new DialogDismissListener(this));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "EXIT", new FinishActivityListener(this));

        alertDialog.show();
    }

    /**
     * Set to this activity in onCreate, and the methods above read it, so they only work once
     * onCreate has run.
     */
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_customer_credit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
        setTitle("Settling " + customerName + "'s Credit");
        context = this;
        token = new TokenProvider().getToken(context);
        depositDialog = new Dialog(this);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        depositButton = findViewById(R.id.add_deposit);

        depositButton.setOnClickListener(v -> {
            showDepositDialog();
        });
        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        runningBalanceText = findViewById(R.id.running_balance);
        expectedAmountText = findViewById(R.id.expected_amount);

        loadDebtorInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settle_debt_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // If the menu item selected is a home up click
            finish();
        }
        else if (item.getItemId() == R.id.action_send_reminder) {
            showDebtReminderDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    public void showDepositDialog() {
        // A one-element array lets the checkbox listeners and the submit listener, all built in
        // this call, share and change one string that starts empty.
        final String[] t = {""};
        // Content is set again on every open, so each deposit starts with fresh views and
        // listeners on the same Dialog object.
        depositDialog.setContentView(R.layout.settle_credit);
        depositDialog.setCancelable(true);
        CheckBox cash = depositDialog.findViewById(R.id.cash);
        CheckBox mpesa = depositDialog.findViewById(R.id.mpesa);
        LinearLayout amountLayout = depositDialog.findViewById(R.id.lyt_amount);
        // The amount row starts hidden, and both option listeners receive it.
        amountLayout.setVisibility(View.GONE);
        cash.setOnClickListener(new CashOptionListener(this,amountLayout,t));

        mpesa.setOnClickListener(new MpesaOptionListener(this,amountLayout,t));

        TextView txtsettle = depositDialog.findViewById(R.id.txtsettle_credit);
        TextView title = depositDialog.findViewById(R.id.title);
        amountField = depositDialog.findViewById(R.id.amount);
        String mTitle = "Add Deposit to " + customerName + " Account";
        title.setText(mTitle);
        SimpleDateFormat mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        txtsettle.setOnClickListener(new DepositClickListener(this, mInputDateFormat, t));

        depositDialog.show();
    }


    /**
     * Shows both the inline progress bar and the blocking dialog, then queues the request. This
     * returns before any data arrives, and it runs again after each successful settlement.
     */
    public void loadDebtorInfo() {
        progressBar.setVisibility(View.VISIBLE);
        showProgress("Debtor Information","Fetching Debtor information.Kindly wait");
        RetrofitProvider.getClient(context)
                .create(SuperiorApi.class)
                .getDebtorDetails(token, customerId)
                .enqueue(new SettleCreditCallback(this));
    }


}
