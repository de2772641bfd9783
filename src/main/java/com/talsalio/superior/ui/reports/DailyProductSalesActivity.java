/*
 * Fetches and shows one product's daily sales over a date range from the Superior API, as a bar
 * chart, a per-day list and a currency total. loadSales is the one place a request starts: it
 * writes the range into the from/to fields, shows the progress bar and enqueues
 * getDailyProductSales with a DailyProductSalesCallback holding this activity, which receives the
 * response; the show methods and showAccessDenied are the rendering hooks. A request comes from
 * intent extras at launch, from generateReport through the View and Retry buttons, or from
 * applyPeriod and the custom range dialog. The product comes from the extras or back from
 * ProductsActivity through onActivityResult, and the period and dialog paths read it without a
 * null check.
 */
package com.talsalio.superior.ui.reports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.ProductSalesData;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.products.ProductsActivity;
import com.talsalio.superior.ui.reports.adapters.ProductSalesByDateAdapter;
import com.talsalio.superior.utils.TokenProvider;

import lib.toast.styled.Toasty;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyProductSalesActivity extends AppCompatActivity {
    TextView productView;
    ProgressBar progressBar;
    Spinner dateSpinner;
    ArrayAdapter<String> periodAdapter;
    Context context;
    BarChart chart;
    Calendar calendar = Calendar.getInstance();
    /**
     * Locale.US keeps digits ASCII whatever the device language, so every range sent to the API
     * and parsed back in the custom dialog has the same yyyy-MM-dd shape.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * No locale is given, so day and month names in report titles follow the device's default
     * language.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("E, dd MMM");
    private String fromDate;
    private String toDate;
    private String productName;
    private String shortProductName;
    private TextView fromView;
    private TextView toView;
    private TextView errorMessageView;
    private Button retryButton;
    private Button viewButton;
    private LinearLayout productLayout;
    private Dialog customDialog;
    /**
     * The same code is passed when starting ProductsActivity and checked in onActivityResult,
     * which ties the picked product to that launch.
     */
    private int requestCode = 105;
    /**
     * Read once in onCreate and sent unchanged with every request, so it has to be set before the
     * first loadSales call.
     */
    private String token;
    private LinearLayout errorLayout;
    private LinearLayout summaryLayout;
    private TextView totalSalesView;
    private TextView totalProfitView;
    TextView reportTitleView;
    private RecyclerView recyclerView;
    /**
     * Hold the last range chosen from a period or the custom dialog, always in apiDateFormat form.
     */
    private String selectedFrom;
    private String selectedTo;
    Products product;
    List<String> periods = new ArrayList<>();

    /**
     * DatePicker.getMonth is zero-based like Calendar, so January arrives as 0 and goes straight
     * into Calendar.set with no adjustment. The Calendar starts at the current instant and set
     * changes only year, month and day, so the returned Date keeps the current time of day. That
     * is harmless because callers keep only the formatted date.
     */
    public static Date getPickerDate(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    /**
     * Makes the summary visible and formats the total with the en-KE currency format, so grouping
     * and the currency sign follow that locale rather than the device's.
     */
    void showTotalSales(float totalSales) {
        summaryLayout.setVisibility(View.VISIBLE);
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "KE"));
        totalSalesView.setText(String.valueOf(formatter.format(totalSales)));
    }

    private void loadSales(String fromDate, String toDate, String productId) {
        fromView.setText(fromDate); toView.setText(toDate);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        SuperiorApi api = RetrofitProvider.getClient(this.context).create(SuperiorApi.class);
        api.getDailyProductSales(token, fromDate, toDate, productId).enqueue(new DailyProductSalesCallback(this));
    }

    /**
     * Each row becomes a bar whose x index is its position in the list, and its day string, parsed
     * as yyyy-MM-dd, becomes a label such as "Mon, 03 Feb". A day that fails to parse still gets a
     * bar but no label. Labels are turned to -85 degrees so these long strings stand almost
     * upright under narrow bars.
     */
    void showChart(List<ProductSalesData> data) {
        SimpleDateFormat responseFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayFormat = new SimpleDateFormat("E, dd MMM");
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        int i = 0;
        for (ProductSalesData salesData : data) {
            barEntries.add(new BarEntry(salesData.getTotal(), i));
            try {

                Date date = responseFormat.parse(salesData.getDay());
                labels.add(displayFormat.format(date));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            i++;
        }
        BarDataSet dataSet = new BarDataSet(barEntries, productName + " Sale");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
        chart.getXAxis().setLabelRotationAngle(-85f);
        ArrayList sets = new ArrayList<>();
        sets.add(dataSet);
        BarData barData = new BarData(labels, sets);
        // With an empty list no data is set, so whatever chart was drawn before stays on screen.
        if (!data.isEmpty()) {
            chart.animateY(2000);
            chart.invalidate();
            chart.setData(barData);
        }
    }

    /**
     * The message goes through Html.fromHtml, so callers may pass markup such as bold tags.
     * INVISIBLE hides the chart but keeps its space, so the layout does not jump.
     */
    void showError(String errorMessage) {
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        errorMessageView.setText(Html.fromHtml(errorMessage));
        chart.setVisibility(View.INVISIBLE);
    }

    /**
     * A new layout manager and adapter are built on every call, so each load replaces the whole
     * list.
     */
    void showList(List<ProductSalesData> data) {
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        // The divider is added only when none exists, so repeated loads do not stack extra lines
        // between rows.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ProductSalesByDateAdapter(data, context));

    }

    /**
     * Each named period works out a from/to range in API format, loads it for the current product,
     * records it in selectedFrom and selectedTo, and sets the report title.
     */
    final void applyPeriod(String period) {
        Calendar calendar = Calendar.getInstance();
        switch (period) {
            case "Today":
                final String today = apiDateFormat.format(calendar.getTime());
                loadSales(today, today, product.getId());
                selectedFrom = today;
                selectedTo = today;
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Todays " + product.getName() + " Sales Report");
                break;
            case "Yesterday":
                calendar.add(Calendar.DATE, -1);
                loadSales(apiDateFormat.format(calendar.getTime()), apiDateFormat.format(calendar.getTime()), product.getId());
                selectedFrom = apiDateFormat.format(calendar.getTime());
                selectedTo = apiDateFormat.format(calendar.getTime());
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Yesterday's " + product.getName() + " Sales Report");
                break;

            // The end is today and the start is seven days before it, so on the 10th of a month
            // the request covers the 3rd to the 10th.
            case "Last 7 Days":
                String endDate = apiDateFormat.format(calendar.getTime());
                calendar.add(Calendar.DATE, -7);
                String startDate = apiDateFormat.format(calendar.getTime());
                loadSales(startDate, endDate, product.getId());
                selectedFrom = startDate;
                selectedTo = endDate;
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Last 7 Days " + product.getName() + " Sales Report");
                break;
            // Moving back one month comes first, and only then is the day set to 1 and then to
            // that month's actual maximum. Run in March, this gives the first of February to the
            // 28th, or the 29th in a leap year.
            case "Last Month":
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                String firstDayOfTheMonth = apiDateFormat.format(calendar.getTime());
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                String lastDayOfTheMonth = apiDateFormat.format(calendar.getTime());
                loadSales(firstDayOfTheMonth, lastDayOfTheMonth, product.getId());
                selectedFrom = firstDayOfTheMonth;
                selectedTo = lastDayOfTheMonth;
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Last Month " + product.getName() + " Sales Report");
                break;
            case "Custom...":
            default:
                // any other selection opens the custom date range picker
                showCustomDialog();
        }
    }

    /**
     * The layout is set again on every call, so both pickers start fresh each time the dialog
     * opens. Both are capped at the current time, so future days can't be chosen.
     */
    private void showCustomDialog() {
        customDialog.setContentView(R.layout.date_picker_layout);
        final DatePicker startDatePicker = (DatePicker) customDialog.findViewById(R.id.startDate);
        final DatePicker endDatePicker = (DatePicker) customDialog.findViewById(R.id.endDate);
        startDatePicker.setMaxDate(System.currentTimeMillis());
        endDatePicker.setMaxDate(System.currentTimeMillis());
        Button cancel_btn = (Button) customDialog.findViewById(R.id.btnCancle);
        Button ok_btn = (Button) customDialog.findViewById(R.id.btnOk);
        cancel_btn.setOnClickListener(v -> customDialog.dismiss());
        // The picked dates are formatted into API form for the request. They are then parsed back
        // only so the title can show them in display format, such as "Mon, 03 Feb".
        ok_btn.setOnClickListener(v -> {
            customDialog.dismiss();
            selectedFrom = apiDateFormat.format(getPickerDate(startDatePicker));
            selectedTo = apiDateFormat.format(getPickerDate(endDatePicker));
            loadSales(selectedFrom, selectedTo, product.getId());
            reportTitleView.setVisibility(View.VISIBLE);
            try {
                Date startDate = apiDateFormat.parse(selectedFrom);
                Date endDate = apiDateFormat.parse(selectedTo);
                reportTitleView.setText(Html
                        .fromHtml("Daily " + product.getName() + " Sales Report From <b>" + displayDateFormat.format(startDate) + "</b> To <b>" + displayDateFormat.format(endDate) + "</b>"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        customDialog.show();
        customDialog.setCancelable(true);
    }

    /**
     * The alert can't be dismissed by tapping outside or pressing back, so the user has to pick a
     * button. What Later and Retry do is left to the two listener classes, each given this
     * activity.
     */
    final void showAccessDenied() {
        new AlertDialog.Builder(context)
                .setTitle("Access Rights")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.")
                .setCancelable(false)
                .setNegativeButton("Later", new DailyProductSalesDismissListener(this))
                .setPositiveButton("Retry", new DailyProductSalesExitListener(this))
                .show();
    }

    /**
     * "Select Date" and "No Product Selected" are the placeholder texts the fields show before a
     * choice is made. The checks run in order, so only the first missing input is reported.
     */
    private void generateReport() {
        String fromDate = fromView.getText().toString();
        String toDate = toView.getText().toString();
        if (fromDate.contains("Select Date")) {
            Toasty.warning(this.context, "You must select from date", Toast.LENGTH_LONG, true).show();
        } else if (toDate.contains("Select Date")) {
            Toasty.warning(this.context, "You must select to date", Toast.LENGTH_LONG, true).show();
        } else if (String.valueOf(productView.getText()).contains("No Product Selected") || product == null) {
            Toasty.warning(this.context, "You must select a product", Toast.LENGTH_LONG, true).show();
        } else {
            // The name must not be empty, because charAt(0) throws on an empty string. A name
            // longer than 13 characters keeps its first 13 and gains "...", so "chocolate cake
            // mix" becomes "Chocolate cak...". Shorter names are only given a capital first
            // letter.
            char firstLetter = Character.toUpperCase(product.getName().charAt(0));
            shortProductName = product.getName().length() > 13 ? firstLetter + product.getName().substring(1, 13) + "..." : firstLetter + product.getName().substring(1);
            AppCompatActivity activity = (AppCompatActivity) this.context;
            activity.getSupportActionBar().setTitle(shortProductName + " Daily Sales Report");
            productView.setVisibility(View.GONE);
            loadSales(fromDate, toDate, product.getId());
            reportTitleView.setVisibility(View.VISIBLE);
            reportTitleView.setText(Html
                    .fromHtml(String.valueOf(firstLetter + product.getName().substring(1)) + " Sales Report From <b>" + fromView.getText().toString() + "</b> To <b>" + toView.getText().toString() + "</b>"));
        }
    }

    /**
     * Only a RESULT_OK reply to this activity's own request code is handled, and a missing
     * "Product" extra leaves the current product as it is. Choosing a product does not load
     * anything; the user still has to press View.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                Products selectedProduct = (Products) data.getSerializableExtra("Product");
                if (selectedProduct != null) {
                    product = selectedProduct;
                    productName = selectedProduct.getName();
                    productView.setText(selectedProduct.getName());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_product_sales);
        // Set first because the API client, the dialog, the adapters and the toasts all take this
        // field as their context.
        this.context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TokenProvider provider = new TokenProvider();
        token = provider.getToken(this.context);
        Bundle extras = getIntent().getExtras();

        chart = (BarChart) findViewById(R.id.barchart);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        viewButton = (Button) findViewById(R.id.btn_view);
        totalSalesView = (TextView) findViewById(R.id.totalSales);
        totalProfitView = (TextView) findViewById(R.id.totalProfit);
        reportTitleView = (TextView) findViewById(R.id.reportTitle);
        summaryLayout = (LinearLayout) findViewById(R.id.lyt_summary);

        errorLayout = (LinearLayout) findViewById(R.id.lytError);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        retryButton = (Button) findViewById(R.id.btn_retry);
        productLayout = (LinearLayout) findViewById(R.id.lytProduct);
        dateSpinner = (Spinner) findViewById(R.id.sp_date);
        customDialog = new Dialog(this.context);

        fromView = (TextView) findViewById(R.id.from);
        toView = (TextView) findViewById(R.id.to);
        toView = findViewById(R.id.to);
        errorMessageView = findViewById(R.id.txtErrorMessage);
        productView = (TextView) findViewById(R.id.product);
        Button productButton = (Button) findViewById(R.id.btn_select_product);
        productButton.setOnClickListener(v -> {
            Intent intent = new Intent(this.context, ProductsActivity.class);
            startActivityForResult(intent, requestCode);
        });
        productButton.setText("Change");

        // With a "product_id" extra the report opens as a drill-down. It loads at once and hides
        // the report card and the product row. Any extras also hide the period spinner.
        if (extras != null) {
            if (extras.containsKey("product_id")) {
                // fromDate, toDate and product_name are expected along with product_id. The dates
                // go unchanged to loadSales and into the title, and product_name must be non-empty
                // for charAt(0).
                fromDate = extras.getString("fromDate");
                toDate = extras.getString("toDate");
                String productId = extras.getString("product_id");
                productName = extras.getString("product_name");
                // The drilled-down product is kept, so Retry and View reload it.
                product = new Products(); product.setId(productId); product.setName(productName); productView.setText(productName);
                loadSales(fromDate, toDate, productId);
                char first = Character.toUpperCase(productName.charAt(0));
                shortProductName = productName.length() > 13 ? first + productName.substring(1, 13) + "..." : first + productName.substring(1);
                getSupportActionBar().setTitle(shortProductName + " Daily Sales Report");
                CardView get_report = (CardView) findViewById(R.id.getReport);
                get_report.setVisibility(View.GONE);
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText(Html.fromHtml(productName + " Sales Report From <b>" + fromDate + "</b> To <b>" + toDate + "</b>"));
                productLayout.setVisibility(View.GONE);
            } else {
                reportTitleView.setVisibility(View.GONE);
            }
            dateSpinner.setVisibility(View.GONE);
        } else {
            showError("Kindly Select a product and a date range to view its sales report");
            retryButton.setVisibility(View.GONE);
            Intent intent = new Intent(this.context, ProductsActivity.class);
            startActivityForResult(intent, requestCode);
        }
        retryButton = (Button) findViewById(R.id.btn_retry);
        // Date picking for both fields is handled by ReportDateField, which works on the TextView
        // it is given; generateReport later reads the chosen text back from those fields.
        fromView.setOnClickListener(v -> {
            ReportDateField.pick(fromView);
        });
        toView.setOnClickListener(v -> {
            ReportDateField.pick(toView);
        });
        viewButton.setOnClickListener(v -> generateReport());
        retryButton.setOnClickListener(v -> generateReport());
        // The first entry is a placeholder prompt. Its order matches the period names that
        // applyPeriod switches on.
        periods.add("Select Period");
        periods.add("Today");
        periods.add("Yesterday");
        periods.add("Last 7 Days");
        periods.add("Last Month");
        periods.add("Custom...");
        periodAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(periodAdapter);
        dateSpinner.setOnItemSelectedListener(new DailyProductSpinnerListener(this, 0));
    }
    /**
     * Home is the up arrow enabled in onCreate. It finishes this activity, and the call still goes
     * on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
