/*
 * Shows a gross profit per product report for a date range as a bar chart, a list and a currency
 * total. onCreate finds the views and loads today's range straight away. Later ranges come from
 * the period spinner, the custom date dialog, or the view and retry buttons, and each path that
 * requests data goes through loadReport. loadReport enqueues two Retrofit requests, each with a
 * callback object that holds this activity, and the static call* methods let those classes reach
 * the private display methods. The fromDate and toDate fields are shared state: every path that
 * calls loadReport also sets them, and populateRecyclerView passes them to the list adapter when a
 * response arrives.
 */
package com.talsalio.superior.ui.reports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.models.GrossProfitPerProductData;
import com.talsalio.superior.ui.reports.adapters.GrossProfitPerProductAdapter;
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

public class GrossProfitPerProductReportActivity extends AppCompatActivity {

    BarChart barChart;
    private TextView totalSalesText;
    private RecyclerView recyclerView;
    private TextView fromText,toText;
    Spinner periodSpinner;
    private Button viewButton;
    private TextView errorText;
    TextView reportTitleText;
    /**
     * Locale.US keeps the yyyy-MM-dd strings sent to the API in ASCII digits whatever the device
     * locale is. The same format parses them back when the custom-range title is built.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * No locale is given, so weekday and month names follow the device's default locale. This
     * format is used only for the custom-range title.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("E, dd MMM");
    /**
     * Captured once when the activity is built. todayString comes from it, while onPeriodSelected
     * takes a fresh Calendar on each call.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * onPeriodSelected compares against these exact strings, so a renamed label falls through to
     * its default branch, which opens the custom picker.
     */
    List<String> periodOptions = new ArrayList<>();
    ArrayAdapter<String> periodAdapter;
    /**
     * One Dialog is reused for every custom range, and showCustomDatePicker sets its content again
     * each time it opens.
     */
    private Dialog datePickerDialog;
    private LinearLayout errorLayout,summaryLayout;
    private Button retryButton;
    ProgressBar progressBar;
    private Context context;
    /**
     * fromDate and toDate hold the range most recently passed to loadReport. Each new list adapter
     * receives them.
     */
    private String todayString, fromDate, toDate;
    /**
     * Read once in onCreate and sent with both report requests on every load.
     */
    private String userToken;

    /**
     * Builds a Date from the picker's day, month and year, keeping the current time of day, which
     * formatting to yyyy-MM-dd then drops. DatePicker months are zero-based like Calendar's, so a
     * picker on the third month passes 2 straight to cal.set.
     */
    public static Date pickerDate(DatePicker date) {
        //Return date from date picker
        int day = date.getDayOfMonth();
        int month = date.getMonth();
        int year = date.getYear();
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        return cal.getTime();
    }

