/*
 * Screen that requests cashier sales for a date range and shows them as a bar chart, a list and a
 * currency total. Every load goes through loadReports, which writes the range into the from/to
 * fields, shows the progress bar and enqueues two Retrofit calls whose callbacks are built with
 * this activity. A range comes from today's date in onCreate, from a preset in onPeriodSelected,
 * from the custom picker, or from the from/to fields via submitDateRange. The package-private show
 * methods and view fields are reachable by those callbacks and listeners. The startDate and
 * endDate fields are read by showList and set only by presets and the custom picker.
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

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.UserSaleData;
import com.talsalio.superior.ui.reports.adapters.UserSalesAdapter;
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

public class UserSalesReportActivity extends AppCompatActivity {
    private TextView totalSalesText, totalProfitText;
    TextView reportTitle;
    private TextView fromText, toText, errorText;
    private LinearLayout summaryLayout, errorLayout;
    Spinner periodSpinner;

    ProgressBar progressBar;
    /**
     * Fixed to Locale.US so the yyyy-MM-dd text sent to the API uses ASCII digits whatever the
     * device locale. The same format parses that text back in the custom picker.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Uses the device's default locale, so the weekday and month abbreviations in the custom-range
     * title follow the user's language. It is used only for display.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("E, dd MMM");
    /**
     * Created once with the activity, so todayDate in onCreate is the day the activity was built.
     * onPeriodSelected works on its own fresh Calendar instead of moving this one.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Filled in onCreate; index 0 is a placeholder and each index matches a spinner row.
     */
    List<String> periods = new ArrayList<>();
    ArrayAdapter<String> periodAdapter;
    BarChart chart;
    private RecyclerView recyclerView;
    private Dialog dialog;
    private Button viewButton, retryButton;

    private Context context;
    /**
     * cashierId is read in onCreate and sent as the first argument of both report requests.
     */
    private String todayDate, cashierId;
    /**
     * This is the range last set by a preset or the custom picker, and showList hands it to the
     * list adapter. Both fields stay null until one of those runs.
     */
    private String startDate, endDate;

    /**
     * Copies the picker's year, month and day into a Calendar. DatePicker and Calendar both count
     * months from 0, so the month passes through unchanged. The hour and minute stay at the
     * current time, and apiDateFormat drops them when formatting.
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
     * Reveals the summary block and writes the total as currency for the en-KE locale, with
     * grouping and two decimals, so 1234.5 shows its digits as 1,234.50.
     */
    void showTotalSales(float totalSales) {
        summaryLayout.setVisibility(View.VISIBLE);
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "KE"));
        totalSalesText.setText(String.valueOf(format.format(totalSales)));
    }

    /**
     * Writes the range into the visible from/to fields first, so a later submitDateRange resends
     * what was last requested. It then shows the progress bar and hides any old error. Both
     * requests carry the same cashier id and dates, each has its own callback, and Retrofit may
     * complete them in either order.
     */
    private void loadReports(String startDate, String endDate) {
        fromText.setText(startDate); toText.setText(endDate);
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        SuperiorApi service = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        service.getSalesPerUserReport(cashierId, startDate, endDate).enqueue(new UserSalesResponseCallback(this));

        // The second request gets its own service from RetrofitProvider, built with the same
        // context.
        service = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        service.getProductSalesReport(cashierId, startDate, endDate).enqueue(new UserSalesFailureCallback(this));
    }

    /**
     * Builds one bar per entry: the bar value is the parsed sales string and its x index is the
     * entry's position, so categories at index i labels bar i. Each sales value must parse as a
     * float, or Float.valueOf throws NumberFormatException.
     */
    void showChart(List<UserSaleData> userSalesList) {
        ArrayList<BarEntry> dataPoints = new ArrayList<>();
        ArrayList<String> categories = new ArrayList<>();

        int index = 0;
        for (UserSaleData salesData : userSalesList) {
            float sales = Float.valueOf(salesData.getSales());
            dataPoints.add(new BarEntry(sales, index));

            // Upper-cases the first letter of the user's name, which must be non-empty for
            // charAt(0). Names over 13 characters keep characters 0 to 12 plus "...", so a
            // 20-character name becomes a 16-character label.
            char initialLetter = Character.toUpperCase(salesData.getUser().getName().charAt(0));
            String username = initialLetter + salesData.getUser().getName().substring(1);
            if (salesData.getUser().getName().length() > 13) {
                username = initialLetter + salesData.getUser().getName().substring(1, 13) + "...";
            }

            categories.add(username);
            ++index;
        }

        BaseDataSet<BarEntry> dataSet = new BarDataSet(dataPoints, "Cashier's Sales");
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);

        // An angle of -85 degrees stands the x-axis labels nearly upright under their bars.
        chart.getXAxis().setLabelRotationAngle(-85f);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(categories, dataSets);

        // An empty list leaves the chart untouched, keeping any bars from an earlier load.
        if (!userSalesList.isEmpty()) {
            chart.animateY(2000);
            chart.invalidate();
            chart.setData(data);
        }
    }

    /**
     * Swaps the summary for the error panel and parses message as HTML, so callers can bold parts
     * with <b>. The chart goes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    void showError(String message) {
        errorLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        errorText.setText(Html.fromHtml(message));
        chart.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds the divider only when no decoration is attached, so repeated loads do not stack
     * dividers. A new layout manager and adapter replace the old ones on every call.
     */
    void showList(List<UserSaleData> userList) {
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Every branch builds the adapter from the startDate and endDate fields rather than from
        // the text in fromText or toText.
        if (fromText.getText().toString().contains("Select Date")) {
            if (toText.getText().toString().contains("Select Date")) {
                recyclerView.setAdapter(new UserSalesAdapter(userList, this.context, startDate, endDate));
            } else {
                recyclerView.setAdapter(new UserSalesAdapter(userList, this.context, startDate, endDate));
            }
        } else {
            recyclerView.setAdapter(new UserSalesAdapter(userList, this.context, startDate, endDate));
        }
    }

    /**
     * Maps a preset label to a yyyy-MM-dd range, starts the load, stores the range for showList
     * and sets the title. The locals shadow the fields, hence the UserSalesReportActivity.this
     * qualifier when storing them.
     */
    final void onPeriodSelected(String period) {
        Calendar calendar = Calendar.getInstance();
        String startDate, endDate;

        switch (period) {
            case "Today":
                // Today uses the same date for both ends of the range.
                startDate = apiDateFormat.format(calendar.getTime());
                endDate = startDate;

                loadReports(startDate, endDate);
                UserSalesReportActivity.this.startDate = startDate;
                UserSalesReportActivity.this.endDate = endDate;

                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Todays Cashiers Sales Report");
                break;
            case "Yesterday":
                // Stepping back one day crosses month and year boundaries correctly, and that
                // single day is both start and end.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                startDate = apiDateFormat.format(calendar.getTime());
                endDate = apiDateFormat.format(calendar.getTime());

                loadReports(startDate, endDate);
                UserSalesReportActivity.this.startDate = apiDateFormat.format(calendar.getTime());
                UserSalesReportActivity.this.endDate = apiDateFormat.format(calendar.getTime());

                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Yesterday's Cashiers Sales Report");
                break;
            case "Last 7 Days":
                // End is taken before the calendar moves back, so on day 10 of a month the range
                // runs from day 3 to day 10, both included.
                endDate = apiDateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                startDate = apiDateFormat.format(calendar.getTime());

                loadReports(startDate, endDate);
                UserSalesReportActivity.this.startDate = startDate;
                UserSalesReportActivity.this.endDate = endDate;

                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Last 7 Days Cashiers Sales Report");
                break;
            case "Last Month":
                // Steps back a month, moves to day 1 for the start, then to that month's last day.
                // getActualMaximum is read after the move, so the end is day 28 or 29 for February
                // and 30 or 31 for other months.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                startDate = apiDateFormat.format(calendar.getTime());
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                endDate = apiDateFormat.format(calendar.getTime());

                loadReports(startDate, endDate);
                UserSalesReportActivity.this.startDate = startDate;
                UserSalesReportActivity.this.endDate = endDate;

                reportTitle.setVisibility(View.VISIBLE);
                reportTitle.setText("Last Month Cashiers Sales Report");
                break;
            // any other choice falls back to the custom range picker
            case "Custom...":
            default:
                showCustomDatePicker();
                break;
        }
    }

    /**
     * Reuses the single dialog, setting its layout again each time so the pickers and buttons are
     * new views with fresh listeners. Both pickers stop at the current time, so no future day can
     * be chosen.
     */
    private void showCustomDatePicker() {
        dialog.setContentView(R.layout.date_picker_layout);
        final DatePicker startDatePicker = (DatePicker) dialog.findViewById(R.id.startDate);
        final DatePicker endDatePicker = (DatePicker) dialog.findViewById(R.id.endDate);

        startDatePicker.setMaxDate(System.currentTimeMillis());
        endDatePicker.setMaxDate(System.currentTimeMillis());
        Button mcancle = (Button) dialog.findViewById(R.id.btnCancle);
        mcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        Button mok = (Button) dialog.findViewById(R.id.btnOk);
        mok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the picked range in the fields before loading so showList uses it, then
                // builds the title from the same strings.
                dialog.dismiss();

                startDate = apiDateFormat.format(UserSalesReportActivity.getPickerDate(startDatePicker));
                endDate = apiDateFormat.format(UserSalesReportActivity.getPickerDate(endDatePicker));

                loadReports(startDate, endDate);

                reportTitle.setVisibility(View.VISIBLE);
                // The strings were just made by apiDateFormat, so parsing them back is expected to
                // succeed. parse still declares ParseException, which here only prints a stack
                // trace and leaves the title text as it was.
                try {
                    Date mStartDate = apiDateFormat.parse(startDate);
                    Date mEndDate = apiDateFormat.parse(endDate);
                    // displayDateFormat shows each end as a weekday, a two-digit day and a short
                    // month name, in bold.
                    reportTitle.setText(Html.fromHtml("Cashiers Sales Report From <b>" + displayDateFormat.format(mStartDate) + "</b> To <b>" + displayDateFormat.format(mEndDate) + "</b>"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        dialog.show();
        // A cancelable dialog closes on back without loading anything.
        dialog.setCancelable(true);
    }

    /**
     * Modal alert: with setCancelable(false), only the Later or Retry button closes it, and each
     * button has its own listener built with this activity.
     */
    final void showAccessDenied() {
        new AlertDialog.Builder(context)
                .setTitle("Access Rights")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.")
                .setCancelable(false)
                .setNegativeButton("Later", new UserSalesFinishListener(this))
                .setPositiveButton("Retry", new UserSalesCloseListener(this))
                .show();
    }

    /**
     * Sends the text of the from/to fields as the range after checking that neither still shows
     * the Select Date placeholder. The first field that does stops the call with a warning toast.
     * The text goes to the request and into the HTML title unchanged, and the startDate and
     * endDate fields are not updated.
     */
    private void submitDateRange() {
        String from = fromText.getText().toString();
        String to = toText.getText().toString();

        if (from.contains("Select Date")) {
            Toasty.warning(context, "You must select from date", Toast.LENGTH_LONG, true).show();
            return;
        }
        if (to.contains("Select Date")) {
            Toasty.warning(context, "You must select to date", Toast.LENGTH_LONG, true).show();
            return;
        }

        loadReports(from, to);

        reportTitle.setVisibility(View.VISIBLE);
        reportTitle.setText(Html.fromHtml("Cashiers Sales Report From <b>" + fromText.getText()
                .toString() + "</b> To <b>" + toText.getText().toString() + "</b>"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report_summary);
        context = this;
        // The value returned by TokenProvider is what every request sends as the cashier id.
        cashierId = new TokenProvider().getToken(context);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Cashier's Sales Report");

        ((TextView) findViewById(R.id.txt_title_sales_type)).setText("Cashiers Sale");

        chart = (BarChart) findViewById(R.id.barchart);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        viewButton = (Button) findViewById(R.id.btn_view);
        totalSalesText = (TextView) findViewById(R.id.totalSales);
        totalProfitText = (TextView) findViewById(R.id.totalProfit);
        reportTitle = (TextView) findViewById(R.id.reportTitle);
        summaryLayout = (LinearLayout) findViewById(R.id.lyt_summary);
        errorLayout = (LinearLayout) findViewById(R.id.lytError);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        periodSpinner = (Spinner) findViewById(R.id.sp_date);
        // One Dialog serves every custom-range pick, and showCustomDatePicker sets its content
        // each time.
        dialog = new Dialog(context);
        fromText = (TextView) findViewById(R.id.from);
        toText = (TextView) findViewById(R.id.to);
        toText = (TextView) findViewById(R.id.to);
        errorText = (TextView) findViewById(R.id.txtErrorMessage);
        retryButton = (Button) findViewById(R.id.btn_retry);

        fromText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDateField.pick(fromText);
            }
        });

        toText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportDateField.pick(toText);
            }
        });
        // The first load covers only today and sets a matching title; startDate and endDate stay
        // null until a preset or the custom picker runs.
        todayDate = apiDateFormat.format(calendar.getTime());
        loadReports(todayDate, todayDate);

        reportTitle.setVisibility(View.VISIBLE);
        reportTitle.setText("Todays Cashiers Sales Report");

        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDateRange();
            }
        });
        // Retry resends whatever range the from/to fields hold, which loadReports last wrote
        // there, or warns if either still shows the placeholder.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDateRange();
            }
        });
        // Index 0 holds the Select Period placeholder, and 0 is the position given to the spinner
        // listener. The other labels must match the cases in onPeriodSelected, or they fall
        // through to the custom picker.
        periods.add("Select Period");
        periods.add("Today");
        periods.add("Yesterday");
        periods.add("Last 7 Days");
        periods.add("Last Month");
        periods.add("Custom...");

        periodAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);

        periodSpinner.setOnItemSelectedListener(new UserSalesSpinnerListener(this, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up arrow closes this screen; super still receives the item afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
