/*
 * Screen for one receipt: it shows the receipt number and total taken from the Intent, plus the
 * line items, date, payment status and customer. Each of these comes from Local_Db as LiveData
 * observed with this activity as owner, and an observer class that holds the activity handles the
 * updates. Taps open the pay screen, the summary and order-number fragments, a back-date
 * confirmation, the product picker or the customer picker. The chosen customer returns through
 * onActivityResult and is saved off the main thread by saveCustomer. The locked flag is read each
 * time the popup menu opens.
 */
package com.talsalio.superior.ui.sales;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.balysv.materialripple.MaterialRippleLayout;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.ui.customer.CustomerActivity;
import com.talsalio.superior.ui.sales.payment.AddExtrasToReceiptActivity;
import com.talsalio.superior.ui.sales.payment.ReceiptSummaryFragment;
import com.talsalio.superior.utils.CurrencyFormatter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

public class ReceiptDetailsActivity extends AppCompatActivity implements EditSaleFragment.BottomModalListener {

    /**
     * Set to this activity in onCreate; the load methods cast it to LifecycleOwner.
     */
    Context context;
    String receiptNo;
    String totalItemCost;
    ProgressBar progressBar;
    TextView totalCostView, orderNumberView, customerNameView, dateView, paidView;
    private TextView receiptNoView;
    RecyclerView itemsList;
    private ImageButton moreButton;
    private LinearLayout totalLayout, payLayout, viewReceiptLayout;
    ImageButton addItemButton;
    private Customer customer;
    /**
     * Ties startActivityForResult for the customer picker to the check in onActivityResult.
     */
    private int customerRequestCode = 125;
    MaterialRippleLayout receiptRipple, payRipple;