    /**
     * Views must be looked up before loadReport runs, because it writes into fromText and toText
     * and shows the progress bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report_summary);
        context = this;
        // The token must be read before the first loadReport call below, which sends it.
        userToken = new TokenProvider().getToken(context);
        //Display back action
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)context).getSupportActionBar().setTitle("Gross Profit Per Product Report");

        TextView txtTitle = findViewById(R.id.txt_title_sales_type);
        txtTitle.setText("Gross Profit Per Product Sale");
        TextView classTitle = findViewById(R.id.total_title);
        TextView classProfit = findViewById(R.id.totalProfit);
        classTitle.setText("Total Profit");
        classProfit.setText("Total Profit");
        barChart = findViewById(R.id.barchart);
        recyclerView = findViewById(R.id.recyclerView);
        viewButton = findViewById(R.id.btn_view);
        totalSalesText = findViewById(R.id.totalSales);
        TextView totalProfitText = findViewById(R.id.totalProfit);
        reportTitleText = findViewById(R.id.reportTitle);
        summaryLayout = findViewById(R.id.lyt_summary);
        errorLayout = findViewById(R.id.lytError);
        progressBar = findViewById(R.id.progress_bar);
        periodSpinner = findViewById(R.id.sp_date);
        datePickerDialog = new Dialog(context);
        fromText = findViewById(R.id.from);
        toText = findViewById(R.id.to);
        toText = findViewById(R.id.to);
        errorText = findViewById(R.id.txtErrorMessage);
        retryButton = findViewById(R.id.btn_retry);
        // Each date field passes itself to ReportDateField.pick when tapped.
        fromText.setOnClickListener(v -> ReportDateField.pick(fromText));
        toText.setOnClickListener(v -> ReportDateField.pick(toText));
        //Get today's date
        todayString = dateFormat.format(calendar.getTime());
        //Display report for today
        fromDate = todayString;
        toDate = todayString;
        // Today's range is requested before the spinner is filled, so the first report needs no
        // user choice.
        loadReport(todayString, todayString);
        reportTitleText.setVisibility(View.VISIBLE);
        reportTitleText.setText("Todays Gross Profit Per Product Report");
        //Listen for view button clicks
        viewButton.setOnClickListener(v -> onViewReport());
        //Listen for retry button clicks on load failure
        retryButton.setOnClickListener(v -> onViewReport());

        //Use spinner to select preset periods for report
        periodOptions.add("Select Period");
        periodOptions.add("Today");
        periodOptions.add("Yesterday");
        periodOptions.add("Last 7 Days");
        periodOptions.add("Last Month");
        periodOptions.add("Custom...");
        // Spinner positions follow list order, so position 0 is the "Select Period" prompt and 5
        // is "Custom...".
        periodAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, periodOptions);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);

        periodSpinner.setOnItemSelectedListener(new GrossProfitProductSpinnerListener(this, 0));

    }
    private void showTotalSales(float totalSales) {
        //Show total sales for period range
        summaryLayout.setVisibility(View.VISIBLE);
        // The en-KE currency format supplies the symbol, thousands grouping and decimal places. A
        // float keeps about seven significant digits, so totals in the millions round at the
        // cents.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "KE"));
        String total = String.valueOf(formatter.format(totalSales));
        totalSalesText.setText(total);
    }

    //Entry points used by the network callbacks
    static void callShowTotalSales(GrossProfitPerProductReportActivity activity, float totalSales) {
        // Static forwarders let a class in this package that holds only the activity reference
        // call the private method.
        activity.showTotalSales(totalSales);
    }

    static void callPopulateChart(GrossProfitPerProductReportActivity activity, List list) {
        // The raw List is unchecked. Its elements must be GrossProfitPerProductData, or the loop
        // in populateChart throws ClassCastException.
        activity.populateChart(list);
    }

    /**
     * Writes the range into the two date fields first, so onViewReport and the title code later
     * read what was last requested. It also hides any earlier error panel before the new requests
     * start.
     */
    private void loadReport(String fromDate, String toDate) {
        fromText.setText(fromDate); toText.setText(toDate);
        progressBar.setVisibility(View.VISIBLE);
        //Hide error layout
        errorLayout.setVisibility(View.GONE);
        // Network requests for the report data
        RetrofitProvider.getClient(context).create(SuperiorApi.class).getGrossProfitPerProductReport(userToken, fromDate, toDate).enqueue(new com.talsalio.superior.ui.reports.GrossProfitProductCallback(this));
        // A second, independent request fetches the product sales report for the same token and
        // range. The two callbacks are separate, so either response may arrive first.
        RetrofitProvider.getClient(context).create(SuperiorApi.class).getProductSalesReport(userToken, fromDate, toDate).enqueue(new com.talsalio.superior.ui.reports.GrossProfitProductSalesCallback(this));
    }

    /**
     * Each item becomes one bar whose x index is its list position. Its label is the product name
     * with the first letter upper-cased, and names over 13 characters are cut to 13 plus "...".
     * For example, "chocolate biscuits" (18 characters) gives "Chocolate bis..." and "tea" gives
     * "Tea". Every name needs at least one character, because charAt(0) is read first.
     */
    private void populateChart(List<GrossProfitPerProductData> getGrossProfitData) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        int count = 0;
        //Loop through the list and plot all values
        for (GrossProfitPerProductData group : getGrossProfitData) {
            // The count starts at 0 and rises once per item, so bar i lines up with label i.
            entries.add(new BarEntry(Float.valueOf(group.getProfit()), count));
            char result = Character.toUpperCase((group.getProduct().getName()).charAt(0));
            labels.add(group.getProduct().getName().length()>13?result+group.getProduct().getName().substring(1,13)+"...":result+group.getProduct().getName().substring(1));
            count++;
        }
        BaseDataSet<BarEntry> dataSet = new BarDataSet(entries, "Products Sales");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
        // A -85 degree rotation stands the labels, up to 16 characters long, almost upright under
        // narrow bars.
        barChart.getXAxis().setLabelRotationAngle(-85.0F);

