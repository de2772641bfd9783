/*
 * Shows a per-product purchases report for a chosen date range as a bar chart, a scrolling list
 * and a total, all fed by the API. onCreate binds the views and loads today's range at once. It
 * offers the period spinner, a custom two-picker dialog, and the From/To labels read by View and
 * Retry. Every path ends in loadReport, which only writes the labels and queues two requests whose
 * callbacks are given this activity, so each caller stores startDate/endDate itself. Nothing in
 * this class calls the package-private show methods or onPeriodSelected; they carry results and
 * choices back into the views.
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

import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.PurchasesPerProduct;
import com.talsalio.superior.ui.reports.adapters.PurchasesPerProductAdapter;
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

public class PurchasesPerProductReportActivity extends AppCompatActivity {


    /**
     * Set to this activity in onCreate; the Retrofit client, toasts, dialogs, divider and list
     * adapters here are all built from it.
     */
    private Context context;
    BarChart barChart;
    private RecyclerView recyclerView;
    private Button viewButton;
    private TextView totalSalesText,totalProfitText;
    private LinearLayout lytError,summaryLayout;
    private TextView txtErrorMessage;
    private Button btnRetry;
    ProgressBar progressBar;
    private TextView fromText,toText;
    TextView reportTitle;

    Spinner dateSpinner;
    ArrayAdapter<String> periodSpinnerArrayAdapter;
    /**
     * Spinner labels, filled in onCreate; onPeriodSelected switches on these exact strings, so
     * renaming one sends it to the custom picker instead.
     */
    List<String> list = new ArrayList<>();

    /**
     * Format of every date sent to the API: a four-digit year, then a two-digit month and day,
     * separated by hyphens. It uses Locale.US and the device's default time zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Used only for the custom range title: short weekday, two-digit day and short month name, in
     * the device's default locale.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("E, dd MMM");
    /**
     * Read only in onCreate for the first load; onPeriodSelected takes a fresh Calendar, so each
     * period is measured from the moment it is chosen.
     */
    Calendar calendar = Calendar.getInstance();



    /**
     * Every caller of loadReport sets startDate and endDate, since loadReport does not, and each
     * new list adapter receives them. userId is whatever TokenProvider returns, sent as the first
     * argument of both API calls.
     */
    private String todayDate,startDate,endDate,userId;
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report_summary);


        context = this;
        userId = new TokenProvider().getToken(context);
        // getSupportActionBar() is used without a null check, so the theme must provide an action
        // bar or onCreate throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Purchases Per Product Report");



        TextView tvSalesType = (TextView) findViewById(R.id.txt_title_sales_type);
        tvSalesType.setText("Purchases Per Product Sale");

        barChart = (BarChart) findViewById(R.id.barchart);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        viewButton = (Button) findViewById(R.id.btn_view);
        totalSalesText = (TextView) findViewById(R.id.totalSales);
        totalProfitText =(TextView) findViewById(R.id.totalProfit);
        reportTitle =(TextView) findViewById(R.id.reportTitle);
        summaryLayout =(LinearLayout) findViewById(R.id.lyt_summary);
        lytError = (LinearLayout) findViewById(R.id.lytError);
        progressBar =(ProgressBar) findViewById(R.id.progress_bar);
        dateSpinner =(Spinner) findViewById(R.id.sp_date);
        dialog = new Dialog(context);

        fromText = (TextView) findViewById(R.id.from);
        toText = (TextView) findViewById(R.id.to);
        toText = (TextView) findViewById(R.id.to);
        txtErrorMessage = (TextView) findViewById( R.id.txtErrorMessage);
        btnRetry =(Button) findViewById(R.id.btn_retry);

        // Tapping a label hands it to ReportDateField.pick; loadSelectedRange later reads whatever
        // text that label holds.
        fromText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportDateField.pick(fromText);
            }
        });

        toText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportDateField.pick(toText);
            }
        });

        // The first load covers today only.
        todayDate = simpleDateFormat.format(calendar.getTime());
        // loadReport leaves the range fields alone, so they are set here first to give showList a
        // range for the first response.
        startDate = todayDate;
        endDate = todayDate;
        loadReport(todayDate,todayDate);
        reportTitle.setVisibility(View.VISIBLE);
        reportTitle.setText("Todays Purchases Per Product Report");

        // View and Retry share one path that re-reads the From/To labels, not the fields, so Retry
        // after an error repeats the range the labels show.
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadSelectedRange();


            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSelectedRange();
            }
        });


        // Index 0 is a prompt; onPeriodSelected has no case for it, so that label would open the
        // custom picker.
        list.add("Select Period");
        list.add("Today");
        list.add("Yesterday");
        list.add("Last 7 Days");
        list.add("Last Month");
        list.add("Custom...");

        periodSpinnerArrayAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_item,
                list
        );
        periodSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(periodSpinnerArrayAdapter);



        dateSpinner.setOnItemSelectedListener(new PurchasesSpinnerListener(PurchasesPerProductReportActivity.this, 0));





    }

    /**
     * Writes the range into the labels, shows the progress bar, hides the error panel and queues
     * the two requests.
     */
    private void loadReport(String startDate,String endDate) {
        fromText.setText(startDate); toText.setText(endDate);

        progressBar.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);

        SuperiorApi superiorApi = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        superiorApi.getPurchasePerProductReport(userId,startDate,endDate).enqueue(new PurchasesPerProductCallback(PurchasesPerProductReportActivity.this));

        // The summary uses getProductSalesReport with its own callback. Both requests are enqueued
        // without waiting, so their replies may arrive in either order.
        SuperiorApi summaryApi = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        summaryApi.getProductSalesReport(userId,startDate,endDate).enqueue(new PurchasesPerProductFailureCallback(PurchasesPerProductReportActivity.this));



    }

    /**
     * Builds one bar per row in list order. Bar i takes the row's purchase value as its height and
     * x index i, which pairs it with label i of xAxisValues, so both lists must grow together.
     */
    void showChart(List<PurchasesPerProduct> list){
        final List<String> xAxisValues = new ArrayList<>();


        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int i =0;
        for (PurchasesPerProduct data : list) {
            barEntries.add(new BarEntry(Float.valueOf(data.getPurchase()).floatValue(), i));
            // An empty product name makes charAt(0) throw StringIndexOutOfBoundsException; a null
            // product or name throws NullPointerException.
            char letter = Character.toUpperCase(data.getProduct().getName().charAt(0));
            String fname="";
            // Labels longer than 13 characters are shortened with an ellipsis
            if (data.getProduct().getName().length() > 13){
                // substring(1, 13) keeps characters 1 to 12, so a shortened label is 13 characters
                // plus "...". For example, "strawberry yoghurt" becomes "Strawberry yo...", while
                // a 13-character name stays whole.
                fname = letter+ data.getProduct().getName().substring(1, 13)+"...";
            }
            else {
                fname = letter+ data.getProduct().getName().substring(1);

            }

            xAxisValues.add(fname);
            i+=1;
        }



        BaseDataSet<BarEntry> barDataSet = new BarDataSet(barEntries, "Products Sales");
        barDataSet.setColors(ColorTemplate.JOYFUL_COLORS);

        barChart.getXAxis().setLabelRotationAngle(-85f);
        ArrayList dataSets = new ArrayList<>();

        dataSets.add(barDataSet);

        BarData data = new BarData(xAxisValues, dataSets);


        // An empty list clears the chart.
        if(!list.isEmpty()){
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(data);

        } else {
            barChart.clear();
        }

    }

    /**
     * Shows the error panel and hides the summary and chart. The chart is INVISIBLE, so it keeps
     * its space in the layout. The message goes through Html.fromHtml, so it may carry tags such
     * as <b>. loadReport hides the panel again on the next request, and showTotalSales shows the
     * summary again.
     */
    void showError(String errorMessage) {
        lytError.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        txtErrorMessage.setText(Html.fromHtml(errorMessage));
        barChart.setVisibility(View.INVISIBLE);
    }

    void showList(List<PurchasesPerProduct> list){
        // Checking the count stops repeated responses from stacking one more divider per call.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }

        // A new layout manager and adapter are set on each call, so every response replaces the
        // whole list. Each branch passes the startDate and endDate fields, which the caller of
        // loadReport set.
        LinearLayoutManager llm = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(llm);
        if (fromText.getText().toString().contains("Select Date")){
            if (toText.getText().toString().contains("Select Date")){
                recyclerView.setAdapter(new PurchasesPerProductAdapter(list, context,startDate,endDate));

            }else{
                recyclerView.setAdapter(new PurchasesPerProductAdapter(list, context,startDate,endDate));

            }

        }else{
            recyclerView.setAdapter(new PurchasesPerProductAdapter(list, context, startDate,endDate));

        }
        // Logs the whole list through its toString under the tag "Purchases " on every call.
        Log.d("Purchases ","Per Product "+ list);

    }
    /**
     * Shows the summary panel and writes the total as currency in the English/Kenya locale, with
     * that locale's symbol, grouping and decimals; only the sales text is set here.
     */
    void showTotalSales(float totalSales) {
        summaryLayout.setVisibility(View.VISIBLE);
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("en", "KE"));
        totalSalesText.setText(String.valueOf(formatRupiah.format(totalSales)));
    }

    /**
     * DatePicker months are zero-based like Calendar's, so they pass straight through. The time of
     * day stays at the current moment, which the yyyy-MM-dd format drops.
     */
    public static Date getPickerDate(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day);
        return calendar.getTime();
    }

    /**
     * Turns a period label into a yyyy-MM-dd range counted from now. Each case sets
     * startDate/endDate right after loadReport, because loadReport leaves them alone.
     */
    final void onPeriodSelected(String period) {
        final Calendar calendar = Calendar.getInstance();

        switch (period) {
            case "Today":
                String date = simpleDateFormat.format(calendar.getTime());

                this.loadReport(date,date);
                startDate =date;
                endDate =date;
                this.reportTitle.setVisibility(View.VISIBLE);
                this.reportTitle.setText("Todays Purchases Per Product Report");
                break;
            case "Yesterday":

                calendar.add(Calendar.DATE,-1);
                this.loadReport(simpleDateFormat.format(calendar.getTime()),simpleDateFormat.format(calendar.getTime()));
                startDate =simpleDateFormat.format(calendar.getTime());
                endDate =simpleDateFormat.format(calendar.getTime());
                this.reportTitle.setVisibility(View.VISIBLE);
                this.reportTitle.setText("Yesterday's Purchases Per Product Report");
                break;
            case "Last 7 Days":
                String todaydate = simpleDateFormat.format(calendar.getTime());

                // Seven days back through today, inclusive, so eight calendar days: chosen on the
                // 10th, it covers the 3rd to the 10th.
                calendar.add(Calendar.DATE,-7);
                String pastDate = simpleDateFormat.format(calendar.getTime());
                this.loadReport(pastDate,todaydate);
                startDate =pastDate;
                endDate =todaydate;
                this.reportTitle.setVisibility(View.VISIBLE);
                this.reportTitle.setText("Last 7 Days Purchases Per Product Report");
                break;
            case "Last Month":

                // Steps into the previous month and sets day 1 as the start; getActualMaximum then
                // gives that month's own length for the end. Chosen on any day in March, it covers
                // the 1st to the 28th or 29th of February.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH,1);


                String previousDate = simpleDateFormat.format(calendar.getTime());
                calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                String toDate = simpleDateFormat.format(calendar.getTime());
                this.loadReport(previousDate,toDate);
                startDate =previousDate;
                endDate =toDate;
                this.reportTitle.setVisibility(View.VISIBLE);
                this.reportTitle.setText("Last Month Purchases Per Product Report");
                break;

            // Any other selection opens the custom range picker
            case "Custom...":
            default:
                this.showCustomDatePicker();
                break;

        }



    }
    /**
     * Reloads the dialog layout on each call, so both pickers start afresh. Their max date is now,
     * so future days cannot be picked. Cancel or Back closes the dialog without a load; only OK
     * loads.
     */
    private void showCustomDatePicker(){
        dialog.setContentView(R.layout.date_picker_layout);

        final DatePicker startDatePicker = (DatePicker) dialog.findViewById(R.id.startDate);
        final DatePicker endDatePicker = (DatePicker) dialog.findViewById(R.id.endDate);
        startDatePicker.setMaxDate(System.currentTimeMillis()) ;
        endDatePicker.setMaxDate(System.currentTimeMillis());


        final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancle);
        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The fields must be set here because loadReport does not store them, and the list
                // adapter built from the response reads them.
                startDate = simpleDateFormat.format(getPickerDate(startDatePicker));
                endDate = simpleDateFormat.format(getPickerDate(endDatePicker));
                loadReport(startDate,endDate);
                reportTitle.setVisibility(View.VISIBLE);
                // The strings are parsed back only to reformat them with simpleDateFormat2 for the
                // title. The same format just produced them, so the catch branch only logs the
                // stack trace.
                try {
                    Date mStartDate =simpleDateFormat.parse(startDate);
                    Date mEndDate =simpleDateFormat.parse(endDate);
                    String titleFrom = simpleDateFormat2.format(mStartDate);
                    String titleTo = simpleDateFormat2.format(mEndDate);
                    reportTitle.setText(Html.fromHtml("Purchases Per Product Report From <b>"+titleFrom+"</b> To <b>"+titleTo+"</b>"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

        dialog.show();
        dialog.setCancelable(true);

    }


    /**
     * Reads the From and To labels and sends their text to the API unchanged. It stops if either
     * label still shows the "Select Date" placeholder. The locals shadow the fields, which this
     * path sets to the requested range before loading.
     */
    private void loadSelectedRange(){

        String startDate =fromText.getText().toString();;
        String endDate =toText.getText().toString();;
        // Both checks use contains, so any label text holding the placeholder counts as unset.
        // From is checked first, so at most one warning shows.
        if (startDate.contains("Select Date")) {
            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();
            return;

        }
        else if (endDate.contains("Select Date")) {
            Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();
            return;
        }

        else{
            this.startDate = startDate;
            this.endDate = endDate;
            loadReport(startDate,endDate);
            reportTitle.setVisibility(View.VISIBLE);
            reportTitle.setText(Html.fromHtml("Purchases Per Product Report From <b>"+fromText.getText().toString()+"</b> To <b>"+toText.getText().toString()+"</b>"));
        }
    }

    /**
     * Builds an alert that Back cannot dismiss, so the user must press Later or Retry; each
     * button's listener is given this activity.
     */
    final void showAccessDenied(){
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("Access Rights");
        alert.setIcon(R.drawable.ic_warning_black_24dp);
        alert.setMessage("You are not authorized to access this report.Kindly contact admin.");
        alert.setCancelable(false);
        alert.setNegativeButton("Later",new PurchasesPerProductExitListener(PurchasesPerProductReportActivity.this));
        alert.setPositiveButton("Retry",new FinishOnClickListener(PurchasesPerProductReportActivity.this));

        alert.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity; the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
