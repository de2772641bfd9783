/*
 * Shows one purchase receipt: its id, a total passed in by the caller, its items, its date and its
 * payment state. The items, date and payment state come from LiveData that named observer classes
 * watch. The user picks a supplier and a location in other activities. Those picks come back
 * through onActivityResult, are shown at once, and are saved on an io thread with observers called
 * on the main thread. The payment screen opens only after both a location and a supplier are held
 * in this activity. Other controls open the item-adding screen, the receipt summary and a
 * more-options menu.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.ui.sales.payment.ReceiptSummaryFragment;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;
import com.talsalio.superior.ui.supplier.SupplierActivity;
import com.talsalio.superior.utils.CurrencyFormatter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

public class PurchaseItemDetailActivity extends AppCompatActivity implements EditPurchaseItemFragment.BottomModalListener {
    /**
     * Comes from the "purchase_id" extra. It is the key for every database lookup here and is
     * forwarded to the payment, add-item and receipt screens.
     */
    String purchaseId;
    /**
     * The "total_items_cost" extra is kept as a string. It is parsed only for display and
     * forwarded unchanged to the payment screen.
     */
    String totalItemsCost;
    /**
     * Holds this activity itself. The load methods cast it to LifecycleOwner, so each LiveData
     * observer stops with this activity's lifecycle.
     */
    Context context;
    ProgressBar progressBar;
    private LinearLayout payLayout;
    private LinearLayout receiptLayout;
    MaterialRippleLayout receiptRipple;
    MaterialRippleLayout payRipple;
    /**
     * Stays null until a supplier comes back from the picker in this activity, and the pay button
     * checks it.
     */
    Supplier supplier;
    ImageButton addItemButton;
    private LinearLayout totalLayout;
    private ImageButton moreButton;
    RecyclerView itemsList;
    private TextView receiptNoText;
    TextView paidText;
    TextView totalCostText;
    private TextView orderNumberText;
    TextView customerNameText;
    TextView dateText;
    TextView locationText;
    /**
     * The request codes, 125 here and 130 for location, let onActivityResult tell which picker a
     * result came from.
     */
    private int supplierRequestCode = 125;
    int locationRequestCode = 130;
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When true, the more-options menu hides both the delete and the backdate entries. Nothing in
     * onCreate sets it.
     */
    boolean isBackdated = false;
    /**
     * Stays null until a location is picked. While it is null, the pay button sends the user to
     * the location list instead of the payment screen.
     */
    Locations location = null;
    String tag = PurchaseItemDetailActivity.class.getSimpleName();

    /**
     * Shows the progress bar before observing. ItemsObserver gets the purchase id and each new
     * item list for this purchase.
     */
    private void loadPurchaseItems(String purchaseId) {
        this.progressBar.setVisibility(View.VISIBLE);
        Local_Db.getInstance(this.context).getPurchaseItemDao().getPurchaseItemsLiveData(purchaseId).observe((LifecycleOwner) this.context, new ItemsObserver(this, purchaseId));
    }

    /**
     * UpdateLocationTask runs on an io thread, and AddLocationObserver gets its completion or
     * error on the main thread.
     */
    public void saveLocation(Locations locations, String purchaseId) {
        Completable.fromAction(new UpdateLocationTask(this, locations, purchaseId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddLocationObserver(this, locations));
    }

    /**
     * Same pattern as saveLocation: SaveSupplierTask runs on an io thread, and AddSupplierObserver
     * is called on the main thread.
     */
    public void saveSupplier(Supplier supplier) {
        Completable.fromAction(new SaveSupplierTask(this, supplier)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddSupplierObserver(this, supplier));
    }

    /**
     * "Yes" hands the receipt to DeleteConfirmListener. "No" has no listener, so it only closes
     * the dialog.
     */
    public void confirmDelete(String receipt) {
        new AlertDialog.Builder(this.context).setTitle("Delete").setIcon(R.drawable.ic_warning_black_24dp).setMessage("Do you want to delete this receipt " + receipt + " sale ?").setPositiveButton("Yes", new DeleteConfirmListener(this, receipt)).setNegativeButton("No", null).create().show();
    }

    /**
     * The parse pattern's ZZZ reads a numeric zone offset such as +0300. PurchaseObserver gets
     * both formats so it can turn stored timestamps into weekday, day, short month and year text.
     */
    public void loadPurchaseDate(String purchaseId) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat displayFormat = new SimpleDateFormat("E, dd MMM yyyy");
        new SimpleDateFormat("yyyy-MM-dd");
        Local_Db.getInstance(this.context).getPurchaseDao().observePurchase(purchaseId).observe((LifecycleOwner) this.context, new PurchaseObserver(this, parseFormat, displayFormat));
    }

    /**
     * Observes the location row that the location DAO finds for this purchase id, and hands each
     * change to LocationObserver.
     */
    public void loadSupplierName(String purchaseId) {
        Local_Db.getInstance(this.context).getLocationDao().findLiveById(purchaseId).observe((LifecycleOwner) this.context, new LocationObserver(this));
    }

    /**
     * Observes the payment records for this purchase and hands each change to
     * PaymentStatusObserver. onCreate calls it as its third load step.
     */
    public void loadLocationName(String purchaseId) {
        Local_Db.getInstance(this.context).getPurchasePaymentDao().getLiveByPurchaseId(purchaseId).observe((LifecycleOwner) this.context, new PaymentStatusObserver(this));
    }

    /**
     * Observes the supplier row that the supplier DAO finds by this purchase id, and hands each
     * change to SupplierObserver.
     */
    public void loadPurchaseTotal(String purchaseId) {
        Local_Db.getInstance(this.context).getSupplierDao().findLiveById(purchaseId).observe((LifecycleOwner) this.context, new SupplierObserver(this));
    }

    public void showToast(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both pickers return here. A valid pick is shown on screen before its background save
     * finishes. A successful result without the expected extra shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String message;
        if (requestCode == this.supplierRequestCode) {
            // A cancelled pick returns quietly. With RESULT_OK, a null intent
            // would throw.
            if (resultCode != RESULT_OK) {
                return;
            }
            // The picked supplier replaces any earlier one. It is saved in the background, and its
            // name appears in the supplier field right away.
            Supplier supplier = (Supplier) intent.getSerializableExtra("Supplier");
            if (supplier != null) {
                this.supplier = supplier;
                this.saveSupplier(this.supplier);
                this.customerNameText.setText(this.supplier.getName());
                Log.d("Supplier ", "" + this.supplier.getName());
                return;
            }
            // Reached only with RESULT_OK and no "Supplier" extra.
            message = "No Supplier Selected ";
        } else {
            // Any other request code, or a location result that is not RESULT_OK, returns without
            // a message.
            if (requestCode != this.locationRequestCode || resultCode != RESULT_OK) {
                return;
            }
            // With RESULT_OK, the intent must be non-null here or this line throws.
            Locations locations = intent.getParcelableExtra("Location");
            if (locations != null) {
                Log.e("Location ", "" + locations.getName());
                this.locationText.setText(locations.getName());
                this.location = locations;
                this.saveLocation(locations, this.purchaseId);
                return;
            }
            message = "No Location Selected";
        }
        this.showToast(message);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_purchase_item_detail);
        this.purchaseId = this.getIntent().getStringExtra("purchase_id");
        this.totalItemsCost = this.getIntent().getStringExtra("total_items_cost");
        // Must be set before the load calls at the end of onCreate, because each of them uses it.
        this.context = this;
        this.itemsList = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.receiptNoText = (TextView) this.findViewById(R.id.receipt_no);
        this.totalCostText = (TextView) this.findViewById(R.id.total_cost);
        this.locationText = (TextView) this.findViewById(R.id.txtLocation);
        this.moreButton = (ImageButton) this.findViewById(R.id.more);
        this.orderNumberText = (TextView) this.findViewById(R.id.order_number);
        this.customerNameText = (TextView) this.findViewById(R.id.customer_name);
        this.dateText = (TextView) this.findViewById(R.id.date);
        this.paidText = (TextView) this.findViewById(R.id.txt_show_paid);
        this.totalLayout = (LinearLayout) this.findViewById(R.id.linearLayoutTotal);
        this.receiptLayout = (LinearLayout) this.findViewById(R.id.lytViewReceipt);
        this.payLayout = (LinearLayout) this.findViewById(R.id.lytPay);
        this.receiptRipple = (MaterialRippleLayout) this.findViewById(R.id.materialrippleReceipt);
        this.payRipple = (MaterialRippleLayout) this.findViewById(R.id.materialripplePay);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        this.progressBar.setVisibility(View.GONE);
        this.receiptNoText.setText(this.purchaseId);
        // The total extra must be a numeric string. A missing or non-numeric value throws here, so
        // the screen does not open.
        this.totalCostText.setText(CurrencyFormatter.getInstance().formatCurrency(Float.valueOf(this.totalItemsCost).floatValue()));
        // Payment needs a location and a supplier first; otherwise ask for the missing one.
        this.payLayout.setOnClickListener(view -> {
            Intent intent;
            int requestCode;
            // Location is checked before supplier. A purchase missing both asks for the location
            // first, and a second tap then asks for the supplier.
            if (this.location != null) {
                if (this.supplier != null) {
                    intent = new Intent(this.context, PurchasePaymentActivity.class);
                    // The payment screen reads the total under "total_item_cost", a key that
                    // differs from the one this activity received.
                    intent.putExtra("total_item_cost", "" + this.totalItemsCost);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("purchase_id", this.purchaseId);
                    this.startActivity(intent);
                    return;
                }
                intent = new Intent(this, SupplierActivity.class);
                intent.putExtra("title", "Select Supplier");
                // The "result" purpose asks SupplierActivity to return its pick, which arrives in
                // onActivityResult under supplierRequestCode.
                intent.putExtra("purpose", "result");
                requestCode = this.supplierRequestCode;
            } else {
                this.showToast("Add purchase location");
                intent = new Intent(this, ListLocationsActivity.class);
                intent.putExtra("title", "Select Purchase Location");
                requestCode = this.locationRequestCode;
            }
            this.startActivityForResult(intent, requestCode);
        });
        this.receiptLayout.setOnClickListener(view -> {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            ReceiptSummaryFragment receiptSummaryFragment = PurchaseReceiptFragment.forPurchase(this.purchaseId);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The summary is added over android.R.id.content and
            // put on the back stack, so Back removes it.
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, receiptSummaryFragment);
            fragmentTransaction.addToBackStack("receipt_summary");
            fragmentTransaction.commit();
        });
        // Lets the user change the location at any time, not only when paying. The result uses the
        // same onActivityResult branch.
        this.locationText.setOnClickListener(view -> {
            Intent intent = new Intent(this, ListLocationsActivity.class);
            intent.putExtra("title", "Select Purchase Location");
            this.startActivityForResult(intent, this.locationRequestCode);
        });
        this.dateText.setOnClickListener(view -> {});
        this.addItemButton = (ImageButton) this.findViewById(R.id.add_item);
        // Opens the add-item screen for this purchase and then finishes this one, so Back from
        // that screen does not return here.
        this.addItemButton.setOnClickListener(view -> {
            Intent intent = new Intent(this.context, AddPurchaseProductActivity.class);
            intent.putExtra("purchase_id", this.purchaseId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            this.finish();
        });
        // Lets the user choose the supplier directly. The result goes to the supplier branch of
        // onActivityResult.
        this.customerNameText.setOnClickListener(view -> {
            Intent intent = new Intent(this, SupplierActivity.class);
            intent.putExtra("title", "Select Supplier");
            intent.putExtra("purpose", "result");
            this.startActivityForResult(intent, this.supplierRequestCode);
            Log.e("Adding Customer", "...........");
        });
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("");
        this.itemsList.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        this.itemsList.setLayoutManager(linearLayoutManager);
        // Builds the popup each time it opens, so menu visibility follows the current value of
        // isBackdated. MenuItemListener handles the chosen entries.
        this.moreButton.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(this.context, view);
            popupMenu.setOnMenuItemClickListener(new MenuItemListener(this));
            popupMenu.inflate(R.menu.menu_receipt_more);
            if (this.isBackdated) {
                popupMenu.getMenu().findItem(R.id.action_delete_receipt).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_backdate).setVisible(false);
            } else {
                popupMenu.getMenu().findItem(R.id.action_delete_receipt).setVisible(true);
            }
            popupMenu.show();
        });
        // Three observers start at creation: items, purchase date, and payments through
        // loadLocationName.
        this.loadPurchaseItems(this.purchaseId);
        this.loadPurchaseDate(this.purchaseId);
        this.loadLocationName(this.purchaseId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home finishes the activity, but the item is still passed to the superclass, and its
        // return value is what is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
