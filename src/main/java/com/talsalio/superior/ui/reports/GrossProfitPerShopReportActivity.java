/*
 * Shows gross profit per shop location for a date range, as a bar chart and a list. Every way of
 * choosing a range ends in loadReports: the first load in onCreate, the period spinner through
 * onPeriodSelected, the two-picker dialog, and the View and Retry buttons through validateAndLoad.
 * loadReports writes the range into the from/to text views and the fromDate/toDate fields, shows
 * the progress bar and enqueues two Retrofit requests whose callback objects receive this
 * activity. showChart, populateList, showTotalSales, showError and showAccessDenied are
 * package-private and take a result list or a message to render. onCreate must find every view
 * before its first loadReports call, because that call writes to them.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.GrossProfitPerLocationData;
import com.talsalio.superior.ui.reports.adapters.GrossProfitPerLocationAdapter;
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

public class GrossProfitPerShopReportActivity extends AppCompatActivity {

    Spinner periodSpinner;
    TextView reportTitleText;
    private Context context;
    private LinearLayout summaryLayout,errorLayout;
    private TextView totalSalesText,fromText,errorText,toText;
    private RecyclerView recyclerView;
    private Button viewButton, retryButton;
    List<String> periodOptions;
    ArrayAdapter<String> periodAdapter;
    SimpleDateFormat apiDateFormat,displayDateFormat;
    /**
     * Captured when the activity object is built; onCreate reads it once for today's date, while
     * each period preset takes a fresh Calendar.
     */
    Calendar calendar;
    /**
     * fromDate and toDate hold the last requested range as yyyy-MM-dd strings; loadReports sets
     * them and populateList passes them to the list adapter.
     */
    String fromDate,toDate,todayDate;
    BarChart barChart;
    /**
     * One Dialog reused for every custom-range pick; showDatePickerDialog sets its content again
     * each time it opens.
     */
    private  Dialog dateDialog;
    ProgressBar progressBar;
    private String authToken;

    public GrossProfitPerShopReportActivity() {
        super();
        // apiDateFormat uses Locale.US so its digits stay ASCII. displayDateFormat uses the device
        // default, so its day and month names follow the device language.
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        displayDateFormat = new SimpleDateFormat("E, dd MMM");
        calendar = Calendar.getInstance();
        periodOptions = new ArrayList<>();
    }

    /**
     * DatePicker months are zero-based like Calendar's, so they pass straight through. The
     * Calendar starts at the current moment and set(year, month, day) keeps its time of day, but
     * callers format the result with apiDateFormat, which keeps only the date.
     */
    public static Date getPickerDate(DatePicker picker) {
        int day = picker.getDayOfMonth();
        int month = picker.getMonth();
        int year =  picker.getYear();

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(year, month, day);
        return calendar2.getTime();
    }

    /**
     * Makes the summary panel visible again, since showError hides it, and writes the amount
     * formatted with the currency conventions of the en-KE locale.
     */
    void showTotalSales(float sales) {


        summaryLayout.setVisibility(View.VISIBLE);

        Locale locale = new Locale("en", "KE");
        NumberFormat fmt = NumberFormat.getCurrencyInstance(locale);

        totalSalesText.setText(String.valueOf(fmt.format(sales)));
    }


    /**
     * Starts a load and returns at once; results come later through the callbacks. Copying the
     * range into the text views and fromDate/toDate first means validateAndLoad and populateList
     * see the range most recently requested. The progress bar is shown and an earlier error panel
     * hidden before the requests go out.
     */
    private void loadReports(String from, String to)
    {
        fromText.setText(from); toText.setText(to);
        fromDate = from; toDate = to;
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);


        // Get a Retrofit instance that we'll use to make the HTTP request
        RetrofitProvider
                .getClient(context)
                .create(SuperiorApi.class)
                .getGrossProfitPerLocationReport(authToken, from, to)
                .enqueue(new GrossProfitShopCallback(GrossProfitPerShopReportActivity.this));

        // A second, independent request for the product sales report over the same range, with its
        // own callback; the two responses may arrive in either order.
        RetrofitProvider
                .getClient(context)
                .create(SuperiorApi.class)
                .getProductSalesReport(authToken, from, to)
                .enqueue(new GrossProfitShopProductsCallback(GrossProfitPerShopReportActivity.this));
    }

    /**
     * Rebuilds the chart with one bar per location, its profit as the height, and one x-axis label
     * per bar.
     */
    void showChart(List<GrossProfitPerLocationData>  allReports)
    {
        ArrayList<BarEntry> bars = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        // This is where we will store the values to show on the x-axis.
        // This is where we will store our data points.
        int i = 0;
        for (GrossProfitPerLocationData report : allReports)
            {
                // The x index is the loop counter, so bar i lines up with label i in names.
                bars.add(new BarEntry(Float.valueOf(report.getProfit()), i));
                // Each name must be non-empty for charAt(0). The label is the first character
                // upper-cased plus the rest; names over 13 characters keep 13 and gain an
                // ellipsis. For example supermarketcentral (18 characters) becomes
                // Supermarketce..., while a 13-character name stays whole.
                char first = Character.toUpperCase(report.getLocation().getName().charAt(0));

                if(report.getLocation().getName().length()>13)
                    names.add(first+ report.getLocation().getName().substring(1,13)+"...");

                else
                    names.add(first+ report.getLocation().getName().substring(1));

                i++;
            }

        // We now create a dataset that will hold the datapoints to be drawn (our bars)
        // We also give this dataset a name to identify it.
        BaseDataSet<BarEntry> dataSet = new BarDataSet(bars, "Products Sales");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
        // Turns the x-axis labels nearly vertical, so labels of up to 16 characters under
        // neighbouring bars do not run into each other.
        barChart.getXAxis().setLabelRotationAngle(-85f);

        // We store all dataSets in a list to pass to the BarChart.
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // We form the datapoints and the names that correspond to those data points and
        // give the chart to the BarData object which we ultimately pass to the BarChart object
        BarData data = new BarData(names, dataSets);

        // An empty list clears the chart's previous data.
        if(!allReports.isEmpty())
        {
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(data);

        }
        else
            barChart.clear();

    }


    /**
     * Shows the error panel and hides the summary and the chart. The message is parsed as HTML, so
     * it may carry markup such as bold tags.
     */
    void showError(String message ) {
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        errorText.setText(Html.fromHtml(message));
        barChart.setVisibility(View.INVISIBLE);

    }

    /**
     * Each call installs a vertical layout manager and a new adapter, replacing whatever the list
     * showed before.
     */
    void populateList(List<GrossProfitPerLocationData>  allReports)
    {
        // Adds the divider only when none exists, so repeated loads do not stack another divider
        // on each call.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // We create the layout to determine how the values in the list will be displayed.
        // In this case, we want a linear layout that displays values in a vertical order.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Assign the list the custom layout we created.
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter always receives the fromDate and toDate fields. loadReports assigns them,
        // so they hold the range most recently requested.
        if(fromText.getText().toString().contains("Select Date"))
        {
            if(toText.getText().toString().contains("Select Date"))
            {
                recyclerView.setAdapter(new GrossProfitPerLocationAdapter(allReports, context,
                        fromDate, toDate));

            }
            else

                recyclerView.setAdapter(new GrossProfitPerLocationAdapter(allReports, context, fromDate, toDate));
        }

        else

            recyclerView.setAdapter(new GrossProfitPerLocationAdapter(allReports, context, fromDate, toDate));



        Log.d("Purchases ", "Per Product " + allReports);
    }

    /**
     * Maps a spinner label to a yyyy-MM-dd range, loads it and sets a matching title. The case
     * strings must equal the periodOptions entries from onCreate; any label with no case, Select
     * Period included, opens the custom date dialog.
     */
    final void onPeriodSelected(String item) {
        Calendar cal = Calendar.getInstance();
        String from, // YYYY-MM-DD
                to; // YYYY-MM-DD
        switch (item) {
            case "Today":
                // from and to are the same day, so the request covers just today.
                from = to = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Todays Gross Profit Per Shop Report");
                break;

            case "Yesterday":
                // DAY_OF_MONTH arithmetic rolls back across month and year ends.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                from = apiDateFormat.format(cal.getTime());
                to = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Yesterday's Gross Profit Per Shop Report");
                break;

            case "Last 7 Days":
                // to is read before the calendar moves, so on the 10th of a month the range runs
                // from the 3rd to the 10th, eight calendar days.
                to = apiDateFormat.format(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, -7);
                from = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last 7 Days Gross Profit Per Shop Report");
                break;

            case "Last Month":
                // The month step may clamp the day (a 31st becomes a 30th), but setting day 1
                // right after makes that irrelevant.
                cal.add(Calendar.MONTH, -1);
                cal.set(Calendar.DATE, 1);

                from = apiDateFormat.format(cal.getTime());

                // getActualMaximum gives the month's real length, so the range ends on its 28th,
                // 29th, 30th or 31st, leap years included.
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));

                to = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last Month Gross Profit Per Shop Report");
                break;

            case "Custom...":
            default:
               showDatePickerDialog();
                break;
        }
    }

    /**
     * Setting the content again on each call builds fresh pickers and buttons, so no state or
     * listener carries over from an earlier opening.
     */
    private void showDatePickerDialog() {
        dateDialog.setContentView(R.layout.date_picker_layout);

        DatePicker startDate = (DatePicker) dateDialog.findViewById(R.id.startDate);
        DatePicker endDate = (DatePicker) dateDialog.findViewById(R.id.endDate);
        // Both pickers stop at the current moment, so neither end of the range can be a future
        // day.
        startDate.setMaxDate(System.currentTimeMillis());
        endDate.setMaxDate(System.currentTimeMillis());

        Button ok = (Button) dateDialog.findViewById(R.id.btnOk);
        Button cancle = (Button) dateDialog.findViewById(R.id.btnCancle);
        cancle.setOnClickListener((v) -> {
            dateDialog.dismiss();
        });

        // OK closes the dialog, turns both picker values into yyyy-MM-dd strings and loads that
        // range.
        ok.setOnClickListener((v) -> {
            dateDialog.dismiss();

            fromDate = apiDateFormat.format(getPickerDate(startDate));
            toDate = apiDateFormat.format(getPickerDate(endDate));

            loadReports(fromDate, toDate);
            reportTitleText.setVisibility(View.VISIBLE);

            try {
                // The strings are parsed back only to reformat them with displayDateFormat as a
                // short weekday, day and month for the title; on a ParseException the title text
                // is left as it was.
                Date fDate = apiDateFormat.parse(fromDate);
                Date tDate = apiDateFormat.parse(toDate);
                reportTitleText.setText(Html.fromHtml("Daily Gross Profit Per Shop Report From <b>"+displayDateFormat.format(fDate) +"</b> To <b>"+displayDateFormat.format(tDate)+"</b>"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        dateDialog.show();
        // Lets the back key close the dialog without loading anything.
        dateDialog.setCancelable(true);
    }

    /**
     * Non-cancelable, so it closes only through its Later or Retry button, each handled by a
     * listener object that receives this activity.
     */
    final void showAccessDenied() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Access Rights")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.")
                .setCancelable(false)
                .setNegativeButton("Later", new ShopReportFinishListener(this))
                .setPositiveButton("Retry", new GrossProfitShopDialogListener(this))
                .show();
    }

    /**
     * Loads whatever range the from/to text views hold, but not while either still contains the
     * Select Date placeholder.
     */
    private void validateAndLoad()
    {
        String from = fromText.getText().toString();
        String to = toText.getText().toString();

        // from is checked first, so only one warning appears when both fields are unset.
        if (from.contains("Select Date"))
            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();

        else if (to.contains("Select Date"))
            Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();

        else {
            loadReports(from, to);
            reportTitleText.setVisibility(View.VISIBLE);
            // The title uses the raw text-view values and does not reformat them the way the
            // custom dialog does.
            reportTitleText.setText(Html.fromHtml("Gross Profit Per Shop Report From <b>"+fromText.getText().toString() +"</b> To <b>"+toText.getText().toString()+"</b>"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report_summary);

        // Initializing our context to that of the current view;
        context = GrossProfitPerShopReportActivity.this;
        authToken = new TokenProvider().getToken(context);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Title in the header bar
        ((AppCompatActivity)context).getSupportActionBar().setTitle("Gross Profit Per Shop Report");
        TextView title = (TextView) findViewById(R.id.txt_title_sales_type);
        title.setText("Gross Profit Per Shop Sale");
        TextView totalTitle =  (TextView) findViewById(R.id.total_title);
        TextView total =  (TextView) findViewById(R.id.totalProfit);
        totalTitle.setText("Total Profit");
        total.setText("Total Profit");

        barChart = (BarChart) findViewById(R.id.barchart);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        viewButton = (Button) findViewById(R.id.btn_view);
        totalSalesText =  (TextView) findViewById(R.id.totalSales);
        TextView profitText =  (TextView) findViewById(R.id.totalProfit);
        reportTitleText =  (TextView) findViewById(R.id.reportTitle);
        summaryLayout = (LinearLayout) findViewById(R.id.lyt_summary);
        errorLayout = (LinearLayout) findViewById(R.id.lytError);
        progressBar= (ProgressBar) findViewById(R.id.progress_bar);
        periodSpinner = (Spinner) findViewById(R.id.sp_date);
        dateDialog = new Dialog(context);
        fromText =  (TextView) findViewById(R.id.from);
        toText =  (TextView) findViewById(R.id.to);
        toText = (TextView) findViewById(R.id.to);
        errorText = (TextView) findViewById(R.id.txtErrorMessage);
        retryButton= (Button) findViewById(R.id.btn_retry);


        // Tapping either date field hands that text view to ReportDateField.pick; validateAndLoad
        // later reads the range back from these same views.
        fromText.setOnClickListener((v) -> {
            ReportDateField.pick(fromText);
        });


        toText.setOnClickListener((v) -> {
            ReportDateField.pick(toText);
        });


        //Load Todays Report
        todayDate = apiDateFormat.format(calendar.getTime());
        // Opens on today's report, with today's date as both ends.
        loadReports(todayDate, todayDate);
        reportTitleText.setVisibility(View.VISIBLE);
        reportTitleText.setText("Todays Gross Profit Per Shop Report");

        // View and Retry share one check-and-load path, so Retry reloads whatever the date fields
        // show now.
        viewButton.setOnClickListener( (v) ->  validateAndLoad());
        retryButton.setOnClickListener( (v) ->  validateAndLoad());

        //Spinner Data Source
        periodOptions.add("Select Period");
        // These labels are also the case strings in onPeriodSelected; renaming one here needs the
        // same change there.
        periodOptions.add("Today");
        periodOptions.add("Yesterday");
        periodOptions.add("Last 7 Days");
        periodOptions.add("Last Month");
        periodOptions.add("Custom...");
        periodAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, periodOptions);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new GrossProfitShopSpinnerListener(this, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

}