        // Prepare data to send to chart
        ArrayList dataSets = new ArrayList<>();
        // All bars go in one data set, so they share the colour template and the "Products Sales"
        // legend.
        dataSets.add(dataSet);

        // This BarData constructor pairs the labels with entries by index, so both lists must stay
        // the same length and order.
        BarData chartData = new BarData(labels, dataSets);
        // Only a non-empty list replaces the chart data. An empty list clears the chart.
        if (!getGrossProfitData.isEmpty()) {
            //Show chart
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(chartData);
        } else {
            // Clearing removes the previous range's bars, so an empty result does not leave old
            // data on screen.
            barChart.clear();
        }

    }

    static void callShowError(GrossProfitPerProductReportActivity activity, String message) {
        // Message text reaches the private showError through this forwarder.
        activity.showError(message);
    }

    static void callPopulateRecyclerView(GrossProfitPerProductReportActivity activity, List list) {
        // The elements must be GrossProfitPerProductData, because the adapter is built with that
        // list type.
        activity.populateRecyclerView(list);
    }

    /**
     * The message is parsed as HTML, so tags such as <b> render and a literal '<' must be escaped.
     * INVISIBLE hides the chart but keeps its layout space.
     */
    private void showError(String message) {
        //Show error layout
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        errorText.setText(Html.fromHtml(message));
        //Hide bar chart
        barChart.setVisibility(View.INVISIBLE);

    }

    private void populateRecyclerView(List<GrossProfitPerProductData> grossProfitPerProductData) {
        // Adding the divider only when none exists stops it from stacking on every reload.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // A new layout manager and adapter are made for each response. All three branches build
        // the same adapter from the list and the current fromDate and toDate fields.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (fromText.getText().toString().contains("Select Date")) {
            if (toText.getText().toString().contains("Select Date")) {
                recyclerView.setAdapter(new GrossProfitPerProductAdapter(grossProfitPerProductData, context, fromDate, toDate));
            } else {
                recyclerView.setAdapter(new GrossProfitPerProductAdapter(grossProfitPerProductData, context,fromDate, toDate));
            }
        } else {
            recyclerView.setAdapter(new GrossProfitPerProductAdapter(grossProfitPerProductData, context,fromDate, toDate));
        }

        // Logs the list through its toString at debug level.
        Log.d("Gross Profit ", "Per Product " + grossProfitPerProductData);
    }

    /**
     * Package-private, so classes in this package can call it. In the preset branches loadReport
     * runs before fromDate and toDate are assigned. Retrofit on Android delivers callbacks on the
     * main thread after this method returns, so the adapter still sees the new range. "Select
     * Period" has no case and so opens the picker too.
     */
    final void onPeriodSelected(String period) {
        Calendar calendar1 = Calendar.getInstance();
        switch (period) {
            case "Today":
                String todayDateString = dateFormat.format(calendar1.getTime());
                loadReport(todayDateString, todayDateString);
                fromDate = todayDateString;
                toDate = todayDateString;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Todays Gross Profit Per Product Report");
                break;
            case "Yesterday":
                //Subtract one day
                calendar1.add(Calendar.DATE, -1);
                //Convert date to string
                String lastDayString = dateFormat.format(calendar1.getTime());
                loadReport(lastDayString, lastDayString);
                // Holds the same value as lastDayString, since calendar1 has not changed since
                // that string was formatted.
                fromDate = dateFormat.format(calendar1.getTime());
                toDate = dateFormat.format(calendar1.getTime());
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Yesterday's Gross Profit Per Product Report");
                break;
            case "Last 7 Days":
                //Get current date
                String currentWeekSummary = dateFormat.format(calendar1.getTime());
                //Decrease date by 7 days
                calendar1.add(Calendar.DATE, -7);
                //Convert date to string
                String weekAgoSummary = dateFormat.format(calendar1.getTime());
                //Pass From and To dates
                loadReport(weekAgoSummary, currentWeekSummary);
                // The range runs from seven calendar days back to today, so a run on a Wednesday
                // starts on the previous Wednesday.
                fromDate = dateFormat.format(calendar1.getTime());
                toDate = currentWeekSummary;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last 7 Days Gross Profit Per Product Report");
                break;
            case "Last Month":
                //Get date for last month
                calendar1.add(Calendar.MONTH, -1);
                //Get first day of last month
                calendar1.set(Calendar.DATE, 1);
                //Convert date to string
                String lastMonthStart = dateFormat.format(calendar1.getTime());
                //Get last day of last month
                calendar1.set(Calendar.DATE, calendar1.getActualMaximum(Calendar.DATE));
                //Convert date to string
                String lastMonthEnd = dateFormat.format(calendar1.getTime());

                // Day 1 is set before the actual maximum is read, so the maximum belongs to last
                // month. Run on the 31st after a 30-day month: MONTH -1 clamps to the 30th, day 1
                // gives the start and the maximum gives 30. For February the end is 28 or 29,
                // depending on the year.
                loadReport(lastMonthStart, lastMonthEnd);

                fromDate = lastMonthStart;
                toDate = lastMonthEnd;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last Month Gross Profit Per Product Report");
                break;
            case "Custom...":
            default:
                //Any other selection opens the custom date picker
                showCustomDatePicker();
                break;
        }
    }

    /**
     * Both pickers are capped at the current time, so no future day can be chosen. Cancel only
     * dismisses, leaving the fields and the range unchanged. setCancelable(true) also lets the
     * back key close the dialog.
     */
    private void showCustomDatePicker() {
        datePickerDialog.setContentView(R.layout.date_picker_layout);
        final DatePicker startDate = datePickerDialog.findViewById(R.id.startDate);
        final DatePicker endDate = datePickerDialog.findViewById(R.id.endDate);
        startDate.setMaxDate(System.currentTimeMillis());
        endDate.setMaxDate(System.currentTimeMillis());
        Button btnCancel = datePickerDialog.findViewById(R.id.btnCancle);
        btnCancel.setOnClickListener(v -> datePickerDialog.dismiss());
        Button btnCreate = datePickerDialog.findViewById(R.id.btnOk);
        btnCreate.setOnClickListener(v -> {
            // The dialog closes before the requests start. The start and end dates are formatted
            // twice, so the strings match the fields.
            datePickerDialog.dismiss();
            String dateStart = dateFormat.format(pickerDate(startDate));
            String dateEnd = dateFormat.format(pickerDate(endDate));
            fromDate = dateFormat.format(pickerDate(startDate));
            toDate = dateFormat.format(pickerDate(endDate));
            loadReport(dateStart, dateEnd);
            reportTitleText.setVisibility(View.VISIBLE);
            try {
                Date dateFrom, dateTo;
                // Parses back the strings just formatted, so only the checked ParseException needs
                // handling. If it is thrown, the title is already visible but keeps its earlier
                // text.
                dateFrom = dateFormat.parse(fromDate);
                dateTo = dateFormat.parse(toDate);
                // The title shows each end as a weekday abbreviation, a two-digit day and a short
                // month name, with both ends in bold.
                reportTitleText.setText(Html.fromHtml("Gross Profit Per Product Report From <b>" + displayDateFormat.format(dateFrom) + "</b> To <b>" + displayDateFormat.format(dateTo) + "</b>"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        });
        datePickerDialog.show();
        datePickerDialog.setCancelable(true);

    }

    /**
     * The dialog is not cancellable, so the user has to press Later or Retry. Both listener
     * objects receive this activity.
     */
    final void showAccessDeniedDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Access Rights")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.")
                .setCancelable(false)
                .setNegativeButton("Later", new com.talsalio.superior.ui.reports.GrossProfitProductAlertListener(this))
                .setPositiveButton("Retry", new com.talsalio.superior.ui.reports.GrossProfitProductDialogListener(this))
                .show();
    }

    /**
     * Works from the text in the date fields rather than the fields fromDate and toDate. Any text
     * containing "Select Date" stops the request with a warning, with the from field checked
     * first. Otherwise the text is sent unchanged, and the title shows it raw, unlike the
     * formatted custom title.
     */
    private void onViewReport() {
        String dateFromString = fromText.getText().toString();
        String dateToString = toText.getText().toString();
        if (dateFromString.contains("Select Date")) {
            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();
        } else if (dateToString.contains("Select Date")) {
            Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();
        } else {
            //Display report between the from and to date
            fromDate = dateFromString;
            toDate = dateToString;
            loadReport(dateFromString, dateToString);
            //Display text for date range period
            reportTitleText.setVisibility(View.VISIBLE);
            reportTitleText.setText(Html.fromHtml("Gross Profit Per Product Report From <b>" + fromText.getText().toString() + "</b> To <b>" + toText.getText().toString() + "</b>"));
        }
    }

    /**
     * The home (up) button finishes the activity, and the call still falls through to super, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
