/*
 * Shows one locally stored product and lets the user edit, delete or re-image it, and view sales
 * or purchases reports for it over a chosen period. The product is observed as LiveData from
 * Local_Db, and the observer is replaced on each loadProduct call so only the current id is
 * watched. Reports open in a BottomSheetDialog whose views are rebound into activity fields, so
 * Retrofit callbacks, the period spinner and filterByPeriod all write into the most recently
 * opened sheet. Image changes follow a set order: pick an image (asking storage permission first
 * if needed), confirm it in a dialog, upload it, then updateProduct sends the product with the new
 * file paths. Most callbacks live in separate ProductDetails* and related listener classes that
 * receive this activity and call its package-level methods.
 */
package com.talsalio.superior.ui.products;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.ProductSaleData;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.PurchasesPerProduct;
import com.talsalio.superior.models.Stock;
import com.talsalio.superior.ui.reports.adapters.ProductSalesAdapter;
import com.talsalio.superior.ui.reports.adapters.PurchasesPerProductAdapter;
import com.talsalio.superior.utils.FilePathResolver;
import com.talsalio.superior.utils.SwipeDetector;
import com.talsalio.superior.utils.TokenProvider;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fields and most methods are package-private or final package-level so the listener and callback
 * classes built with this activity as their argument can use them.
 */
public class ProductDetailsActivity extends AppCompatActivity {

    /**
     * Starts as null and is read without a check in updateProduct, so it must be set before that
     * method runs.
     */
    BasicProduct basicProduct = null;
    Context context;
    /**
     * Read without null checks by the edit button, the delete dialog, both report sheets,
     * pickImage and loadLocalStock, so those paths need a loaded product.
     */
    Products product;
    Stock stock;
    ImageView productImage;
    TextView productName, retailPrice, wholesalePrice, category, stockCount, stockStatus;
    LinearLayout progressLayout;
    private ImageView nextImage;
    private String productId;
    private ImageView editImage;
    Uri selectedImageUri = null;
    /**
     * "S" for sales or "P" for purchases; set by showSalesSheet and showPurchaseSheet and read by
     * filterByPeriod to pick which report to load.
     */
    private String reportType = "S";
    private LinearLayout salesLayout;
    private LinearLayout purchasesLayout;
    private BottomSheetBehavior bottomSheetBehavior;
    BottomSheetDialog bottomSheetDialog;
    private View bottomSheet;
    private RecyclerView reportList;
    BarChart barChart;
    ProgressBar progressBar;
    /**
     * reportTitle and messageText are replaced with the open sheet's views each time a sheet is
     * built; uploadStatus belongs to the main layout.
     */
    TextView reportTitle, messageText,uploadStatus;
    /**
     * Index into productList of the product on screen, taken from the "current_position" extra.
     */
    int currentPosition = 0;
    List<Products> productList;