    CompositeDisposable disposables = new CompositeDisposable();
    boolean locked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_details);

        // Both extras are strings. A missing or non-numeric total makes Float.valueOf throw when
        // the total is shown below.
        receiptNo = getIntent().getStringExtra("receipt_no");
        totalItemCost = getIntent().getStringExtra("total_item_cost");
        context = this;

        itemsList = (RecyclerView) findViewById(R.id.recyclerView);
        receiptNoView = (TextView) findViewById(R.id.receipt_no);
        totalCostView = (TextView) findViewById(R.id.total_cost);
        moreButton = (ImageButton) findViewById(R.id.more);
        orderNumberView = (TextView) findViewById(R.id.order_number);
        customerNameView = (TextView) findViewById(R.id.customer_name);
        dateView = (TextView) findViewById(R.id.date);
        paidView = (TextView) findViewById(R.id.txt_show_paid);
        totalLayout = (LinearLayout) findViewById(R.id.linearLayoutTotal);
        viewReceiptLayout = (LinearLayout) findViewById(R.id.lytViewReceipt);
        payLayout = (LinearLayout) findViewById(R.id.lytPay);
        receiptRipple = (MaterialRippleLayout) findViewById(R.id.materialrippleReceipt);
        payRipple = (MaterialRippleLayout) findViewById(R.id.materialripplePay);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Hidden at first; loadItems shows it when the item query starts.
        progressBar.setVisibility(View.GONE);
        receiptNoView.setText(receiptNo);
        // For example, the extra "1250" is parsed to 1250.0 and passed to CurrencyFormatter.
        totalCostView.setText(CurrencyFormatter.getInstance().formatCurrency(Float.valueOf(totalItemCost)));

        // Passes the same total and receipt number on to the payment step.
        payLayout.setOnClickListener(v -> {
            Intent i1 = new Intent(context, AddExtrasToReceiptActivity.class);
            i1.putExtra("total_item_cost", "" + totalItemCost);
            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i1.putExtra("receipt_no", receiptNo);
            startActivity(i1);
        });

        // Adds the summary over the whole content area instead of replacing anything, so this
        // screen stays underneath it.
        viewReceiptLayout.setOnClickListener(v -> {
            FragmentManager fm = ReceiptDetailsActivity.this.getSupportFragmentManager();
            ReceiptSummaryFragment fragment = ReceiptSummaryFragment.newInstance(receiptNo);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment);
            // The summary's close button pops the back stack down to this name.
            transaction.addToBackStack("receipt_summary");
            transaction.commit();
        });

        // An unnamed back-stack entry, so Back removes the fragment.
        orderNumberView.setOnClickListener(v -> {
            FragmentManager fm = ReceiptDetailsActivity.this.getSupportFragmentManager();
            AddOrderNumberFragment fragment = AddOrderNumberFragment.newInstance(receiptNo);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        });

        // Only asks for confirmation; BackEntryConfirmListener acts on Yes, and No does nothing.
        dateView.setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("Back Entry Date")
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setMessage("Are sure you want to change this sale's receipt date to a past date ?")
                    .setPositiveButton("Yes", new BackEntryConfirmListener(ReceiptDetailsActivity.this))
                    .setNegativeButton("No", null)
                    .create();
            dialog.show();
        });

        addItemButton = (ImageButton) findViewById(R.id.add_item);
        // Finishes this screen after starting the picker, so Back from the picker does not return
        // to it.
        addItemButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddSaleProductsActivity.class);
            intent.putExtra("receipt_no", receiptNo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        // The result arrives in onActivityResult under customerRequestCode.
        customerNameView.setOnClickListener(v -> {
            Intent intent = new Intent(ReceiptDetailsActivity.this, CustomerActivity.class);
            startActivityForResult(intent, customerRequestCode);
            Log.e("Adding Customer", "...........");
        });

        Toolbar toolbar = (Toolbar) ReceiptDetailsActivity.this.findViewById(R.id.toolbar);
        ReceiptDetailsActivity.this.setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        ReceiptDetailsActivity.this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ReceiptDetailsActivity.this.getSupportActionBar().setTitle("");
        itemsList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        itemsList.setLayoutManager(layoutManager);

        // The menu is built fresh on each tap, so it reflects locked at that moment. When the
        // receipt is not locked, back-date keeps the visibility set in the menu resource.
        moreButton.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(context, view);
            popup.setOnMenuItemClickListener(new ReceiptMenuListener(ReceiptDetailsActivity.this));
            popup.inflate(R.menu.menu_receipt_more);
            // a locked receipt can no longer be deleted or back-dated
            if (locked) {
                popup.getMenu().findItem(R.id.action_delete_receipt).setVisible(false);
                popup.getMenu().findItem(R.id.action_backdate).setVisible(false);
            } else {
                popup.getMenu().findItem(R.id.action_delete_receipt).setVisible(true);
            }
            popup.show();
        });

        // Each load registers an observer tied to this activity's lifecycle, so updates stop when
        // it is destroyed.
        loadItems(receiptNo);
        loadReceiptDate(receiptNo);
        loadPaymentStatus(receiptNo);

    }

    private void loadItems(String receiptNo) {
        // Shown before observing, so the bar is visible while the first result is pending.
        progressBar.setVisibility(View.VISIBLE);
        Local_Db.getInstance(context).getReceiptParticularDao().observeParticulars(receiptNo).observe((LifecycleOwner) context, new ParticularsObserver(this, receiptNo));

    }

    /**
     * onActivityResult calls this only with a non-null customer. The update runs through
     * CustomerInsertAction, and CustomerAddObserver receives the outcome.
     */
    public void saveCustomer(final Customer customer) {
        Completable.fromAction(new CustomerInsertAction(this, customer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomerAddObserver(this, customer));
    }

    /**
     * Deletion happens only through DeleteReceiptConfirmListener on Yes. No dismisses without
     * touching the receipt.
     */
    public void showDeleteDialog(final String receiptNo) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("Do you want to delete this receipt " + receiptNo + " sale ?")
                .setPositiveButton("Yes", new DeleteReceiptConfirmListener(this, receiptNo))
                .setNegativeButton("No", null)
                .create();
        dialog.show();
    }

    /**
     * Unlike the other loads, this is not started from onCreate: ReceiptObserver passes the
     * receipt's customer id, and CustomerObserver shows that customer's name.
     */
    public void loadPaidAmount(String receiptNo) {
        Local_Db.getInstance(context).getCustomerDao().getLiveById(receiptNo).observe((LifecycleOwner) context, new CustomerObserver(this));
    }

    public void loadReceiptDate(String receiptNo) {
        // Both formats are built once here and handed to ReceiptObserver: dt includes time and a
        // numeric zone offset, while dateFormat has only year, month and day.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Local_Db.getInstance(context).getReceiptDao().observeReceiptById(receiptNo).observe((LifecycleOwner) context, new ReceiptObserver(this, dt, dateFormat));
    }

    public void loadPaymentStatus(String receiptNo) {
        Local_Db.getInstance(context).getReceiptPaymentDao().getLiveByReceipt(receiptNo).observe((LifecycleOwner) context, new PaymentStatusObserver(this));
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or another request code is ignored.
        if (requestCode == customerRequestCode && resultCode == RESULT_OK) {

            Customer temp = data.getParcelableExtra("customer");
            // A null customer only shows a toast and leaves the current customer field unchanged.
            if (temp != null) {
                customer = temp;
                saveCustomer(customer);
                Log.e("Customer ", "" + customer.getName());
            } else
                showToast("No Customer selected");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishes the screen, yet still passes the item on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
