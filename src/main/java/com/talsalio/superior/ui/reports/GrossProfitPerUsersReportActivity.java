/*
 * Shows gross profit per user for a date range, as a bar chart and a list. The first load in
 * onCreate, the period spinner through onPeriodSelected, the custom two-picker dialog and the View
 * and Retry buttons through validateAndLoad all call loadReports. loadReports records the range in
 * the from/to text views and the fromDate/toDate fields, shows the progress bar and enqueues two
 * Retrofit calls whose callback objects receive this activity. showChart, populateList,
 * showTotalSales, showError and showAccessDenied are package-private and render a result list or a
 * message. Views are looked up in onCreate before the first load, since loadReports writes to
 * them.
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
import com.talsalio.superior.models.GrossProfitPerUserData;
import com.talsalio.superior.ui.reports.adapters.GrossProfitPerUserAdapter;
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

public class GrossProfitPerUsersReportActivity extends AppCompatActivity {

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
     * Set when the activity object is created and read once in onCreate for today's date; period
     * presets use a fresh Calendar each time.
     */
    Calendar calendar;
    /**
     * fromDate and toDate keep the last requested range in yyyy-MM-dd form; loadReports assigns
     * them and populateList passes them to the adapter.
     */
    String fromDate,toDate,todayDate;
    BarChart barChart;
    /**
     * A single Dialog that showDatePickerDialog fills with new content every time it opens.
     */
    private  Dialog dateDialog;
    ProgressBar progressBar;
    private String authToken;

    public GrossProfitPerUsersReportActivity() {
        super();
        // apiDateFormat uses Locale.US so its digits stay ASCII. displayDateFormat follows the
        // device default, so its day and month names are in the device language.
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        displayDateFormat = new SimpleDateFormat("E, dd MMM");
        calendar = Calendar.getInstance();
        periodOptions = new ArrayList<>();
    }

    /**
     * DatePicker's zero-based month matches Calendar's, so no adjustment is needed. The current
     * time of day survives set(year, month, day), but apiDateFormat drops it when the caller
     * formats the result.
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
     * Re-shows the summary panel that showError hides and writes the amount formatted with the
     * currency conventions of the en-KE locale.
     */
    void showTotalSales(float sales) {


        summaryLayout.setVisibility(View.VISIBLE);

        Locale locale = new Locale("en", "KE");
        NumberFormat fmt = NumberFormat.getCurrencyInstance(locale);

        totalSalesText.setText(String.valueOf(fmt.format(sales)));
    }


    /**
     * Returns as soon as the requests are queued; results arrive through the callbacks. The range
     * goes into the text views and fromDate/toDate first, so validateAndLoad and populateList see
     * the latest request, and the progress bar appears while any old error panel is hidden.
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
                .getGrossProfitPerUserReport(authToken, from, to)
                .enqueue(new GrossProfitPerUserCallback(GrossProfitPerUsersReportActivity.this));

        // The same per-user request sent again for the same range, handled by a different callback
        // class; each call goes out on its own and they may complete in either order.
        RetrofitProvider
                .getClient(context)
                .create(SuperiorApi.class)
                .getGrossProfitPerUserReport(authToken, from, to)
                .enqueue(new GrossProfitReportCallback(GrossProfitPerUsersReportActivity.this));
    }

    /**
     * One bar per user with the profit as its height, plus one x-axis label per bar built from the
     * user's name.
     */
    void showChart(List<GrossProfitPerUserData>  allReports)
    {
        ArrayList<BarEntry> bars = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        // This is where we will store the values to show on the x-axis.
        // This is where we will store our data points.
        int i = 0;
        for (GrossProfitPerUserData report : allReports)
        {
            // The loop counter is the bar's x index, pairing bar i with label i in names.
            bars.add(new BarEntry(Float.valueOf(report.getProfit()), i));
            // User names must be non-empty for charAt(0). The first letter is upper-cased; names
            // longer than 13 characters are cut to 13 and get an ellipsis, so
            // administrator_account (21 characters) becomes Administrator..., while shorter names
            // keep every character.
            char first = Character.toUpperCase(report.getUser().getName().charAt(0));

            if(report.getUser().getName().length()>13)
                names.add(first+ report.getUser().getName().substring(1,13)+"...");

            else
                names.add(first+ report.getUser().getName().substring(1));

            i++;
        }

        // We now create a dataset that will hold the datapoints to be drawn (our bars)
        // We also give this dataset a name to identify it.
        BaseDataSet<BarEntry> dataSet = new BarDataSet(bars, "Users Gross Profits");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
        // Turns the x-axis labels nearly vertical, so labels of up to 16 characters under adjacent
        // bars stay apart.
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
     * Shows the error panel and hides the summary and chart; the message is read as HTML, so it
     * may contain markup.
     */
    void showError(String message ) {
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        errorText.setText(Html.fromHtml(message));
        barChart.setVisibility(View.INVISIBLE);

    }

    /**
     * Every call sets a fresh vertical layout manager and a new GrossProfitPerUserAdapter,
     * replacing the previous contents.
     */
    void populateList(List<GrossProfitPerUserData>  allReports)
    {
        // Only adds a divider when the list has none, so it does not stack a new one on each load.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // We create the layout to determine how the values in the list will be displayed.
        // In this case, we want a linear layout that displays values in a vertical order.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Assign the list the custom layout we created.
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter always gets the fromDate and toDate fields, which loadReports sets.
        if(fromText.getText().toString().contains("Select Date"))
        {
            if(toText.getText().toString().contains("Select Date"))
            {
                recyclerView.setAdapter(new GrossProfitPerUserAdapter(allReports, context, fromDate, toDate));

            }
            else

                recyclerView.setAdapter(new GrossProfitPerUserAdapter(allReports, context, fromDate, toDate));
        }

        else

            recyclerView.setAdapter(new GrossProfitPerUserAdapter(allReports, context, fromDate, toDate));



        Log.d("Purchases ", "Per Product " + allReports);
    }

    /**
     * Turns a spinner label into a yyyy-MM-dd range, loads it and sets the title. Each case string
     * must equal an entry in periodOptions; labels with no case, Select Period among them, fall to
     * the default and open the date dialog.
     */
    final void onPeriodSelected(String item) {
        Calendar cal = Calendar.getInstance();
        String from, // YYYY-MM-DD
                to; // YYYY-MM-DD
        switch (item) {
            case "Today":
                // One date serves as both ends, so only today is requested.
                from = to = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Todays Gross Profit Per User Sales Report");
                break;

            case "Yesterday":
                // Subtracting a day from DAY_OF_MONTH crosses month and year boundaries correctly.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                from = apiDateFormat.format(cal.getTime());
                to = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Yesterday's Gross Profit Per User Sales Report");
                break;

            case "Last 7 Days":
                // Today is formatted before stepping back seven days, so on the 20th the range is
                // the 13th through the 20th, eight days inclusive.
                to = apiDateFormat.format(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, -7);
                from = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last 7 Days Gross Profit Per User Sales Report");
                break;

            case "Last Month":
                // Any day clamping caused by the month step, such as a 31st turning into a 30th,
                // is undone by moving to day 1 immediately.
                cal.add(Calendar.MONTH, -1);
                cal.set(Calendar.DATE, 1);

                from = apiDateFormat.format(cal.getTime());

                // getActualMaximum returns the true length of that month, leap February included,
                // so the range ends on its last day.
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));

                to = apiDateFormat.format(cal.getTime());
                loadReports(from, to);
                fromDate=from;
                toDate=to;
                reportTitleText.setVisibility(View.VISIBLE);
                reportTitleText.setText("Last Month Gross Profit Per User Sales Report");
                break;

            case "Custom...":
            default:
               showDatePickerDialog();
                break;
        }
    }

    /**
     * New content on every call means fresh pickers and buttons, with nothing kept from a previous
     * opening.
     */
    private void showDatePickerDialog() {
        dateDialog.setContentView(R.layout.date_picker_layout);

        DatePicker startDate = (DatePicker) dateDialog.findViewById(R.id.startDate);
        DatePicker endDate = (DatePicker) dateDialog.findViewById(R.id.endDate);
        // No future day can be picked for either end.
        startDate.setMaxDate(System.currentTimeMillis());
        endDate.setMaxDate(System.currentTimeMillis());

        Button ok = (Button) dateDialog.findViewById(R.id.btnOk);
        Button cancle = (Button) dateDialog.findViewById(R.id.btnCancle);
        cancle.setOnClickListener((v) -> {
            dateDialog.dismiss();
        });

        // OK dismisses the dialog, formats both picker values as yyyy-MM-dd and loads them.
        ok.setOnClickListener((v) -> {
            dateDialog.dismiss();

            fromDate = apiDateFormat.format(getPickerDate(startDate));
            toDate = apiDateFormat.format(getPickerDate(endDate));

            loadReports(fromDate, toDate);
            reportTitleText.setVisibility(View.VISIBLE);

            try {
                // Parsing back is only for the title, where displayDateFormat shows a short
                // weekday, day and month; if parsing fails, the title keeps its earlier text.
                Date fDate = apiDateFormat.parse(fromDate);
                Date tDate = apiDateFormat.parse(toDate);
                reportTitleText.setText(Html.fromHtml("Gross Profit Per User Sales Report From <b>"+displayDateFormat.format(fDate) +"</b> To <b>"+displayDateFormat.format(tDate)+"</b>"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        dateDialog.show();
        // The back key then closes the dialog without starting a load.
        dateDialog.setCancelable(true);
    }

    /**
     * The alert cannot be cancelled, so it closes only through the Later or Retry button; each
     * button has its own listener object holding this activity.
     */
    final void showAccessDenied() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Access Rights")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.")
                .setCancelable(false)
                .setNegativeButton("Later", new FinishOnNegativeClickListener(this))
                .setPositiveButton("Retry", new FinishOnPositiveClickListener(this))
                .show();
    }

    /**
     * Loads the range held by the from/to text views, stopping with a warning while either one
     * still shows the Select Date placeholder.
     */
    private void validateAndLoad()
    {
        String from = fromText.getText().toString();
        String to = toText.getText().toString();

        // from is checked before to, so at most one warning appears per press.
        if (from.contains("Select Date"))
            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();

        else if (to.contains("Select Date"))
            Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();

        else {
            loadReports(from, to);
            fromDate = from;
            toDate = to;
            reportTitleText.setVisibility(View.VISIBLE);
            // The title repeats the text-view values as typed, without the display formatting the
            // custom dialog applies.
            reportTitleText.setText(Html.fromHtml("Gross Profit Per User Sales Report From <b>"+fromText.getText().toString() +"</b> To <b>"+toText.getText().toString()+"</b>"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The token and every view must be ready before loadReports runs below, since it sends the
        // token and updates the text views, progress bar and error panel.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report_summary);

        // Initializing our context to that of the current view;
        context = GrossProfitPerUsersReportActivity.this;
        authToken = new TokenProvider().getToken(context);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Title in the header bar
        ((AppCompatActivity)context).getSupportActionBar().setTitle("Gross Profit Per User Sales Report");
        TextView title = (TextView) findViewById(R.id.txt_title_sales_type);
        title.setText("Gross Profit Per User Sales Sale");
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


        // A tap on either date field passes that view to ReportDateField.pick; validateAndLoad
        // reads the range back from the same views.
        fromText.setOnClickListener((v) -> {
            ReportDateField.pick(fromText);
        });


        toText.setOnClickListener((v) -> {
            ReportDateField.pick(toText);
        });


        //Load Todays Report
        todayDate = apiDateFormat.format(calendar.getTime());
        // The screen opens on today's figures, with today as both ends of the range.
        loadReports(todayDate, todayDate);
        reportTitleText.setVisibility(View.VISIBLE);
        reportTitleText.setText("Todays Gross Profit Per User Sales Report");

        // Both buttons go through validateAndLoad, so Retry repeats the load for whatever the date
        // fields hold.
        viewButton.setOnClickListener( (v) ->  validateAndLoad());
        retryButton.setOnClickListener( (v) ->  validateAndLoad());

        //Spinner Data Source
        periodOptions.add("Select Period");
        // These labels also serve as the case strings in onPeriodSelected and must stay identical
        // to them.
        periodOptions.add("Today");
        periodOptions.add("Yesterday");
        periodOptions.add("Last 7 Days");
        periodOptions.add("Last Month");
        periodOptions.add("Custom...");
        periodAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, periodOptions);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new UserSpinnerListener(this, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

}