    /**
     * Views are looked up before loadProduct is called, because loadProduct shows progressLayout
     * straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        context = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Init Views
        productName = (TextView) findViewById(R.id.product_name);
        retailPrice = (TextView) findViewById(R.id.retail_price);
        wholesalePrice = (TextView) findViewById(R.id.wholesale_price);
        category = (TextView) findViewById(R.id.category);
        productImage = (ImageView) findViewById(R.id.image);
        editImage = (ImageView) findViewById(R.id.editImage);
        stockCount = (TextView) findViewById(R.id.stock);
        stockStatus = (TextView) findViewById(R.id.stock_status);
        progressLayout = (LinearLayout) findViewById(R.id.lyt_progress);
        salesLayout = (LinearLayout) findViewById(R.id.lytSales);
        purchasesLayout = (LinearLayout) findViewById(R.id.lytPurchases);
        uploadStatus = (TextView) findViewById(R.id.txt_upload_status);
        nextImage = (ImageView) findViewById(R.id.imgNext);

        setTitle("Product's Details");

        // Kept in a field so onResume can reload the same product. Callers that send only the
        // "product" extra (a Serializable Products) give the id through it.
        productId = getIntent().getStringExtra("product_id");
        if (productId == null && getIntent().getSerializableExtra("product") != null) productId = ((Products) getIntent().getSerializableExtra("product")).getId();
        // current_position is a numeric string extra into productList. Callers that send neither
        // start at 0 of an empty list, so Next/Previous close the screen.
        String position = getIntent().getStringExtra("current_position");
        // A value that is not a plain integer makes Integer.parseInt throw NumberFormatException,
        // which ends onCreate.
        currentPosition = position != null ? Integer.parseInt(position) : 0;
        // Unchecked cast: the extra must be a serializable List whose elements are Products, or
        // reading them later fails with ClassCastException.
        productList = (List<Products>) getIntent().getSerializableExtra("productList");
        if (productList == null) productList = new ArrayList<>();

        // onResume follows onCreate and calls loadProduct again with the same id; that second call
        // removes this observer and adds a fresh one.
        loadProduct(productId);


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_edit_date);
        // Sends both the Serializable product and its id; product.getId() needs product to be
        // loaded before the tap.
        fab.setOnClickListener(view -> {
            Intent editProductIntent = new Intent(context, EditProductsActivity.class);
            editProductIntent.putExtra("product", product);
            editProductIntent.putExtra("product_id", product.getId());
            startActivity(editProductIntent);
        });

        editImage.setOnClickListener(view ->
                pickImage()
        );

        salesLayout.setOnClickListener(new ProductDetailsSaveClickListener(this));

        /**
         * Click Listeners
         */
        nextImage.setOnClickListener(new ProductDetailsNextClickListener(this));
        // Previous and next navigation, plus left and right swipes on the scroll view, are handled
        // by listener classes that take this activity.
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new ProductDetailsPreviousClickListener(this));
        NestedScrollView nestedSalesScrollView = (NestedScrollView) findViewById(R.id.nested_content);

        // Swipes are detected on the NestedScrollView, which holds the details content.
        SwipeDetector swipeDetector = new SwipeDetector(nestedSalesScrollView);
        swipeDetector.setOnSwipeListener(new ProductDetailsSwipeListener(this));

        purchasesLayout.setOnClickListener(new ProductDetailsRefreshClickListener(this));

        LinearLayout deleteLayout = (LinearLayout) findViewById(R.id.delete);
        // "No" has a null listener, so it only closes the dialog; "Yes" hands control to
        // ProductDetailsDeleteDialogListener.
        deleteLayout.setOnClickListener(view -> {
            new AlertDialog.Builder(context)
                    .setTitle("Delete " + product.getName())
                    .setIcon(R.drawable.ic_warning_yellow_24dp)
                    .setMessage("Are you sure you want to delete " + product.getName() + " ?")
                    .setPositiveButton("Yes", new ProductDetailsDeleteDialogListener(this))
                    .setNegativeButton("No", null)
                    .create()
                    .show();
        });

        /**
         * Bottom Sheet
         */
        bottomSheet = findViewById(R.id.bottom_sheet);
        // Both report sheets check this behavior and collapse it if it is expanded before they
        // show their own dialog.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

    }

    /**
     * The LiveData currently observed for the shown product; kept so loadProduct can remove its
     * observers before switching ids.
     */
    private LiveData<Products> productData;

    /**
     * Stores the id so onResume reloads the same product, shows the progress layout, then starts
     * observing that product's row in the local database.
     */
    final void loadProduct(String productId) {
        this.productId = productId;
        progressLayout.setVisibility(View.VISIBLE);
        // context is this activity, so the cast to LifecycleOwner holds and the LiveData observer
        // is tied to the activity's lifecycle. Only the shown product is observed: the observer of
        // the previous one is removed first.
        if (productData != null) productData.removeObservers(this);
        productData = Local_Db.getInstance(context).
                getProductDao().
                observeProductById(productId);
        productData.observe((LifecycleOwner) context, new ProductDetailsObserver(this));
    }

    /**
     * Observes the product's category row in the local database. Each call registers one more
     * CategoryObserver, and nothing here removes them; product must already be set.
     */
    final void loadLocalStock() {
        Local_Db.getInstance(ProductDetailsActivity.this)
                .getCategoryDao()
                .observeCategory(product.getCategory())
                .observe(ProductDetailsActivity.this,
                        new CategoryObserver(ProductDetailsActivity.this));
    }


    /**
     * Runs ProductDetailsStockLoader on the RxJava io scheduler and delivers completion or error
     * to ProductStockObserver on the Android main thread.
     */
    final void fetchStock() {
        Log.e("ProductDetails", "onComplete: stock");
        Completable.fromAction(new ProductDetailsStockLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductStockObserver(this));

    }


    /**
     * Builds a fresh purchases sheet, loads today's purchases into it and shows it as a
     * BottomSheetDialog; sets reportType to "P" first so spinner picks in this sheet load
     * purchases.
     */
    final void showPurchaseSheet() {
        reportType = "P";
        List<String> periodList = new ArrayList<String>();
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, periodList);
        // Only an expanded sheet is collapsed; any other state is left as is.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.layout_product_purchase_sheet, null);
        TextView productNameText = (TextView) view.findViewById(R.id.txtProductName);
        // These fields are rebound to the views of the sheet being built, so report callbacks and
        // filterByPeriod write into the most recently opened sheet. They must be assigned before
        // loadPurchases runs, because it touches progressBar and messageText at once.
        reportTitle = (TextView) view.findViewById(R.id.reportTitle);
        Spinner spinner = (Spinner) view.findViewById(R.id.sp_date);
        productNameText.setText(product.getName());
        reportList = (RecyclerView) view.findViewById(R.id.recyclerView);

        barChart = (BarChart) view.findViewById(R.id.barchart);
        barChart.setVisibility(View.GONE);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        messageText = (TextView) view.findViewById(R.id.txtError);


        // Position 0 is a placeholder. The other strings must match the case labels in
        // filterByPeriod exactly, or a pick matches no case and loads nothing.
        periodList.add("Select Period");
        periodList.add("Today");
        periodList.add("Yesterday");
        periodList.add("Last 7 Days");
        periodList.add("Last Month");
        periodList.add("Custom...");

        // Initializing an ArrayAdapter
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, periodList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        // The listener gets this activity, starting position 0, the period strings and the spinner
        // itself.
        spinner.setOnItemSelectedListener(new ProductDetailsSpinnerListener(this,0,periodList,spinner));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateToday = dateFormat.format(Calendar.getInstance().getTime());
        // Today's report loads at once, with the same date as start and end, so the sheet has data
        // before any period is picked.
        loadPurchases(dateToday, dateToday);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // FLAG_TRANSLUCENT_STATUS is only applied on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        bottomSheetDialog.show();
        // The dismiss listener is attached after show(); it still fires when the dialog is later
        // closed.
        bottomSheetDialog.setOnDismissListener(new DetailsDismissListener(this));
    }


    /**
     * Needs progressBar and messageText from an open sheet. Shows the spinner, hides the error
     * text, then queues the sales-per-product request with the stored token; ProductSaleCallback
     * gets both dates and the "Product Sales" tag.
     */
    private void loadSales(final String startDate, final String endDate) {
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        api.getSalesPerProductReport(new TokenProvider().getToken(context),
                startDate, endDate)
                .enqueue(new ProductSaleCallback(this, startDate, endDate, "Product Sales"));

    }


    /**
     * Turns a spinner label into a yyyy-MM-dd start and end date, loads the report that matches
     * reportType, and sets the sheet title. Dates come from the device calendar in its default
     * time zone.
     */
    final void filterByPeriod(String period) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String toDate, fromDate;
        Calendar calendar = Calendar.getInstance();
        // Switching on a String compares with equals, so labels must match exactly, including case
        // and the trailing dots of "Custom...". "Select Period" has no case and does nothing.
        switch (period) {
            case "Today":
                String dateToday = dateFormat.format(calendar.getTime());
                // reportType "P" picks purchases; any other value, including the default "S",
                // picks sales.
                if (reportType == "P") {
                    loadPurchases(dateToday, dateToday);
                    reportTitle.setText("Todays Purchases ");
                } else {
                    loadSales(dateToday, dateToday);
                    reportTitle.setText("Todays Sales ");
                }
                break;
            case "Yesterday":
                // Steps back one day; that same date is passed as both start and end.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                if (reportType == "P") {
                    loadPurchases(dateFormat.format(calendar.getTime()), dateFormat.format(calendar.getTime()));
                    reportTitle.setText("Yesterday's Purchases Report");
                } else {
                    loadSales(dateFormat.format(calendar.getTime()), dateFormat.format(calendar.getTime()));
                    reportTitle.setText("Yesterday's Product Sales Report");
                }

                break;
            case "Last 7 Days":
                // Despite their names, fromDate holds today and toDate holds today minus 7, and
                // the call passes (toDate, fromDate). So the start is seven days back and the end
                // is today, eight calendar days if both ends are included.
                fromDate = dateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                toDate = dateFormat.format(calendar.getTime());
                if (reportType == "P") {
                    loadPurchases(toDate, fromDate);
                    reportTitle.setText("Last 7 Days Purchases");
                } else {
                    loadSales(toDate, fromDate);
                    reportTitle.setText("Last 7 Days Sales ");
                }

                break;
            case "Last Month":
                // Goes back one month, sets day 1 for the start, then sets the last day of that
                // month for the end. If the previous month has 30 days, the range is day 1 to day
                // 30 of it.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                fromDate = dateFormat.format(calendar.getTime());
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
                toDate = dateFormat.format(calendar.getTime());
                if (reportType == "P") {
                    loadPurchases(fromDate, toDate);
                    reportTitle.setText("Last Month Purchases ");
                } else {
                    loadSales(fromDate, toDate);
                    reportTitle.setText("Last Month Sales ");
                }
                break;
            // No dates are loaded for this choice, and the title is left as it is.
            case "Custom...":
                break;
        }
    }

    /**
     * Draws one bar per entry, using the list index as the x position, with a label list of the
     * same length and order.
     */
    void showSalesChart(final List<ProductSaleData> saleDataList) {
        barChart.setVisibility(View.VISIBLE);
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        int i = 0;
        int truncateDescription = 13;
        for (ProductSaleData data : saleDataList) {
            // Float.valueOf must parse whatever getSales returns; a value that is not numeric
            // throws NumberFormatException.
            entries.add(new BarEntry(Float.valueOf(data.getSales()), i));
            // Names longer than 13 characters keep their first 13, with the first letter
            // upper-cased, and get "..." appended: "chocolate biscuits 200g" becomes "Chocolate
            // bis...". The name must not be empty, since charAt(0) is read in both
            // branches.
            if (data.getProduct().getName().length() > truncateDescription) {
                labels.add(Character.toUpperCase(data.getProduct().getName().charAt(0)) + data.getProduct().getName().substring(1, truncateDescription) + "...");
            } else {
                labels.add(Character.toUpperCase(data.getProduct().getName().charAt(0)) + data.getProduct().getName().substring(1));
            }
            i++;

        }


        BarDataSet dataset = new BarDataSet(entries, "Products Sales");
        dataset.setColors(ColorTemplate.JOYFUL_COLORS);
        barChart.getXAxis().setLabelRotationAngle(-85f);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataset);

        BarData data = new BarData(labels, dataSets);
        // Data is only set on the chart when the list is not empty. With an empty list the chart
        // is still made visible, but it shows no bars.
        if (!saleDataList.isEmpty()) {
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(data); // set the data and list of labels into chart
        }

    }

    /**
     * Each call replaces the layout manager and adapter, so the list shows only the latest report.
     * Each call also adds another divider decoration to the same RecyclerView; a new sheet brings
     * a new RecyclerView.
     */
    final void showSalesList(final List<ProductSaleData> saleDataList, final String tag, final String startDate) {
        reportList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        reportList.setLayoutManager(layoutManager);
        ProductSalesAdapter purchasesPerProductAdapter = new ProductSalesAdapter(saleDataList, context, tag, startDate);
        reportList.setAdapter(purchasesPerProductAdapter);
    }


    /**
     * Builds the same kind of bar chart from purchase totals. Bar x values are list indexes,
     * matching the label order.
     */
    void showPurchasesChart(final List<PurchasesPerProduct> purchasesPerProductList) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        int i = 0;
        int truncateDescription = 13;
        for (PurchasesPerProduct data : purchasesPerProductList) {
            entries.add(new BarEntry(Float.valueOf(data.getPurchase()), i));
            // Same 13-character label rule as the sales chart. The name must not be empty
            // here either.
            if (data.getProduct().getName().length() > truncateDescription) {
                labels.add(Character.toUpperCase(data.getProduct().getName().charAt(0)) + data.getProduct().getName().substring(1, truncateDescription) + "...");
            } else {
                labels.add(Character.toUpperCase(data.getProduct().getName().charAt(0)) + data.getProduct().getName().substring(1));
            }
            i++;

        }


        BarDataSet dataset = new BarDataSet(entries, "Products Sales");
        dataset.setColors(ColorTemplate.JOYFUL_COLORS);
        barChart.getXAxis().setLabelRotationAngle(-85f);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataset);

        BarData data = new BarData(labels, dataSets);
        if (!purchasesPerProductList.isEmpty()) {
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(data); // set the data and list of labels into chart
        }

    }

    /**
     * Same flow as loadSales but for the purchases-per-product endpoint; needs the open sheet's
     * progressBar and messageText to be assigned first.
     */
    private void loadPurchases(final String startDate, final String endDate) {
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        api.getPurchasePerProductReport(new TokenProvider().getToken(context),
                startDate, endDate)
                .enqueue(new PurchasesPerProductCallback(this, startDate, endDate));

    }

    /**
     * Sets up the report list as showSalesList does, using the purchases adapter, and logs the
     * list it received.
     */
    final void showPurchasesList(final List<PurchasesPerProduct> purchasesPerProductList, final String tag, final String startDate) {
        reportList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        reportList.setLayoutManager(layoutManager);
        PurchasesPerProductAdapter purchasesPerProductAdapter = new PurchasesPerProductAdapter(purchasesPerProductList, context, tag, startDate);
        reportList.setAdapter(purchasesPerProductAdapter);
        Log.d("Purchases ", "Per Product " + purchasesPerProductList);
    }


    /**
     * Mirror of showPurchaseSheet for sales: sets reportType to "S", builds the sales sheet, loads
     * today's sales and shows it, with its own spinner and dismiss listener classes.
     */
    final void showSalesSheet() {
        reportType = "S";
        List<String> periodList = new ArrayList<String>();
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, periodList);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.layout_product_sales_sheet, null);
        TextView productNameText = (TextView) view.findViewById(R.id.txtProductName);
        reportTitle = (TextView) view.findViewById(R.id.reportTitle);
        Spinner spinner = (Spinner) view.findViewById(R.id.sp_date);
        productNameText.setText(product.getName());
        reportList = (RecyclerView) view.findViewById(R.id.recyclerView);

        barChart = (BarChart) view.findViewById(R.id.barchart);
        barChart.setVisibility(View.GONE);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        messageText = (TextView) view.findViewById(R.id.txtError);


        periodList.add("Select Period");
        periodList.add("Today");
        periodList.add("Yesterday");
        periodList.add("Last 7 Days");
        periodList.add("Last Month");
        periodList.add("Custom...");

        // Initializing an ArrayAdapter
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, periodList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0, periodList, spinner));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateToday = dateFormat.format(Calendar.getInstance().getTime());
        loadSales(dateToday, dateToday);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        if (Build.VERSION.SDK_INT >= 21) {
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new ProductDetailsDismissListener(this));


    }

    /**
     * Below API 23 (M), permissions are granted at install time, so this returns true there. From
     * M on, both read and write storage must be granted, or it returns false.
     */
    private Boolean hasStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.M) {
            int hasReadExternalStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED ||
                    hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * With permission, opens the image picker under request code 200, which onActivityResult looks
     * for. Without it, it asks for both storage permissions under code 500, which
     * onRequestPermissionsResult looks for.
     */
    private void pickImage() {

        if (hasStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 200);
        } else {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // requestPermissions exists only from API 23, and below that hasStoragePermission
            // always returns true.
            if (Build.VERSION.SDK_INT >= 23)                 // check api level
                requestPermissions(permissions, 500);
        }

        // Runs after either branch, so each pick attempt also fetches the product from the server.
        fetchProductDetails(product.getId());
    }

    /**
     * Requests the product by id from the "v1" endpoint with the stored token;
     * ProductFetchCallback gets this activity.
     */
    private void fetchProductDetails(String productId) {
        SuperiorApi productService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        productService.getProductById(new TokenProvider().getToken(context), "v1", productId)
                .enqueue(new ProductFetchCallback(this));

    }

    /**
     * Resolves the content Uri to a file path, builds an upload body from that file with the MIME
     * type reported by the ContentResolver, and posts it. ProductImageUploadCallback gets the Uri
     * as well.
     */
    private void uploadImage(Uri fileUri) {
        uploadStatus.setVisibility(View.VISIBLE);

        File file = new File(FilePathResolver.getPathFromUri(fileUri, context));
        ContentResolver cR = this.getContentResolver();
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(cR.getType(fileUri)),
                        file
                );

        SuperiorApi productService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        productService.uploadProductImage(new TokenProvider().getToken(context),
                requestFile)
                .enqueue(new ProductImageUploadCallback(this, fileUri));
    }

    private void showImageConfirmation(Uri fileUri) {
        Dialog confirmationDialog = new Dialog(this);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmationDialog.setContentView(R.layout.image_update_confirmation);
        // Not cancelable, so back or an outside tap does not close it; only the cancel icon,
        // "select another" or "save" do.
        confirmationDialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(confirmationDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View cancel = confirmationDialog.findViewById(R.id.img_cancel);
        cancel.setOnClickListener(view -> confirmationDialog.dismiss());

        TextView name = (TextView) confirmationDialog.findViewById(R.id.tv_product_name);
        name.setText(product.getName());
        ImageView image = (ImageView) confirmationDialog.findViewById(R.id.image);
        // selectedImageUri is set from the picker result just before this dialog is built, so the
        // preview shows the chosen image.
        if (selectedImageUri != null) {
            image.setImageURI(fileUri);
        }

        View selectAnother = confirmationDialog.findViewById((R.id.btn_select_another));
        selectAnother.setOnClickListener(view -> {
            pickImage();
            confirmationDialog.dismiss();
        });

        View save = confirmationDialog.findViewById(R.id.btn_save);
        save.setOnClickListener(view -> {
            uploadImage(fileUri);
            confirmationDialog.dismiss();
            showToast("Saving product image");
        });

        confirmationDialog.show();
        // Window attributes are applied after show(), widening the dialog to full width with
        // content-sized height.
        confirmationDialog.getWindow().setAttributes(lp);
    }

    /**
     * Only a successful pick (request code 200, RESULT_OK, with data) opens the confirmation
     * dialog; a cancelled pick does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            showImageConfirmation(selectedImageUri);
        }
    }

    /**
     * Rebuilds the fetched product with every field copied and only the image paths replaced by
     * filesPath, then sends it to the "v1" update endpoint for the current productId.
     */
    void updateProduct(List<String> filesPath) {

        BasicProduct updatedProduct;
        // If either variants or variations is empty, the constructor without both lists is used;
        // only when both have entries are they sent along.
        if (basicProduct.getVariants().isEmpty() || basicProduct.getVariations().isEmpty()) {
            updatedProduct = new BasicProduct(
                    basicProduct.getId(), basicProduct.getName(), basicProduct.getPurchasePrice(), basicProduct.getRetailPrice(),
                    basicProduct.getWholesalePrice(), basicProduct.getBaseSellingPrice(), basicProduct.getSku(), basicProduct.getDescription(), basicProduct.getTax(),
                    basicProduct.getDiscount(), basicProduct.getMinimumRequired(), basicProduct.getUomId(), basicProduct.getStock(),
                    filesPath);
        } else {
            updatedProduct = new BasicProduct(
                    basicProduct.getId(), basicProduct.getName(), basicProduct.getPurchasePrice(), basicProduct.getRetailPrice(),
                    basicProduct.getWholesalePrice(), basicProduct.getBaseSellingPrice(), basicProduct.getSku(), basicProduct.getDescription(), basicProduct.getTax(),
                    basicProduct.getDiscount(), basicProduct.getMinimumRequired(), basicProduct.getUomId(), basicProduct.getStock(),
                    basicProduct.getVariations(), basicProduct.getVariants(),
                    filesPath);
        }
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        api.updateProduct(new TokenProvider().getToken(context), updatedProduct, "v1", productId)
                .enqueue(new ProductImageUpdateCallback(this));
    }


    /**
     * The permissions were asked for in the order write then read, so grantResults[0] and [1]
     * follow that order. Only when both are granted does the pick run again, and then it passes
     * the permission check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 500) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        }
    }


    /**
     * Short toast on this activity's context; it must be called on the main thread.
     */
    final void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Keeps the picked image as the product's local image (its file path in the Products table),
     * so the details and lists show it even though the server did not take it.
     */
    final void saveImageReference(Uri imageUri) {
        // Does nothing if there is no Uri or the product is not loaded.
        if (imageUri == null || product == null) return;
        final String path = FilePathResolver.getPathFromUri(imageUri, context);
        final String id = product.getId();
        // ProductDao.updateProductName binds (product_image, id).
        new Thread(() -> Local_Db.getInstance(context).getProductDao().updateProductName(path, id)).start();
    }

    /**
     * The action bar's up arrow, enabled in onCreate, closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reloads on every return to the screen, for example after EditProductsActivity, so
     * loadProduct swaps in a fresh observer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadProduct(productId);
    }

    /**
     * Sends a delete for the given id to the "v1" endpoint; ProductDeleteCallback gets the id
     * along with this activity.
     */
    void deleteProduct(final String productId) {

        SuperiorApi productService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        productService
                .deleteProduct(new TokenProvider().getToken(context), "v1", productId)
                .enqueue(new ProductDeleteCallback(this, productId));
    }
}
