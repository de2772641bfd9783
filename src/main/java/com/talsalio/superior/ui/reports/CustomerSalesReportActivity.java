/*
 * Shows sales per customer for a date range as a summary total, a bar chart and a list. Ranges
 * come from today's date on start, from the period spinner via selectPeriod, from the custom
 * picker dialog, and from the View and Retry buttons via generateReport, and each path ends in
 * loadSales. loadSales writes the range into the from and to text views and the fromDate/toDate
 * fields, shows the progress bar and queues two API requests whose callbacks are given this
 * activity. showTotalSales, showError, showCustomerList and showBarChart update the views from
 * results and are package-visible.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.CustomerSaleData;
import com.talsalio.superior.ui.reports.adapters.CustomerSalesAdapter;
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

public class CustomerSalesReportActivity extends AppCompatActivity {

    Spinner datePeriodSpinner;
    ArrayAdapter<String> periodAdapter;

    List<String> periodOptions = new ArrayList<>();
    private String toDate;
    private String fromDate;
    private String todayDate;
    /**
     * API dates use yyyy-MM-dd with Locale.US so digits and separators don't change with the
     * device locale; displayDateFormat follows the device locale and is used only for titles.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("E, dd MMM");
    /**
     * Created with the activity, so todayDate in onCreate is the date at construction;
     * selectPeriod uses its own fresh Calendar.
     */
    Calendar calendar = Calendar.getInstance();
    private RecyclerView recyclerView;
    private Context context;
    private LinearLayout summaryLayout;
    private LinearLayout errorLayout;
    ProgressBar progressBar;

    private TextView totalSalesText;
    private TextView totalProfitText;
    TextView reportTitleText;
    private Button viewButton;
    private String authToken;
    private TextView fromDateText;
    private TextView toDateText;
    BarChart barChart;
    /**
     * A single Dialog reused for every custom pick; showCustomDatePicker sets its content again on
     * each opening.
     */
    private Dialog datePickerDialog;
    private TextView errorMessageText;
    private Button retryButton;


    /**
     * DatePicker months are 0-based like Calendar's, so they pass straight through. The time of
     * day stays the current time, which callers drop by formatting only the date.
     */
    public static Date getPickerDate(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    void showTotalSales(float total) {
        summaryLayout.setVisibility(View.VISIBLE);
        // Makes the summary visible because showError hides it. The en-KE currency instance
        // decides the symbol and grouping, whatever the device locale.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "KE"));
        totalSalesText.setText(String.valueOf(format.format(total)));


    }

    private void loadSales(String fromDate, String toDate) {
        // Echoing the range into the fields replaces any Select Date placeholder, and
        // generateReport later reads these fields, so Retry repeats the last requested range.
        fromDateText.setText(fromDate); toDateText.setText(toDate);
        this.fromDate = fromDate;
        this.toDate = toDate;
        progressBar.setVisibility(View.VISIBLE);
        // Any earlier error panel is hidden first. The two requests are independent and may finish
        // in either order.
        errorLayout.setVisibility(View.GONE);

        RetrofitProvider.getClient(context).create(SuperiorApi.class).getCustomerSalesReport(authToken, fromDate, toDate).enqueue(new CustomerSalesReportCallback(this));
        RetrofitProvider.getClient(context).create(SuperiorApi.class).getProductSalesReport(authToken, fromDate, toDate).enqueue(new CustomerSalesCallback(this));
    }

    void showError(String errorMessage) {
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        // Html.fromHtml lets callers bold parts of the message with <b>. The chart becomes
        // INVISIBLE rather than GONE, so it keeps its layout space.
        errorMessageText.setText(Html.fromHtml(errorMessage));
        barChart.setVisibility(View.INVISIBLE);
    }

    void showCustomerList(List<CustomerSaleData> customerSaleData) {
        // This runs after each load, so the divider is added only when none exists; adding one on
        // every call would stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (fromDateText.getText().toString().contains("Select Date")) {
            if (toDateText.getText().toString().contains("Select Date")) {
                // The adapter receives the fromDate and toDate fields. These are set by
                // loadSales on every request.
                recyclerView.setAdapter(new CustomerSalesAdapter(customerSaleData, context, fromDate, toDate));
            } else {
                recyclerView.setAdapter(new CustomerSalesAdapter(customerSaleData,  context, fromDate, toDate));
            }
        } else {
            recyclerView.setAdapter(new CustomerSalesAdapter(customerSaleData,  context, fromDate, toDate));
        }


    }

    void showBarChart(List<CustomerSaleData> customerSaleData) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        int index = 0;
        for (CustomerSaleData saleData : customerSaleData) {
            // Each customer gets bar x = its list position and a label at the same index. For the
            // name "wholesale traders ltd" (21 characters) the label is "W" plus characters 1 to
            // 12, "holesale tra", then "...", giving "Wholesale tra..."; a name of 13 characters
            // or fewer keeps everything after its first letter.
            entries.add(new BarEntry(Float.valueOf(saleData.getSales()), index));
            // capitalised customer name, cut to 13 characters
            labels.add(Character.toUpperCase(saleData.getCustomer().getName().charAt(0))
                    + (saleData.getCustomer().getName().length() > 13 ? saleData.getCustomer()
                    .getName().substring(1, 13) + "..." : saleData.getCustomer().getName().substring(1)));
            index++;
        }

        BaseDataSet<BarEntry> dataSet = new BarDataSet(entries, "Customer Sales");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
        // X labels are turned to -85 degrees, nearly vertical.
        barChart.getXAxis().setLabelRotationAngle(-85f);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(labels, dataSets);
        // With no rows the chart is cleared.
        if (!customerSaleData.isEmpty()) {
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(data);
        } else {
            barChart.clear();
        }

    }

    /**
     * Maps a spinner label to a yyyy-MM-dd range and loads it; single days use the same start and
     * end. Any other string, Custom... included, opens the custom picker instead of loading.
     */
    final void selectPeriod(String period) {
        String startDate;
        String endDate;
        Calendar calendar = Calendar.getInstance();

        switch (period) {
            case "Today":
                startDate = apiDateFormat.format(calendar.getTime());
                endDate = apiDateFormat.format(calendar.getTime());

                loadSales(startDate, endDate);
                fromDate = startDate;
                toDate = endDate;

                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Todays Customer Sales Report");

                break;
            case "Yesterday":


                calendar.add(Calendar.DATE, -1);
                startDate = apiDateFormat.format(calendar.getTime());
                endDate = apiDateFormat.format(calendar.getTime());

                loadSales(startDate, endDate);
                fromDate = startDate;
                toDate = endDate;

                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Yesterday's Customer Sales Report");
                break;

            case "Last 7 Days":
                endDate = apiDateFormat.format(calendar.getTime());
                // End is today and start is seven days back, so on the 10th the range runs from
                // the 3rd to the 10th.
                calendar.add(Calendar.DATE, -7);
                startDate = apiDateFormat.format(calendar.getTime());

                loadSales(startDate, endDate);
                fromDate = startDate;
                toDate = endDate;

                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last 7 Days Customer Sales Report");


                break;
            case "Last Month":

                // Steps back one month, then pins the day to 1 for the start and to that month's
                // actual last day for the end, so in March this gives February 1 to February 28,
                // or 29 in a leap year.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                startDate = apiDateFormat.format(calendar.getTime());

                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = apiDateFormat.format(calendar.getTime());

                loadSales(startDate, endDate);
                fromDate = startDate;
                toDate = endDate;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last Month Customer Sales Report");

                break;
            case "Custom...":
            default:
                showCustomDatePicker();
                break;
        }


    }

    /**
     * The layout is set again on each opening, so fresh pickers and listeners replace the previous
     * ones. Both pickers are capped at the current time, so no future day can be chosen.
     */
    private void showCustomDatePicker() {
        datePickerDialog.setContentView(R.layout.date_picker_layout);

        final DatePicker startPicker = (DatePicker) datePickerDialog.findViewById(R.id.startDate);
        final DatePicker endPicker = (DatePicker) datePickerDialog.findViewById(R.id.endDate);
        startPicker.setMaxDate(System.currentTimeMillis());
        endPicker.setMaxDate(System.currentTimeMillis());
        Button cancelButton = (Button) datePickerDialog.findViewById(R.id.btnCancle);
        Button okButton = (Button) datePickerDialog.findViewById(R.id.btnOk);

        cancelButton.setOnClickListener(view -> {
            datePickerDialog.dismiss();
        });

        // OK stores the picked days in API format and loads them, then parses those strings back
        // only to show short weekday-day-month text in the title; if parsing fails it is logged
        // and the title keeps its old text.
        okButton.setOnClickListener(view -> {
            datePickerDialog.dismiss();

            fromDate = apiDateFormat.format(getPickerDate(startPicker));
            toDate = apiDateFormat.format(getPickerDate(endPicker));
            loadSales(fromDate, toDate);

            reportTitleText.setVisibility(View.VISIBLE);
            try {
                Date from = apiDateFormat.parse(fromDate);
                Date to = apiDateFormat.parse(toDate);


                reportTitleText.setText(Html.fromHtml("Customer Sales Report From <b>" + displayDateFormat.format(from) + "</b> To <b>" + displayDateFormat.format(to) + "</b>"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        datePickerDialog.show();
        datePickerDialog.setCancelable(true);


    }

    /**
     * Not cancelable, so the user must choose Later or Retry; both listeners are given this
     * activity.
     */
    final void showAccessDeniedDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Access Rights").
                setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.").setCancelable(false)
                .setNegativeButton("Later", new CustomerSalesDismissListener(this))
                .setPositiveButton("Retry", new CustomerSalesExitListener(this))
                .show();
    }

    /**
     * Takes the range from the text of the from and to fields. While either still contains the
     * Select Date placeholder, a warning toast names the missing end and nothing loads; otherwise
     * the text is sent unchanged as the request dates.
     */
    private void generateReport() {
        String from = fromDateText.getText().toString();
        String to = toDateText.getText().toString();
        if (from.contains("Select Date")) {

            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();
        } else if (to.contains("Select Date")) {

            Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();
        } else {
            loadSales(from, to);
            reportTitleText.setVisibility(View.VISIBLE);
            reportTitleText.setText(Html.fromHtml("Customer Sales Report From <b>" + fromDateText.getText().toString() + "</b> To <b>" + toDateText.getText().toString() + "</b>"));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report_summary);
        // Set first because the token lookup and all later dialogs, adapters and requests use it.
        context = this;
        TokenProvider tokenProvider = new TokenProvider();
        authToken = tokenProvider.getToken(context);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Customer Sales Report");

        ((TextView) findViewById(R.id.txt_title_sales_type)).setText("Customers Sale");
        barChart = (BarChart) findViewById(R.id.barchart);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        viewButton = (Button) findViewById(R.id.btn_view);
        totalSalesText = (TextView) findViewById(R.id.totalSales);
        totalProfitText = (TextView) findViewById(R.id.totalProfit);
        reportTitleText = (TextView) findViewById(R.id.reportTitle);

        summaryLayout = (LinearLayout) findViewById(R.id.lyt_summary);
        errorLayout = (LinearLayout) findViewById(R.id.lytError);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        datePeriodSpinner = (Spinner) findViewById(R.id.sp_date);
        datePickerDialog = new Dialog(context);

        fromDateText = (TextView) findViewById(R.id.from);
        toDateText = (TextView) findViewById(R.id.to);
        toDateText = (TextView) findViewById(R.id.to);

        fromDateText.setOnClickListener(view -> {
            ReportDateField.pick(fromDateText);
        });
        toDateText.setOnClickListener(view -> {
            ReportDateField.pick(toDateText);
        });

        errorMessageText = (TextView) findViewById(R.id.txtErrorMessage);

        retryButton = (Button) findViewById(R.id.btn_retry);

        // The screen starts on today's report, so the from and to fields already hold today's date
        // and View and Retry work without a manual pick.
        todayDate = apiDateFormat.format(calendar.getTime());
        loadSales(todayDate, todayDate);

        reportTitleText.setVisibility(View.VISIBLE);

        reportTitleText.setText("Todays Customer Sales Report");

        viewButton.setOnClickListener(view -> {

            generateReport();


        });

        retryButton.setOnClickListener(view -> {
            generateReport();
        });

        periodOptions.add("Select Period");
        periodOptions.add("Today");
        periodOptions.add("Yesterday");
        periodOptions.add("Last 7 Days");
        periodOptions.add("Last Month");
        periodOptions.add("Custom...");


        // The listener is given 0, the index of the Select Period placeholder.
        periodAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, periodOptions);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        datePeriodSpinner.setAdapter(periodAdapter);
        datePeriodSpinner.setOnItemSelectedListener(new CustomerSalesSpinnerListener(this, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
