/*
 * Screen for one order. It reads the order number, state, customer and an optional server-side
 * item list from the launching intent, shows the items, and lets the user add items and open
 * confirmations for completing or fulfilling the order. Items come either from that passed list or
 * from a LiveData query on the local order-items table keyed by orderNo, whose observer refreshes
 * the list, the count and the buttons. Adding an item goes from the product picker result, to a
 * dialog for units, location and variation, to a background insert. Database and network work runs
 * on RxJava io threads or in Retrofit callbacks, and the subscriptions that observers add to
 * disposables are disposed in onDestroy.
 */
package com.talsalio.superior.ui.orders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.api.FcmApi;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.CustomerOrder;
import com.talsalio.superior.models.CustomerOrderItems;
import com.talsalio.superior.models.CustomerOrderReturned;
import com.talsalio.superior.models.CustomerOrdersList;
import com.talsalio.superior.models.Data;
import com.talsalio.superior.models.FcmNotification;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.models.OrderItems;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.products.ProductsActivity;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.TokenProvider;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderItemsActivity extends AppCompatActivity {

    private static final String TAG = OrderItemsActivity.class.getCanonicalName();
    FloatingActionButton addItemFab;
    RecyclerView itemsRecycler;
    Context context;
    private Button addOrderButton, fullfillOrderButton;
    private ImageButton addUnitButton, removeUnitButton;
    private String userToken;
    /**
     * Location names in the add-item dialog are taken from this list in order, so
     * SaveOrderItemAction can map the spinner's selected position back to a location by index.
     */
    List<Locations> locations = new ArrayList<>();
    /**
     * Holds the spinner of the most recently opened add-item dialog; SaveOrderItemAction reads its
     * selection when saving.
     */
    Spinner locationSpinner;
    /**
     * Current items of the order. OrderItemsObserver replaces its contents on each database
     * emission, and showOrderItems appends the converted server items.
     */
    List<OrderItems> orderItems = new ArrayList<>();

    LinearLayout noOrderItemsLayout;
    private TextView errorMessageText, orderNoText, customerText, fullfillText;
    TextView totalItemsText, titleText;
    String orderNo, customerId, customerName;
    /**
     * Order state from the intent; updateButtonVisibility switches on it, so it must be non-null
     * by the time items are shown.
     */
    private String orderState;
    private String source = null;
    /**
     * Product returned by the picker; the add-item dialog, SaveOrderItemAction and
     * SaveOrderItemObserver all read it.
     */
    Products selectedProduct;
    /**
     * Subscriptions handed over by observers in onSubscribe, disposed together in onDestroy.
     */
    List<Disposable> disposables = new ArrayList<>();
    Local_Db localDb;
    /**
     * Non-null when the intent carried an order list, in which case onCreate shows that list
     * instead of querying the database.
     */
    private CustomerOrdersList orderItemsSource = null;
    /**
     * Request code for the product picker; onActivityResult only acts on results that carry this
     * same code.
     */
    private int productRequestCode = 2005;

    MaterialRippleLayout completeOrderLayout, fullfillOrderLayout;
    View orderSuccessLayout;

    /**
     * Runs LoadOrderAction on an io thread and then CustomerOrderObserver. Both receive the same
     * one-slot array and list, so whatever the action stores in them is what the observer sees.
     * There is no observeOn, so the observer's callbacks run on the io thread rather than the main
     * thread.
     */
    final void loadOrderEntities() {
        List entries = new ArrayList<>();
        OrderEntity[] entity = new OrderEntity[1];
        Completable
                .fromAction(new LoadOrderAction(this, entity, entries))
                .subscribeOn(Schedulers.io())
                .subscribe(new CustomerOrderObserver(this, entity, entries));
    }

    /**
     * Posts the order to the server.
     *
     * @param o Order to post
     */
    void postOrder(CustomerOrder o) {
        // A Retrofit service is built for each call. The request carries the stored token and
        // "v1", enqueue sends it asynchronously, and PostOrderCallback, labelled "Post Orders",
        // receives the outcome.
        SuperiorApi api = RetrofitProvider.getClient(this).create(SuperiorApi.class);
        api.createSaleOrder(new TokenProvider().getToken(this), o, "v1").enqueue(new PostOrderCallback(this, "Post Orders"));
    }


    /**
     * Only the first order in the list is used. An empty list leaves the placeholder visible and
     * hides the complete button and the title.
     */
    private void showOrderItems(CustomerOrdersList orderList) {
        List<CustomerOrderReturned> data = orderList.getOrders();
        List<OrderItems> items = new ArrayList<>();

        // The placeholder is shown first and hidden only once the list proves to hold items.
        noOrderItemsLayout.setVisibility(View.VISIBLE);

        if (!data.isEmpty()) {

            List<CustomerOrderItems> itemsList = data.get(0).getItems();
            for (CustomerOrderItems i : itemsList) {
                // Server items carry no price, so it is left "" for fulfil to take the product's
                // retail price; the variant id fills both of the last two arguments.
                items.add(new OrderItems(0, i.getProductId(), i.getProductName(),
                        "", i.getQuantity(), "", false, "",
                        i.getVariantId(), i.getVariantId()));
            }
            OrderItemsAdapter adapter = new OrderItemsAdapter(orderItems, context);
            itemsRecycler.setAdapter(adapter);

            noOrderItemsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);

            updateButtonVisibility();

            orderItems.addAll(items);
            // The counter shows the number of converted items, so a first order with three items
            // shows 3.
            totalItemsText.setText("" + items.size());
        } else {
            noOrderItemsLayout.setVisibility(View.VISIBLE);
            completeOrderLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }

    }

    /**
     * Runs UpdateOrderStateAction with the total and the order number on an io thread, then
     * FulfillLogObserver on the main thread.
     */
    void syncOrderItems(String orderNo, String totalAmount) {
        Completable
                .fromAction(new UpdateOrderStateAction(this, totalAmount, orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FulfillLogObserver(this));

    }


    /**
     * Send FCM Notification to the business topic
     */
    final void sendOrderNotification(String title, String message, String custID) {
        // The topic is the business name with each whitespace character replaced by an underscore,
        // so "Corner Store" goes to /topics/Corner_Store and two spaces in a row give two
        // underscores. The body is sent as JSON and NotificationCallback handles the reply.
        FcmApi.holder.createApi()
                .sendPush(
                        new FcmNotification(
                                new Data(title,
                                        message,
                                        custID), "/topics/" + Prefs.getBusinessName(context).replaceAll("\\s", "_")
                        )
                        , "key=YOUR_FCM_SERVER_KEY", "application/json")
                .enqueue(new NotificationCallback(this));
    }


    void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs FulfillOrderAction with the item id, product id and name on an io thread, then
     * FulfillOrderObserver, given the same id, on the main thread.
     */
    final void deleteOrderItem(String id, String productId, String name) {

        Completable
                .fromAction(new FulfillOrderAction(this, id, productId, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FulfillOrderObserver(this, id));


    }

    /**
     * The formatter (date-time with a numeric zone offset such as +0300 from ZZZ) goes only to
     * InsertReceiptObserver, while SaveReceiptParticularsAction gets the raw when string. The
     * action runs on io and the observer on the main thread; the order of observeOn and
     * subscribeOn does not change this.
     */
    final void fetchOrderItemsSince(String when) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");

        Completable
                .fromAction(new SaveReceiptParticularsAction(this, when))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new InsertReceiptObserver(this, when, formatter));

    }


    /* Method to call add order items dialog */

    private void showAddItemDialog() {

        Log.e(TAG, "addOrderItems: ");

        // One-slot arrays act as mutable holders shared with the dialog's listeners.
        // VariationCheckListener writes slot 0 when a variation is checked, and
        // SaveOrderItemAction reads the code and name slots on save. If the product has no
        // variations or none is checked, the empty strings are saved.
        final String[] varCode = {""};
        final String[] varName = {""};
        final String[] varTid = {""};


        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.record_order);

        TextView mTitle = dialog.findViewById(R.id.title);

        mTitle.setText(Html.fromHtml("Confirm Order for <b>" + selectedProduct.getName() + "</b>"));

        EditText edtUnits = dialog.findViewById(R.id.edt_unit);
        Spinner sp_location = dialog.findViewById(R.id.sp_location);
        List<String> locationNames = new ArrayList<>();
        // Spinner entries follow the order of locations, which keeps positions aligned for
        // SaveOrderItemAction. The spinner is stored on the activity so that the action can read
        // its selection.
        for (Locations l : locations) locationNames.add(l.getName());
        sp_location.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_spinner_item, locationNames));
        locationSpinner = sp_location;

        addUnitButton = dialog.findViewById(R.id.add);
        removeUnitButton = dialog.findViewById(R.id.remove);

        // Plus button: empty text counts as 0, so the first tap shows 1 and "4" becomes 5. Text
        // that is not a whole number makes parseInt throw.
        addUnitButton.setOnClickListener(v -> {
            int units = 0;
            if (!edtUnits.getText().toString().isEmpty()) {
                units = Integer.parseInt(edtUnits.getText().toString());
            }

            units++;
            edtUnits.setText(String.valueOf(units));

        });
        // Minus button: "3" becomes 2, "1" stays 1, "0" stays 0, and an empty field becomes 0.
        removeUnitButton.setOnClickListener(v -> {
            int units = 0;
            if (!edtUnits.getText().toString().isEmpty()) {
                units = Integer.parseInt(edtUnits.getText().toString());
            }

            if (units > 1) {
                units--;
            }

            edtUnits.setText(String.valueOf(units));


        });

        LinearLayout lytVariations = dialog.findViewById(R.id.lytProdutVariation);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioVariation);
        // The cast needs context to be this activity as a LifecycleOwner. The observation ends
        // when the dialog is dismissed.
        LiveData variations = Local_Db.getInstance(context).getProductVariationDao().observeVariations(selectedProduct.getId());
        // Adds one radio button per variation to radioGroup and shows lytVariations only when the
        // product has at least one variation.
        VariationsObserver variationsObserver = new VariationsObserver(this, lytVariations, radioGroup, varTid, varCode, varName);
        variations.observe((LifecycleOwner) context, variationsObserver);
        dialog.setOnDismissListener(d -> variations.removeObserver(variationsObserver));


        Button save = dialog.findViewById(R.id.btn_save);
        Button cancel = dialog.findViewById(R.id.btn_cancle);

        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // The save listener gets the units field, the variation holders and the dialog, which it
        // dismisses after a successful insert.
        save.setOnClickListener(new AddItemClickListener(this, edtUnits, varCode, varName, dialog));

        dialog.show();
    }

    /**
     * Asks for confirmation. Only "Yes" acts, through OrderDialogClickListener; "No" just closes
     * the dialog.
     */
    private void showCompleteOrderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Complete Order " + orderNo)
                .setIcon(R.drawable.ic_confirm_black_24dp)
                .setMessage("Done adding Items to this Order?")
                .setPositiveButton("Yes", new OrderDialogClickListener(this))
                .setNegativeButton("No", null);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Same confirmation pattern for fulfilment: "Yes" goes to DialogClickListener and "No" only
     * closes the dialog.
     */
    private void showFulfillOrderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("FullFil Order No: " + orderNo)
                .setIcon(R.drawable.ic_confirm_black_24dp)
                .setMessage("Do you want to fullfil this Order ?")
                .setPositiveButton("Yes", new DialogClickListener(this))
                .setNegativeButton("No", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A new order number from IdGenerator goes to both InsertReceiptAction and
     * CreateOrderObserver, so the insert and its follow-up use the same number. The action also
     * receives two formatters, one for full date-time with zone and one for the date alone.
     */
    final void fetchTodayOrders() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat today = new SimpleDateFormat("yyyy-MM-dd");

        String orderNo = IdGenerator.getInstance().generateUniqueId(1);

        Completable
                .fromAction(new InsertReceiptAction(this, orderNo, formatter, today))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateOrderObserver(this, orderNo));
    }


    /**
     * Observes all stored locations with the activity as lifecycle owner. LocationsObserver
     * receives each emission, and LiveData drops the observer when the activity is destroyed.
     */
    private void loadLocations() {
        List<String> listSpinner = new ArrayList<>();
        listSpinner.add("Select Location ");

        Local_Db.getInstance(context).getLocationDao().getAll().observe((LifecycleOwner) context, new LocationsObserver(this));


    }

    /**
     * The placeholder shows until the first emission. After that, OrderItemsObserver redraws the
     * list each time the LiveData for this orderNo emits.
     */
    private void loadOrderItemsFromDb() {
        noOrderItemsLayout.setVisibility(View.VISIBLE);

        localDb.getOrderItemsDao().observeByOrderId(orderNo).observe((LifecycleOwner) context, new OrderItemsObserver(this));
    }

    /**
     * Based on the incoming order states , configure buttons and views
     */
    final void updateButtonVisibility() {
        // Switching on a String calls hashCode, so orderState must be non-null here. "u" and "new"
        // offer only fulfil; "in" offers adding and completing; "f" and "fulfilled" show the
        // fulfilled label with every action hidden; any other state allows only adding items.
        switch (orderState) {

            case "u":
            case "new":

                completeOrderLayout.setVisibility(View.GONE);
                addItemFab.setVisibility(View.GONE);
                fullfillOrderLayout.setVisibility(View.VISIBLE);

                break;

            case "in":

                completeOrderLayout.setVisibility(View.VISIBLE);
                addItemFab.setVisibility(View.VISIBLE);
                fullfillOrderLayout.setVisibility(View.GONE);

                break;

            case "f":
            case "fulfilled":
                fullfillText.setVisibility(View.VISIBLE);
                completeOrderLayout.setVisibility(View.GONE);
                addItemFab.setVisibility(View.GONE);
                fullfillOrderLayout.setVisibility(View.GONE);

                break;

            default:
                completeOrderLayout.setVisibility(View.GONE);
                addItemFab.setVisibility(View.VISIBLE);
                fullfillOrderLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the add button and the floating button start the picker with productRequestCode, so
        // either path arrives here. A result that carries a product opens the add-item dialog for
        // it.
        if (requestCode == productRequestCode && resultCode == RESULT_OK) {
            Products product = (Products) data.getSerializableExtra("Product");

            if (product != null) {
                selectedProduct = product;
                showAddItemDialog();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_items);

        context = this;
        localDb = Local_Db.getInstance(context);
        userToken = new TokenProvider().getToken(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");


        // Extras are read before any view is set up. With no extras, orderNo stays null and the
        // order number text shows "null".
        if (getIntent().getExtras() != null) {

            orderNo = getIntent().getStringExtra("OrderNo");
            orderState = getIntent().getStringExtra("state");
            customerId = getIntent().getStringExtra("customer");
            customerName = getIntent().getStringExtra("customerName");
            source = getIntent().getStringExtra("from");

            orderItemsSource = (CustomerOrdersList) getIntent().getSerializableExtra("order_items");
        }


        noOrderItemsLayout = findViewById(R.id.no_order_item);

        errorMessageText = findViewById(R.id.txtErrorMessage);
        orderNoText = findViewById(R.id.txtOrderNo);
        totalItemsText = findViewById(R.id.totalItems);
        customerText = findViewById(R.id.txtCustomer);
        titleText = findViewById(R.id.txtTitle);
        fullfillText = findViewById(R.id.txt_show_fullfill);

        itemsRecycler = findViewById(R.id.recyclerView);
        addItemFab = findViewById(R.id.add_item);
        fullfillOrderButton = findViewById(R.id.btn_fullfill_order);
        customerText.setText(customerName);

        completeOrderLayout = findViewById(R.id.materialrippleComplete);

        fullfillOrderLayout = findViewById(R.id.materialrippleFullfilOrder);
        orderSuccessLayout = findViewById(R.id.lytComplete);


        itemsRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        itemsRecycler.setLayoutManager(llm);
        itemsRecycler.setLayoutManager(llm);

        orderNoText.setText(String.valueOf(orderNo));


        addOrderButton = findViewById(R.id.btn_add_order);
        addOrderButton.setOnClickListener((v) -> {

            Intent intent = new Intent(context, ProductsActivity.class);
            // This path tags the picker request with purpose ForResult and the floating button
            // below does not; both results reach onActivityResult through the same request code.
            intent.putExtra("purpose", "ForResult");
            startActivityForResult(intent, productRequestCode);

        });


        addItemFab.setOnClickListener((v) -> {
            Intent intent = new Intent(context, ProductsActivity.class);
            startActivityForResult(intent, productRequestCode);

        });
        // Fulfilment can start from this button or from the fulfil layout below; both open the
        // same confirmation.
        fullfillOrderButton.setOnClickListener((v) -> showFulfillOrderDialog());

        LinearLayout lytComplete = findViewById(R.id.lytCompleteOrder);
        lytComplete.setOnClickListener(v -> showCompleteOrderDialog());

        LinearLayout lytFullFillOrder = findViewById(R.id.lytFullFillOrder);
        lytFullFillOrder.setOnClickListener(v -> showFulfillOrderDialog());


        // All views are found above because loadLocations and the item loaders write to them.
        // Locations are observed whichever item source is used.
        loadLocations();
        /* Order items passed in with the intent */
        if (orderItemsSource != null) {
            showOrderItems(orderItemsSource);
        } else {
            loadOrderItemsFromDb();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription that observers registered, so work still running when the
        // screen closes no longer calls back into it.
        for (Disposable d : disposables) d.dispose();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
