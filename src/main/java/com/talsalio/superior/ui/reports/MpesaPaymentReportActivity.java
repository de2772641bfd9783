/*
 * Shows a payment report for a date range. onCreate wires the views and loads today's payments at
 * once. After that, a period spinner, the two date labels with a View button, or a custom
 * two-picker dialog each choose a from/to pair. Every path goes through loadTransactions, which
 * enqueues the request with an MpesaPaymentCallback. That callback calls back into
 * showTransactions, showTotalSales, showError or showAccessDenied, which share the list, summary
 * and error views held in fields here.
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

import com.github.mikephil.charting.charts.PieChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.MpesaPaymentData;
import com.talsalio.superior.models.MpesaPaymentsReport;
import com.talsalio.superior.ui.reports.adapters.MpesaPaymentsAdapter;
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

import retrofit2.Call;

public class MpesaPaymentReportActivity extends AppCompatActivity {
    /**
     * Package-visible so that MpesaPaymentCallback can put the title text into its no-data
     * message.
     */
    TextView reportTitleView;
    private RecyclerView recyclerView;
    private Button viewButton;
    private TextView totalSalesView;
    private TextView totalProfitView;
    private LinearLayout summaryLayout;
    private LinearLayout errorLayout;
    private TextView errorMessageView;
    private Button retryButton;
    private String selectedDate;
    Spinner dateSpinner;
     /**
      * Package-visible so that MpesaPaymentCallback can hide it when a request ends.
      */
     ProgressBar progressBar;
    /**
     * Sent as the first argument of every report request. onCreate fills it from TokenProvider.
     */
    private String companyId;
    private PieChart pieChart;
    private Context context;
    /**
     * Request dates use this pattern with Locale.US, so digits and separators stay fixed whatever
     * the device locale is. The custom picker also parses dates back with it.
     */
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("E, dd MMM");
    private TextView fromDateView;
    private TextView toDateView;
    private String fromDate;
    private String toDate;
    Calendar calendar = Calendar.getInstance();
    /**
     * One Dialog reused by showCustomDatePicker, which reinflates its content each time it opens.
     */
    private Dialog datePickerDialog;
    /**
     * Spinner labels. Index 0 is a placeholder, and a label loads a fixed range only if it matches
     * a case in onPeriodSelected exactly.
     */
    List<String> periods = new ArrayList<>();
    ArrayAdapter<String> periodAdapter;
    /**
     * DatePicker and Calendar both number months from 0, so the month passes through unchanged.
     * The time of day stays at the current time, and the date-only format drops it.
     */
    public static Date getDateFromPicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * Formats the total as currency in the en-KE locale and makes the summary visible again,
     * undoing showError's hiding of it.
     */
    void showTotalSales(float totalSales){
        summaryLayout.setVisibility(View.VISIBLE);
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "KE"));
        String formatTotalSales = formatter.format(totalSales);
        totalSalesView.setText(String.valueOf(formatTotalSales));
    }
    /**
     * Every load goes through here. The labels are overwritten with the request dates first, so
     * fetchReport and showTransactions later read back the last requested range. The error layout
     * is hidden and the bar is shown until the callback hides it.
     */
    private void loadTransactions(String from, String to){
        fromDateView.setText(from); toDateView.setText(to);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        Call<MpesaPaymentsReport> call = api.getMpesaPaymentsReport(companyId, from, to);
        call.enqueue(new MpesaPaymentCallback(this));
    }
    /**
     * The divider is added only when no decoration exists, so reloading does not stack dividers.
     * Then a fresh layout manager and a new MpesaPaymentsAdapter over the given list, which may be
     * empty, replace any earlier rows.
     */
    void showTransactions(List<MpesaPaymentData> transactions){
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            );
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        if (fromDateView.getText().toString().contains("Select Date")){
            if (toDateView.getText().toString().contains("Select Date")){
                recyclerView.setAdapter(new MpesaPaymentsAdapter(transactions, context));
            }
            else {
                recyclerView.setAdapter(new MpesaPaymentsAdapter(transactions, context));
            }
        }
        else{
            recyclerView.setAdapter(new MpesaPaymentsAdapter(transactions, context));
        }
    }
    /**
     * The message is parsed as HTML so callers can bold the report name. Hiding the summary keeps
     * an older total from showing beside the error.
     */
    void showError(String message){
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        errorMessageView.setText(Html.fromHtml(message));
        pieChart.setVisibility(View.INVISIBLE);
    }
    /**
     * Maps a spinner label to a yyyy-MM-dd from/to pair, starts the load, stores the pair in
     * fromDate and toDate, and sets the title. A fresh local Calendar is used, so date arithmetic
     * never builds up across calls.
     */
    final void  onPeriodSelected(String period){
        Calendar calendar = Calendar.getInstance();
        String from;
        String to;
        switch (period) {
            case "Today":
                String today = isoDateFormat.format(calendar.getTime());
                loadTransactions(today, today);
                fromDate = today;
                toDate = today;
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Todays M-pesa Transacations");
                break;
            case "Yesterday":
                calendar.add(Calendar.DATE, -1);
                loadTransactions(isoDateFormat.format(calendar.getTime()), isoDateFormat.format(calendar.getTime()));
                fromDate = isoDateFormat.format(calendar.getTime());
                toDate = isoDateFormat.format(calendar.getTime());
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Yesterday's M-pesa Transacations");
                break;
            // to is taken before the subtraction. If today is the 10th, from is the 3rd and to is
            // the 10th, which is eight calendar days counted inclusively.
            case "Last 7 Days":
                to = isoDateFormat.format(calendar.getTime());
                calendar.add(Calendar.DATE, -7);
                from = isoDateFormat.format(calendar.getTime());
                loadTransactions(from, to);
                fromDate = from;
                toDate = to;
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Last 7 Days M-pesa Transacations");
                break;
            case "Last Month":
                // Run on the 31st after a 30-day month, add lands on the 30th and the next line
                // moves it to the 1st. Calendar also rolls the year, so January gives the previous
                // December.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                from = isoDateFormat.format(calendar.getTime());
                // getActualMaximum reads the length of the month now held, so the range covers
                // that whole month: 28 or 29 days for February, 30 or 31 otherwise.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                to = isoDateFormat.format(calendar.getTime());
                loadTransactions(from, to);
                fromDate = from;
                toDate = to;
                reportTitleView.setVisibility(View.VISIBLE);
                reportTitleView.setText("Last Month M-pesa Transactions");
                break;
            case "Custom...":
            default:
                // Any other period opens the custom date range picker
                showCustomDatePicker();
                break;
        }
    }
    /**
     * Reinflating the layout on each open gives fresh pickers, and setMaxDate with the current
     * time keeps either picker from going past today. Only OK loads data; Cancel just dismisses.
     */
    private void showCustomDatePicker() {
        datePickerDialog.setContentView(R.layout.date_picker_layout);
        DatePicker startDate = (DatePicker) datePickerDialog.findViewById(R.id.startDate);
        DatePicker endDate = (DatePicker) datePickerDialog.findViewById(R.id.endDate);
        startDate.setMaxDate(System.currentTimeMillis());
        endDate.setMaxDate(System.currentTimeMillis());
        Button cancleButton  = (Button) datePickerDialog.findViewById(R.id.btnCancle);
        cancleButton .setOnClickListener(v -> datePickerDialog.dismiss());
        Button okButton = (Button) datePickerDialog.findViewById(R.id.btnOk);
        okButton.setOnClickListener(v -> {
            datePickerDialog.dismiss();
            fromDate =  isoDateFormat.format(getDateFromPicker(startDate));
            toDate = isoDateFormat.format(getDateFromPicker(endDate));
            loadTransactions(fromDate, toDate);
            reportTitleView.setVisibility(View.VISIBLE);
            // parse declares ParseException, so it must be caught. The strings were just produced
            // by the same format, and they are reformatted as weekday, day and month for the
            // title.
            try {
                Date from = isoDateFormat.parse(fromDate);
                Date to = isoDateFormat.parse(toDate);
                reportTitleView.setText(Html.fromHtml("M-pesa Transacations Report From <b>"
                        + displayDateFormat.format(from) + "</b> To <b>"
                        + displayDateFormat.format(to) + "</b>"));

            } catch (ParseException ex){
                ex.printStackTrace();
            }
        });
        datePickerDialog.show();
        datePickerDialog.setCancelable(true);
    }
    /**
     * Not cancelable, so a button must be pressed. Later and Retry are both wired to listeners
     * that finish this activity.
     */
    final void showAccessDenied(){
        new AlertDialog.Builder(context)
                .setTitle("Access Rights")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.")
                .setCancelable(false)
                .setNegativeButton("Later", new MpesaLaterDialogListener(this))
                .setPositiveButton("Retry", new MpesaRetryDialogListener(this))
                .show();

    }
    /**
     * Reads the range back from the labels, checking the from date first. A label that still
     * contains Select Date stops the load with a warning. Otherwise the label strings are sent as
     * they stand, and the title repeats them raw.
     */
    private void fetchReport(){
        String from = fromDateView.getText().toString();
        String to = toDateView.getText().toString();

        if (from.contains("Select Date")){
            Toasty.warning(context,"You must select from date",Toast.LENGTH_LONG,true).show();
        }
        else if (to.contains("Select Date")){
            Toasty.warning(context,"You must select to date",Toast.LENGTH_LONG,true).show();
        }

        else {
            loadTransactions(from,to);
            reportTitleView.setVisibility(View.VISIBLE);
            reportTitleView.setText(Html.fromHtml("M-pesa Transacations Report From <b>"
                    + fromDateView.getText().toString() + "</b> To <b>" + toDateView.getText().toString() + "</b>"));

        }
    }
    /**
     * Every view field is looked up before loadTransactions runs, because that method writes the
     * date labels and toggles the progress bar and error layout. The spinner is set up only after
     * the first load of today.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpesa_transations);
        context = this;
        companyId = new TokenProvider().getToken(context);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("M-pesa Transactions Report");
        pieChart = findViewById(R.id.pieChart);
        pieChart.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);

        viewButton = findViewById(R.id.btn_view);
        totalSalesView = findViewById(R.id.totalSales);
        totalProfitView = findViewById(R.id.totalProfit);
        reportTitleView = findViewById(R.id.reportTitle);
        summaryLayout = findViewById(R.id.lyt_summary);
        errorLayout = findViewById(R.id.lytError);
        progressBar = findViewById(R.id.progress_bar);
        datePickerDialog = new Dialog(context);
        dateSpinner = findViewById(R.id.sp_date);
        fromDateView = findViewById(R.id.from);
        toDateView = findViewById(R.id.to);
        toDateView = findViewById(R.id.to);
        errorMessageView = findViewById(R.id.txtErrorMessage);
        retryButton = findViewById(R.id.btn_retry);
        fromDateView.setOnClickListener(v -> {
            ReportDateField.pick(fromDateView);
        });
        toDateView.setOnClickListener(v -> {
            ReportDateField.pick(toDateView);
        });
        selectedDate = isoDateFormat.format(calendar.getTime());
        loadTransactions(selectedDate, selectedDate);
        reportTitleView.setVisibility(View.VISIBLE);
        reportTitleView.setText("Todays M-pesa Transacations");
        viewButton.setOnClickListener(v -> fetchReport());
        retryButton.setOnClickListener(v -> fetchReport());
        periods.add("Select Period");
        periods.add("Today");
        periods.add("Yesterday");
        periods.add("Last 7 Days");
        periods.add("Last Month");
        periods.add("Custom...");
        periodAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(periodAdapter);
        // The listener is given this activity and index 0, the placeholder's position in periods.
        dateSpinner.setOnItemSelectedListener(new MpesaSpinnerListener(this, 0));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
