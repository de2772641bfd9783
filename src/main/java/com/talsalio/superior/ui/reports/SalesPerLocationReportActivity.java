/*
 * Shows sales per location for a date range as a bar chart, a list and a currency total. onCreate
 * wires the views and loads today's figures at once; later loads come from the period spinner
 * through onPeriodSelected, from the custom range dialog, or from the View and Retry buttons
 * through submitDateRange. Each load goes through loadReports, which writes the range into the
 * from and to fields and enqueues the requests. The show methods, onPeriodSelected and
 * showAccessDeniedDialog are not called inside the class; the callbacks and spinner listener built
 * here receive this activity instead. The from and to fields double as the state submitDateRange
 * reads back.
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
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.SalesLocationReport;
import com.talsalio.superior.ui.reports.adapters.SalesLocationAdapter;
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

public class SalesPerLocationReportActivity extends AppCompatActivity {

    ProgressBar progressBar;
    Spinner periodSpinner;
    private Context context;
    private String storeId;

    BarChart barChart;
    private LinearLayout summaryLayout;
    private LinearLayout errorLayout;
    private TextView errorMessage;
    private TextView totalSalesText;
    private TextView totalProfitText;
    private RecyclerView recyclerView;
    TextView reportTitleText;
    private Button viewButton;
    private Button retryButton;
    private TextView fromText;
    private TextView toText;

    /**
     * Last range chosen through the spinner or the custom dialog, in yyyy-MM-dd form; null until
     * one of those runs, and left alone by onCreate and submitDateRange.
     */
    private String fromDate;
    private String toDate;
    /**
     * One dialog is reused for every custom pick; showDatePickerDialog sets its content view again
     * each time.
     */
    private Dialog datePickerDialog;

    /**
     * Locale.US keeps the yyyy-MM-dd strings sent to the API and shown in the from and to fields
     * in Western digits on any device.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    SimpleDateFormat displayDateFormat=new SimpleDateFormat("E, dd MMM");
    /**
     * Read only in onCreate for the first load; onPeriodSelected makes its own Calendar so its
     * ranges use the current time.
     */
    Calendar calendar = Calendar.getInstance();

    private String todayDate;
    List<String> periodOptions=new ArrayList<>();
    ArrayAdapter<String> periodAdapter;

    /**
     * Calendar.set keeps the current time of day, which is harmless because callers format the
     * result as yyyy-MM-dd; the picker month is zero-based, so month 2 day 5 formats as ...-03-05.
     */
    public static Date getDateFromPicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report_summary);

        context=this;
        // Sent as the store id argument of every report request in loadReports.
        storeId=new TokenProvider().getToken(context);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Sales Per Location Report");

        TextView lblTitle=(TextView)findViewById(R.id.txt_title_sales_type);
        lblTitle.setText("Location(s) Sales");

        barChart=(BarChart)findViewById(R.id.barchart);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        viewButton=(Button)findViewById(R.id.btn_view);
        totalSalesText=(TextView)findViewById(R.id.totalSales);
        totalProfitText=(TextView)findViewById(R.id.totalProfit);
        reportTitleText=(TextView)findViewById(R.id.reportTitle);
        summaryLayout=(LinearLayout)findViewById(R.id.lyt_summary);
        errorLayout=(LinearLayout)findViewById(R.id.lytError);
        progressBar=(ProgressBar)findViewById(R.id.progress_bar);
        periodSpinner=(Spinner)findViewById(R.id.sp_date);

        datePickerDialog = new Dialog(context);
        fromText=(TextView)findViewById(R.id.from);
        toText=(TextView)findViewById(R.id.to);
        toText=(TextView)findViewById(R.id.to);
        errorMessage=(TextView)findViewById(R.id.txtErrorMessage);
        retryButton=(Button)findViewById(R.id.btn_retry);

        // Each date field hands itself to ReportDateField.pick; submitDateRange later reads
        // whatever text the field holds.
        fromText.setOnClickListener(v -> {
            ReportDateField.pick(fromText);
        });

        toText.setOnClickListener(v -> {
            ReportDateField.pick(toText);
        });
        // The first load uses today as both start and end and, through loadReports, fills the from
        // and to fields.
        todayDate=dateFormat.format(calendar.getTime());
        loadReports(todayDate,todayDate);
        reportTitleText.setVisibility(View.VISIBLE);
        reportTitleText.setText("Todays Sales Per Location Report");

        // View and Retry share submitDateRange, so Retry resends the range shown in the from and
        // to fields.
        viewButton.setOnClickListener(v -> submitDateRange());

        retryButton.setOnClickListener(v -> submitDateRange());


        // Index 0 is a prompt. Today, Yesterday, Last 7 Days and Last Month must match the case
        // labels in onPeriodSelected exactly; any other text reaching it, such as Custom..., opens
        // the range dialog.
        periodOptions.add("Select Period");
        periodOptions.add("Today");
        periodOptions.add("Yesterday");
        periodOptions.add("Last 7 Days");
        periodOptions.add("Last Month");
        periodOptions.add("Custom...");

        periodAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item,
                periodOptions);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        periodSpinner.setAdapter(periodAdapter);

        periodSpinner.setOnItemSelectedListener(new SalesPerLocationSpinnerListener(this, 0));
    }

    /**
     * Uses the Kenyan English currency format whatever the device language, and reveals the
     * summary block that showError hides.
     */
    void showTotalSales(float sales){
        summaryLayout.setVisibility(View.VISIBLE);
        Locale local = new Locale("en", "KE");
        NumberFormat fmt = NumberFormat.getCurrencyInstance(local);
        totalSalesText.setText(String.valueOf(fmt.format(sales)));
    }

    /**
     * Puts the requested range into the from and to fields, shows the progress bar, hides any
     * earlier error and enqueues the requests; enqueue returns at once and the results arrive
     * later through the callbacks.
     */
    private void loadReports(String startDate,String endDate){
        // Once these hold dates, the Select Date checks in submitDateRange pass on later View or
        // Retry taps.
        fromText.setText(startDate); toText.setText(endDate);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        SuperiorApi superiorApi=RetrofitProvider.getClient(context).create(SuperiorApi.class);
        superiorApi.getSalesPerLocationReport(storeId,startDate,endDate)
                .enqueue(new SalesPerLocationResponseCallback(SalesPerLocationReportActivity.this));

        SuperiorApi superiorApi1=RetrofitProvider.getClient(context).create(SuperiorApi.class);
        superiorApi1.getProductSalesReport(storeId,startDate,endDate)
                .enqueue(new SalesPerLocationFailureCallback(SalesPerLocationReportActivity.this));
    }

    /**
     * Bars follow the list order. An empty list clears the chart.
     */
    void showBarChart(List<SalesLocationReport> list) {

        ArrayList<com.github.mikephil.charting.data.BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        int i=0;
        // Bar x index i ties each entry to labels[i], so exactly one label is added per item.
        for (SalesLocationReport p : list) {

            // turn your data into Entry objects
            entries.add(new com.github.mikephil.charting.data.BarEntry(Float.valueOf(p.getSales()), i));

            // Creating labels
            String locationName="";
            // Names longer than 13 characters keep 13 plus an ellipsis: westlandsbranch (15)
            // becomes Westlandsbran.... Both branches upper-case the first character, so each name
            // must be non-empty for charAt(0).
            if(p.getLocation().getName().length()>13){
                locationName=Character.toUpperCase(p.getLocation().getName().charAt(0))
                        +p.getLocation().getName().substring(1, 13)+"...";
            }else {
                locationName=Character.toUpperCase(p.getLocation().getName().charAt(0))
                        +p.getLocation().getName().substring(1);
            }
            labels.add(locationName);
            i++;
        }

        BaseDataSet<com.github.mikephil.charting.data.BarEntry> barDataSet = new BarDataSet(entries, "Products Sales");

        //set color for each item in the bar
        barDataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);

        barChart.getXAxis().setLabelRotationAngle(-85f);

        ArrayList dataSets = new ArrayList();
        dataSets.add(barDataSet);

        com.github.mikephil.charting.data.BarData chartData = new com.github.mikephil.charting.data.BarData(labels, dataSets);
        // Only a non-empty list gets data and a 2-second rise along Y; otherwise clear() removes
        // the previous report's bars.
        if(!list.isEmpty()){
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(chartData);
        } else {
            barChart.clear();
        }
    }

    /**
     * Html.fromHtml lets the message carry markup. INVISIBLE rather than GONE keeps the chart's
     * space in the layout.
     */
    void showError(String error){
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);

        errorMessage.setText(Html.fromHtml(error));
        barChart.setVisibility(View.INVISIBLE);
    }

    /**
     * Called per response: the decoration count check stops a divider being stacked on each
     * reload, while the layout manager and adapter are replaced every time.
     */
    void showReportList(List<SalesLocationReport> list){

        // adding inbuilt divider line
        if(recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // vertical RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Each branch builds the same adapter from the list plus fromDate and toDate, which
        // reflect the last spinner or dialog choice rather than the text fields.
        if(fromText.getText().toString().contains("Select Date")){

            if(toText.getText().toString().contains("Select Date") ){

                SalesLocationAdapter allProductsAdapter = new SalesLocationAdapter(list,context,fromDate,toDate);
                recyclerView.setAdapter(allProductsAdapter);

            }else {
                SalesLocationAdapter allProductsAdapter = new SalesLocationAdapter(list,context,fromDate,toDate);
                recyclerView.setAdapter(allProductsAdapter);
            }

        }else {
            SalesLocationAdapter allProductsAdapter = new SalesLocationAdapter(list,context,fromDate,toDate);
            recyclerView.setAdapter(allProductsAdapter);
        }
    }

    /**
     * Each named period computes a yyyy-MM-dd range, loads it, stores it in fromDate and toDate
     * and sets a matching title; showReportList reads those two fields when a response comes back.
     */
    final void onPeriodSelected(String period){
        Calendar calendar=Calendar.getInstance();

        switch (period){
            case "Today": {
                String todayDate = dateFormat.format(calendar.getTime());
                loadReports(todayDate, todayDate);
                fromDate = todayDate;
                toDate = todayDate;
                {
                    reportTitleText.setVisibility(View.VISIBLE);
                    reportTitleText.setText("Todays Sales Per Location Report");
                }
            }
            break;

            case "Yesterday":{

                // Going back one day crosses month and year ends, e.g. from the 1st to the last
                // day of the previous month.
                calendar.add(Calendar.DATE,-1);
                {
                    String yesterdayDate = dateFormat.format(calendar.getTime());
                    loadReports(yesterdayDate, yesterdayDate);
                    fromDate = dateFormat.format(calendar.getTime());
                    toDate = dateFormat.format(calendar.getTime());
                    {
                        reportTitleText.setVisibility(View.VISIBLE);
                        reportTitleText.setText("Yesterday's Sales Per Location Report");
                    }
                }
            }
            break;

            case "Last 7 Days": {

                {
                    String todayDate = dateFormat.format(calendar.getTime());

                    // Starts seven days before today, so on the 10th the range runs from the 3rd
                    // to the 10th.
                    Calendar c=Calendar.getInstance();
                    c.add(Calendar.DATE, -7);
                    String lastWeekDate=dateFormat.format(c.getTime());
                    loadReports(lastWeekDate, todayDate);
                    fromDate = lastWeekDate;
                    toDate = todayDate;
                    {
                        reportTitleText.setVisibility(View.VISIBLE);
                        reportTitleText.setText("Last 7 Days Sales Per Location Report");
                    }
                }
            }
            break;

            case "Last Month": {
                // Run in March, the month step lands in February; with the day set to 1 first,
                // getActualMaximum gives 28 or 29, so the range spans that whole February.
                Calendar aCalendar=Calendar.getInstance();
                // add -1 month to current month
                aCalendar.add(Calendar.MONTH, -1);
                // set DATE to 1, so first date of previous month
                aCalendar.set(Calendar.DATE, 1);
                String firstDateOfPreviousMonth=dateFormat.format(aCalendar.getTime());
                // set actual maximum date of previous month
                aCalendar.set(Calendar.DATE,aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                String lastDateOfPreviousMonth=dateFormat.format(aCalendar.getTime());

                loadReports(firstDateOfPreviousMonth, lastDateOfPreviousMonth);
                fromDate = firstDateOfPreviousMonth;
                toDate = lastDateOfPreviousMonth;
                {
                    reportTitleText.setVisibility(View.VISIBLE);
                    reportTitleText.setText("Last Month Sales Per Location Report");
                }
            }
            break;

            default:
                // "Custom..." and any other selection open the date range picker
                showDatePickerDialog();
                break;
        }
    }

    /**
     * Cancel only dismisses; OK reads both pickers, loads that range and titles it with
     * displayDateFormat.
     */
    private void showDatePickerDialog() {

        datePickerDialog.setContentView(R.layout.date_picker_layout);
        DatePicker from=(DatePicker)datePickerDialog.findViewById(R.id.startDate);
        DatePicker to=(DatePicker)datePickerDialog.findViewById(R.id.endDate);

        // No future day can be picked at either end.
        from.setMaxDate(System.currentTimeMillis());
        to.setMaxDate(System.currentTimeMillis());

        Button cancelBtn=(Button)datePickerDialog.findViewById(R.id.btnCancle);
        Button selectButton=(Button)datePickerDialog.findViewById(R.id.btnOk);

        cancelBtn.setOnClickListener(v -> datePickerDialog.dismiss());

        selectButton.setOnClickListener(v -> {
            datePickerDialog.dismiss();

            fromDate=dateFormat.format(getDateFromPicker(from));
            toDate=dateFormat.format(getDateFromPicker(to));
            loadReports(fromDate,toDate);
            reportTitleText.setVisibility(View.VISIBLE);
            // Parsing back what dateFormat just wrote yields Dates for the display format; since
            // the input is its own output, the catch should not run.
            try {
                Date startDate = dateFormat.parse(fromDate);
                Date endDate = dateFormat.parse(toDate);
                reportTitleText.setText(Html.fromHtml("Sales Per Location Report From <b>"
                        +displayDateFormat.format(startDate)
                        +"</b> To <b>"+displayDateFormat.format(endDate)+"</b>"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        });
        // setCancelable(true) lets the back key close the dialog like Cancel.
        datePickerDialog.show();
        datePickerDialog.setCancelable(true);
    }

    /**
     * setCancelable(false) stops back or outside touches from closing it, so the user must choose
     * Later or Retry; both listeners receive this activity.
     */
    final void showAccessDeniedDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Access Rights");
        alertDialog.setIcon(R.drawable.ic_warning_black_24dp);
        alertDialog.setMessage("You are not authorized to access this report.Kindly contact admin.");
        alertDialog.setCancelable(false);
        //negative button is on the left
        alertDialog.setNegativeButton("Later",new SalesPerLocationExitListener(this));

        alertDialog.setPositiveButton("Retry", new SalesPerLocationCloseListener(this));
        alertDialog.show();
    }

    /**
     * A field still holding the Select Date text gets a warning toast and no request; from is
     * checked first, so at most one warning shows per tap.
     */
    private void submitDateRange()
    {

        String from = fromText.getText().toString();
        String to = toText.getText().toString();

        if(from.contains("Select Date")  ){
            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();
        }else {

            if (to.contains("Select Date") ) {
                Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();
            } else {

                //date has valid values
                loadReports(from, to);
                reportTitleText.setVisibility(View.VISIBLE);
                // This title shows the raw yyyy-MM-dd text, unlike the dialog path, and fromDate
                // and toDate are left unchanged.
                reportTitleText.setText(Html.fromHtml("Sales Per Location Report From <b>"
                        +fromText.getText().toString()+"</b> To <b>"+toText.getText().toString()+"</b>"));

            }
        }
    }

    /**
     * Home is the up arrow enabled in onCreate and finishes the activity; every item is still
     * passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
