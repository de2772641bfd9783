/*
 * Shows purchases grouped by supplier for a date range, as a bar chart, a list and a currency
 * total. Every load goes through loadPurchases, which sets the date views and fires two Retrofit
 * calls; their callbacks later call showChart, showReportList, showTotalSales, showError or
 * showAccessDenied here. The range comes from the period spinner via onPeriodSelected, from the
 * custom date dialog, or from the from/to views via the view and retry buttons, and onCreate loads
 * today first. The fields fromDate and toDate hold the last range set by a period or the custom
 * dialog, and they are what the list adapter receives.
 */
package com.talsalio.superior.ui.reports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.PurchasesPerSupplier;
import com.talsalio.superior.ui.reports.adapters.PurchasesPerSupplierAdapter;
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

public class PurchasesPerSupplierReportActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView fromText, toText, totalSalesText, totalProfitText,errorMessage;
    private LinearLayout summaryLayout,errorLayout;
    private Button viewButton,retryButton;
    private String shopId;
    TextView reportTitle;
    Spinner dateSpinner;
    BarChart barChart;
    ArrayAdapter<String> periodAdapter;

    /**
     * Formats every date this activity sends to the API as year-month-day with dashes; Locale.US
     * keeps the output independent of the device language.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Used only for titles of custom ranges: abbreviated weekday, two-digit day and short month
     * name, in the device's default locale.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("E, dd MMM");
    /**
     * Used only by onCreate for the first day; onPeriodSelected makes its own Calendar, so date
     * arithmetic never builds up on this one.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Entries shown by dateSpinner; apart from the first, each one equals a case label in
     * onPeriodSelected.
     */
    List<String> periodOptions = new ArrayList<>();


    /**
     * Set only by onPeriodSelected and the custom dialog's OK button, and read by showReportList.
     * onCreate's first load and loadSelectedRange leave them as they were, which is null until a
     * period or custom range is chosen.
     */
    private String fromDate, toDate;
    private Context context;

    /**
     * One dialog, reused by showCustomDatePicker, which resets its content on each call.
     */
    private Dialog datePickerDialog;

    private String todayDate;

    ProgressBar progressBar;


    /**
     * Builds a Date from the picker's year, month and day on a Calendar set to now, so the time of
     * day is the current one. DatePicker and Calendar both count months from 0, so the month
     * passes through unchanged. Only the day part matters, because callers format the result with
     * dateFormat.
     */
    public static Date getDateFromPicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    void showTotalSales(float total) {

        summaryLayout.setVisibility(View.VISIBLE);

        // Uses the currency format of the en-KE locale for the total.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "KE"));


        totalSalesText.setText(String.valueOf(numberFormat.format(total)));
    }

    /**
     * Shows the range in the date views, turns on the progress bar and hides any earlier error,
     * then queues both requests without waiting; the two callbacks may finish in either order.
     * Retrofit on Android delivers callbacks on the main thread, so neither runs before the caller
     * has returned, and fields set right after this call are already in place.
     */
    private void loadPurchases(String fromDate, String toDate) {
        fromText.setText(fromDate); toText.setText(toDate);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        // Supplier purchases for the shop and range, handled by
        // PurchasesPerSupplierResponseCallback.
        RetrofitProvider.getClient(context).create(SuperiorApi.class).getPurchasePerSupplierReport(shopId, fromDate, toDate).enqueue(new PurchasesPerSupplierResponseCallback(PurchasesPerSupplierReportActivity.this));

        // A second request over the same range for the product sales report, handled by its own
        // callback.
        RetrofitProvider.getClient(context).create(SuperiorApi.class).getProductSalesReport(shopId, fromDate, toDate).enqueue(new PurchasesPerSupplierSalesCallback(PurchasesPerSupplierReportActivity.this));


    }

    void showChart(List<PurchasesPerSupplier> purchasesPerSuppliers) {

        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList();
        int index = 0;

        for (PurchasesPerSupplier purchasesPerSupplier : purchasesPerSuppliers) {
            // The x value is the row's position, which pairs each bar with the label at the same
            // index in labels.
            entries.add(new BarEntry(Float.valueOf(purchasesPerSupplier.getPurchase()), index));

            // Capitalizes the first letter and cuts names longer than 13 characters to 13 plus an
            // ellipsis, so "green valley suppliers" becomes "Green valley ...". Shorter names are
            // kept whole. Each name needs at least one character for charAt(0).
            String product_name = Character.toUpperCase(purchasesPerSupplier.getSupplier().getName().charAt(0)) + (purchasesPerSupplier.getSupplier().getName().length() > 13 ? purchasesPerSupplier.getSupplier().getName().substring(1, 13) + "..." : purchasesPerSupplier.getSupplier().getName().substring(1));
            labels.add(product_name);

            index++;
        }

        BaseDataSet<BarEntry> dataSet = new BarDataSet(entries, "Products Sales");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);

        // Turns the labels almost vertical so that long supplier names fit under the bars.
        barChart.getXAxis().setLabelRotationAngle(-85f);

        ArrayList dataSets = new ArrayList<>();

        dataSets.add(dataSet);

        // The chart library's label-list constructor pairs the labels by index with the entries of
        // each data set.
        BarData data = new BarData(labels, dataSets);
        // Chart data is replaced only for a non-empty list; an empty result clears the chart.
        if (!purchasesPerSuppliers.isEmpty()) {
            // Bars grow upward over 2000 ms.
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(data);
        } else {
            barChart.clear();
        }

    }


    /**
     * The message is parsed as HTML, so bold tags in it render as bold. The chart is made
     * invisible rather than gone, so it keeps its space in the layout.
     */
    void showError(String accessDeniedMessage) {

        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);

        errorMessage.setText(Html.fromHtml(accessDeniedMessage));

        barChart.setVisibility(View.INVISIBLE);
    }

    void showReportList(List<PurchasesPerSupplier> purchasesPerSuppliers) {
        // This can run on every successful load, so the divider is added only once; without the
        // check, each load would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // A new layout manager is set on each call, replacing the previous one.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);


        // Every branch builds the same adapter from the fromDate and toDate fields, so the text in
        // the date views does not change what the adapter gets.
        if (fromText.getText().toString().contains("Select Date")) {

            if (toText.getText().toString().contains("Select Date")) {
                PurchasesPerSupplierAdapter purchasesPerSupplierAdapter = new PurchasesPerSupplierAdapter(purchasesPerSuppliers, context, fromDate, toDate);
                recyclerView.setAdapter(purchasesPerSupplierAdapter);
            } else {
                PurchasesPerSupplierAdapter purchasesPerSupplierAdapter = new PurchasesPerSupplierAdapter(purchasesPerSuppliers, context, fromDate, toDate);
                recyclerView.setAdapter(purchasesPerSupplierAdapter);
            }

        } else {
            PurchasesPerSupplierAdapter purchasesPerSupplierAdapter = new PurchasesPerSupplierAdapter(purchasesPerSuppliers, context, fromDate, toDate);
            recyclerView.setAdapter(purchasesPerSupplierAdapter);
        }

    }


    /**
     * Maps a spinner label to a date range, loads it, records it in fromDate and toDate, and sets
     * the report title. Any text other than the four fixed periods, including "Select Period",
     * opens the custom date dialog, just as "Custom..." does.
     */
    final void onPeriodSelected(String period) {

        // A fresh Calendar on each call means every period is counted from the current moment, and
        // the shared calendar field stays untouched.
        Calendar calendar = Calendar.getInstance(); // creates calendar

        switch (period) {

            case "Today":


                String todayDate = dateFormat.format(calendar.getTime());

                loadPurchases(todayDate, todayDate);
                // The fields are assigned after the request is queued; the callbacks still see
                // them because they run only after this method returns.
                fromDate = todayDate;
                toDate = todayDate;

                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Todays Purchases Per Suppliers Report");

                break;

            case "Yesterday":

                calendar.add(Calendar.DAY_OF_MONTH, -1); // subtracts 1 day from the calendar
                // From and to are the same day, so this asks for a single full day.
                loadPurchases(dateFormat.format(calendar.getTime()), dateFormat.format(calendar.getTime()));

                fromDate = dateFormat.format(calendar.getTime());
                toDate = dateFormat.format(calendar.getTime());


                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Yesterday's Purchases Per Suppliers Report");

                break;

            case "Last 7 Days":

                String last7DaysDateAndTime = dateFormat.format(calendar.getTime());

                calendar.add(Calendar.DAY_OF_MONTH, -7); // subtracts 7 days from the calendar

                String last7DaysLowerstDate = dateFormat.format(calendar.getTime());

                // From is seven days back and to is today: run on the 10th, the range is the 3rd
                // to the 10th, eight calendar days counting both ends.
                loadPurchases(last7DaysLowerstDate, last7DaysDateAndTime);

                fromDate = last7DaysLowerstDate;
                toDate = last7DaysDateAndTime;


                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Last 7 Days Purchases Per Suppliers Report");

                break;

            case "Last Month":

                calendar.add(Calendar.MONTH, -1); // subtracts 1 month from the calendar
                // Setting the day to 1 after the month step means any clamp from a long month
                // (such as starting on the 31st) has no effect; run in March, from becomes the 1st
                // of February.
                calendar.set(Calendar.DATE, 1);
                String last_month_from = dateFormat.format(calendar.getTime()); // from first day

                // getActualMaximum gives the month's real length, 28 or 29 for February and 30 or
                // 31 for other months.
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                String last_month_to = dateFormat.format(calendar.getTime()); // to last day

                loadPurchases(last_month_from, last_month_to);


                fromDate = last_month_from;
                toDate = last_month_to;


                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Last Month Purchases Per Suppliers Report");

                break;

            case "Custom...":

                showCustomDatePicker();

                break;

            default:

                showCustomDatePicker();
        }


    }

    /**
     * Re-inflates the dialog layout on each call, so both pickers start fresh. Both are capped at
     * the current time, so days after today can't be picked.
     */
    private void showCustomDatePicker() {

        datePickerDialog.setContentView(R.layout.date_picker_layout);


        DatePicker startDatePicker = datePickerDialog.findViewById(R.id.startDate);
        DatePicker endDatePicker = datePickerDialog.findViewById(R.id.endDate);

        startDatePicker.setMaxDate(System.currentTimeMillis());
        endDatePicker.setMaxDate(System.currentTimeMillis());

        Button cancelButton = datePickerDialog.findViewById(R.id.btnCancle);
        cancelButton.setOnClickListener(v -> {
            // close the dialog
            datePickerDialog.dismiss();
        });
        Button okButton = datePickerDialog.findViewById(R.id.btnOk);
        // OK closes the dialog, stores both picked days in yyyy-MM-dd form in fromDate and toDate,
        // loads that range, and then sets the title.
        okButton.setOnClickListener(v -> {
            // close the dialog
            datePickerDialog.dismiss();

            fromDate = dateFormat.format(getDateFromPicker(startDatePicker));
            toDate = dateFormat.format(getDateFromPicker(endDatePicker));

            loadPurchases(fromDate, toDate);

            reportTitle.setVisibility(View.VISIBLE);
            try {
                // Parses back strings that dateFormat has just produced, so the catch is not
                // expected to run; if it did, the title would keep its old text.
                Date reportFromDate = dateFormat.parse(fromDate);
                Date reportToDare = dateFormat.parse(toDate);

                reportTitle.setText(Html.fromHtml("Purchases Per Suppliers <b>" + displayDateFormat.format(reportFromDate) + "</b> To <b>" + displayDateFormat.format(reportToDare) + "</b>"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        });
        datePickerDialog.show();

        datePickerDialog.setCancelable(true);

    }

    /**
     * Built with the activity context. Because the dialog can't be cancelled with back or an
     * outside tap, the user must press Later or Retry, which are handled by the two listener
     * classes.
     */
    final void showAccessDenied() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Access Rights")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.")
                .setCancelable(false)
                .setNegativeButton("Later", new PurchasesPerSupplierDismissListener(PurchasesPerSupplierReportActivity.this))
                .setPositiveButton("Retry", new PurchasesPerSupplierExitListener(PurchasesPerSupplierReportActivity.this));

        builder.show();

    }

    /**
     * Loads whatever the from and to views show. A view whose text still contains "Select Date"
     * counts as unset and only raises a warning toast, with from checked first. The view texts are
     * sent to the API as they are, and fromDate and toDate are not updated.
     */
    private void loadSelectedRange() {

        String from = fromText.getText().toString();
        String to = toText.getText().toString();

        if (from.contains("Select Date")) {
            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();
        } else if (to.contains("Select Date")) {
            Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();
        } else {
            loadPurchases(from, to);

            reportTitle.setVisibility(View.VISIBLE);
            reportTitle.setText(Html.fromHtml("Purchases Per Suppliers Report From <b>" + fromText.getText().toString() + "</b> To <b>" + toText.getText().toString() + "</b>"));

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shares the sales summary layout, so the title text set below relabels it for purchases.
        setContentView(R.layout.activity_sales_report_summary);

        context = this;

        TokenProvider tokenProvider = new TokenProvider();
        // The value TokenProvider returns is sent as the shop id on every request.
        shopId = tokenProvider.getToken(context);

        AppCompatActivity compatActivity = (AppCompatActivity) context;

        // getSupportActionBar returns null when the theme has no action bar, and this line would
        // then throw.
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Purchases Per Suppliers Report");


        ((TextView) findViewById(R.id.txt_title_sales_type)).setText("Purchases Per Suppliers");

        barChart = (BarChart) findViewById(R.id.barchart);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        viewButton = (Button) findViewById(R.id.btn_view);
        totalSalesText = (TextView) findViewById(R.id.totalSales);
        totalProfitText = (TextView) findViewById(R.id.totalProfit);
        reportTitle = (TextView) findViewById(R.id.reportTitle);

        summaryLayout = (LinearLayout) findViewById(R.id.lyt_summary);
        errorLayout = (LinearLayout) findViewById(R.id.lytError);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        dateSpinner = (Spinner) findViewById(R.id.sp_date);
        // Created once here and reused for every custom range.
        datePickerDialog = new Dialog(context);


        fromText = (TextView) findViewById(R.id.from);
        toText = (TextView) findViewById(R.id.to);


        toText = (TextView) findViewById(R.id.to);

        errorMessage = (TextView) findViewById(R.id.txtErrorMessage);
        retryButton = (Button) findViewById(R.id.btn_retry);

        // Tapping either date view hands that view to ReportDateField.pick.
        fromText.setOnClickListener(v -> {
            ReportDateField.pick(fromText);
        });
        toText.setOnClickListener(v -> {
            ReportDateField.pick(toText);
        });

        // The first load is today's and runs before the spinner is set up; it leaves fromDate and
        // toDate null.
        todayDate = dateFormat.format(calendar.getTime());


        loadPurchases(todayDate, todayDate);
        reportTitle.setVisibility(View.VISIBLE);
        reportTitle.setText("Todays Purchases Per Suppliers Report");


        viewButton.setOnClickListener(v -> loadSelectedRange());
        retryButton.setOnClickListener(v -> loadSelectedRange());


        // Index 0 is the placeholder entry, and 0 is the position given to the spinner listener
        // below.
        periodOptions.add("Select Period");
        periodOptions.add("Today");
        periodOptions.add("Yesterday");
        periodOptions.add("Last 7 Days");
        periodOptions.add("Last Month");
        periodOptions.add("Custom...");

        periodAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, periodOptions);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(periodAdapter);
        dateSpinner.setOnItemSelectedListener(new SupplierPeriodSpinnerListener(PurchasesPerSupplierReportActivity.this, 0));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate closes this screen.
        if (menuItem.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(menuItem);
    }
}
