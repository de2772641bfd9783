/*
 * Shows a sales report for a date range. Every way of choosing a range ends in loadSalesReport:
 * today's date on start, the period spinner, the from/to fields with the View button, or the
 * custom two-picker dialog. loadSalesReport records the range, shows the progress bar and sends a
 * token-bearing request whose reply goes to DailySalesResponseCallback. showSummary,
 * showSalesList, showSalesChart and showError draw into views bound in onCreate, so onCreate must
 * run before any of them. fromDate and toDate keep the last requested range, which the Retry
 * button sends again.
 */
package com.talsalio.superior.ui.reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Salesdata;
import com.talsalio.superior.ui.other.LoginGuard;
import com.talsalio.superior.ui.reports.adapters.SalesProfitAdapter;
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

public class DailySalesReport extends AppCompatActivity {
  private TextView errorMessageView;
  private  TextView totalSalesText;
  private  TextView totalProfitText;
  private LinearLayout summaryLayout;
  private LinearLayout errorLayout;
  private RecyclerView recyclerView;
  private Context context;
  ProgressBar progressBar;
  private Button viewButton;
  private Button retryButton;
  private Dialog customDateDialog;
  BarChart chart;
  Spinner dateSpinner;
  TextView fromText;
  TextView toText;
  TextView reportTitleText;
  List<String> periodOptions=new ArrayList<>();
  ArrayAdapter<String> periodAdapter;
  /**
   * Request dates and each row's day use this yyyy-MM-dd pattern; the fixed US locale keeps the
   * text the same whatever the device locale.
   */
  SimpleDateFormat  apiDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  SimpleDateFormat  displayDateFormat = new SimpleDateFormat("E, dd MMM");
  /**
   * Taken once when the activity is created; it seeds the single-date picker's starting day and
   * today's date in onCreate.
   */
  Calendar calendar =Calendar.getInstance();
  /**
   * The last range passed to loadSalesReport; Retry reuses it.
   */
  private String fromDate;
  private String toDate;

  /**
   * DatePicker months are zero-based like Calendar's, so the fields pass straight through. The
   * time of day stays at the current time, which is harmless because callers format only
   * yyyy-MM-dd.
   */
  public static Date getSelectedDate(DatePicker datePicker) {
    int day = datePicker.getDayOfMonth();
    int month = datePicker.getMonth();
    int year =  datePicker.getYear();

    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month, day);

    return calendar.getTime();
  }

  void showSummary(float totalSales,float totalProfit){
    summaryLayout.setVisibility(View.VISIBLE);
    // Currency format for English in Kenya, so totals use that locale's currency symbol and digit
    // grouping.
    NumberFormat instance = NumberFormat.getCurrencyInstance(new Locale("en","KE"));
    totalSalesText.setText(String.valueOf(instance.format(totalSales)));
    totalProfitText.setText(String.valueOf(instance.format(totalProfit)));
  }

  private void loadSalesReport(String from, String to){
    // Stored before the request goes out, so Retry can resend the same range even if this request
    // fails.
    fromDate = from; toDate = to;
    LoginGuard.requireLogin(new TokenProvider().getToken(context),this);
    // Old results and errors are hidden before the progress bar shows, so only the new reply's
    // views appear.
    summaryLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    SuperiorApi api = RetrofitProvider.getClient(context)
        .create(SuperiorApi.class);
    // The token is read again to pass to the request. The reply arrives asynchronously in
    // DailySalesResponseCallback, which holds this activity.
    api.getDailySalesReport(new TokenProvider().getToken(context),from,to).enqueue(new DailySalesResponseCallback(this));
  }

  void showSalesList(List<Salesdata> salesData){
    RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
    // This runs on every reload, so the divider is added only when none exists; otherwise each
    // reload would stack one more divider.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(itemDecoration);
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    // A new adapter on each load replaces the previous list entirely.
    SalesProfitAdapter adapter = new SalesProfitAdapter(salesData,context);
    recyclerView.setAdapter(adapter);
  }

  void showError(String errorMsg){
    errorLayout.setVisibility(View.VISIBLE);
    summaryLayout.setVisibility(View.GONE);
    // The message is read as HTML, so markup such as bold tags renders.
    errorMessageView.setText(Html.fromHtml(errorMsg));
    // INVISIBLE rather than GONE keeps the chart's space in the layout.
    chart.setVisibility(View.INVISIBLE);
  }

  /**
   * Each bar's x index is the row's position in salesData. data.getTotal() feeds the "Total Sale" set and
   * data.getTotalGrossProfit() feeds the "Gross Profit" set.
   */
  void showSalesChart(List<Salesdata> salesData){
    // creating a list for storing value of sales per day
    ArrayList<BarEntry> valueList = new ArrayList<>();
    ArrayList<BarEntry> profitList = new ArrayList<>();

    // creating a list of all dates
    ArrayList<String> list = new ArrayList<>();

    for (int counter=0;counter<salesData.size();counter++){
      Salesdata data = salesData.get(counter);
      // The total and the gross profit are placed at the same x index, so each day's two bars line
      // up.
      BarEntry entry = new BarEntry(data.getTotal(),counter);
      valueList.add(entry);
      BarEntry profitEntry = new BarEntry(data.getTotalGrossProfit(),counter);
      profitList.add(profitEntry);
      try {
        // A label is added only when the day parses; a row whose day fails to parse still gets
        // both bars but no label.
        Date date = apiDateFormat.parse(data.getDay());
        list.add(displayDateFormat.format(date));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    // creating a dataset and giving it a label
    BaseDataSet<BarEntry> barDataSet1 = new BarDataSet(valueList,"Total Sale");
    BaseDataSet<BarEntry> barDataSet2 = new BarDataSet(profitList,"Gross Profit");
    // set color for bar chart data
    barDataSet1.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
    barDataSet2.setColors(com.github.mikephil.charting.utils.ColorTemplate.PASTEL_COLORS);

    // Steep rotation lets the date labels fit under narrow bars.
    chart.getXAxis().setLabelRotationAngle(-80F);

    ArrayList dataSets = new ArrayList<>();
    dataSets.add(barDataSet1);
    dataSets.add(barDataSet2);

    // This chart-library constructor takes the x-axis label strings and then the data sets.
    com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(list, dataSets);
      // With an empty list the chart's data is not replaced, so it keeps whatever it showed
      // before.
      if(!salesData.isEmpty()) {
        chart.animateY(2000);
        chart.invalidate();
        chart.setData(data);
        chart.setDescription(null);
        chart.setNoDataText("No daily sales report data from "+fromText.getText().toString()+
            " to "+toText.getText().toString()+" select another date range");
      }
  }
  private void showDatePicker(String type) {
    // The type string is handed to DailySalesDateSetListener; the callers in this class pass
    // "from" or "to".
    DatePickerDialog.OnDateSetListener listener = new DailySalesDateSetListener(this,type);

    // The picker opens on the date held in the calendar field, which is the activity's creation
    // date.
    DatePickerDialog dpDialog = new DatePickerDialog(context, listener, calendar
        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    dpDialog.setTitle("Select Date");
    // The dialog cannot be cancelled, so it closes only through its buttons.
    dpDialog.setCancelable(false);
    dpDialog.setButton(DialogInterface. BUTTON_NEGATIVE, "Cancle", new DailySalesNoOpDialogListener(this));
    dpDialog.show();
  }

  final void  applyPeriod(String period){
    // A fresh calendar at the current instant, separate from the field, so the shifts below don't
    // move the pickers' starting date.
    Calendar calendar = Calendar.getInstance();
    switch (period){
      case "Last Month":
        // For example, from any day in March, subtracting a month lands in February; day 1 gives
        // the start, and getActualMaximum gives 28 or 29 for the end.
        calendar.add(Calendar.MONTH,-1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String from=apiDateFormat.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String toDate = apiDateFormat.format(calendar.getTime());
        loadSalesReport(from, toDate);
        this.fromDate = from;
        this.toDate = toDate;
        this.reportTitleText.setVisibility(View.VISIBLE);
        this.reportTitleText.setText("Last Month Sales Report");
        break;
      case "Last 7 Days":
        String toDate7 = apiDateFormat.format(calendar.getTime());
        // The end is today and the start is seven days earlier; on the 10th, for example, the
        // range runs from the 3rd to the 10th.
        calendar.add(Calendar.DATE,-7);
        String fromDate7 = apiDateFormat.format(calendar.getTime());
        loadSalesReport(fromDate7, toDate7);
        this.fromDate = fromDate7;
        this.toDate = toDate7;
        this.reportTitleText.setVisibility(View.VISIBLE);
        this.reportTitleText.setText("Last 7 Days Sales Report");
        break;
      case "Yesterday":
        calendar.add(Calendar.DATE,-1);
        String yesterday = apiDateFormat.format(calendar.getTime());
        loadSalesReport(yesterday, yesterday);
        this.fromDate = yesterday;
        this.toDate = yesterday;
        this.reportTitleText.setVisibility(View.VISIBLE);
        this.reportTitleText.setText("Yesterday's Sales Report");
        break;
      // "Custom..." and any string that matches no case both open the range dialog.
      case "Custom...":
      default:
        // any other period falls back to picking a custom range
        showCustomDatePicker();
        break;
      // A switch on strings matches by label, not by order, so "Today" is still reached after
      // default.
      case "Today":
        String today = apiDateFormat.format(calendar.getTime());
        loadSalesReport(today,today);
        this.fromDate = today;
        this.toDate = today;
        this.reportTitleText.setVisibility(View.VISIBLE);
        this.reportTitleText.setText("Todays Sales Report");
        break;
    }
  }

  private void showCustomDatePicker() {
    // The content is set again on every call, so the pickers and buttons are fresh views and the
    // listeners below bind to them.
    customDateDialog.setContentView(R.layout.date_picker_layout);
    final DatePicker startDate = (DatePicker) customDateDialog.findViewById(R.id.startDate);
    final DatePicker endDate = (DatePicker) customDateDialog.findViewById(R.id.endDate);
    // Both pickers stop at the current moment, so no future day can be picked.
    startDate.setMaxDate(System.currentTimeMillis());
    endDate.setMaxDate(System.currentTimeMillis());
    Button cancelButton = (Button) customDateDialog.findViewById(R.id.btnCancle);
    Button okButton = (Button) customDateDialog.findViewById(R.id.btnOk);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customDateDialog.dismiss();
      }
    });
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        customDateDialog.dismiss();

        // The pickers are read after the dialog is dismissed; the final locals still hold them.
        fromDate = apiDateFormat.format(getSelectedDate(startDate));
        toDate =apiDateFormat.format(getSelectedDate(endDate));
        loadSalesReport(fromDate,toDate);
        reportTitleText.setVisibility(View.VISIBLE);
        // The strings just formatted are parsed back so the title can show them in the display
        // format.
        try {
          Date fromDisplayDate = apiDateFormat.parse(fromDate);
          Date toDisplayDate = apiDateFormat.parse(toDate);
          reportTitleText.setText(Html.fromHtml("Daily Sales Report From <b>"+
              displayDateFormat.format(fromDisplayDate)+"</b> To <b>"+displayDateFormat.format(toDisplayDate)+"</b>"));
        } catch (ParseException e) {
          e.printStackTrace();
        }

      }
    });
    customDateDialog.show();
    customDateDialog.setCancelable(true);
  }

  final void showAccessDenied(){
    // The dialog cannot be closed by back or an outside touch; Later goes to
    // DailySalesExitListener and Retry to DailySalesCloseListener.
    new AlertDialog.Builder(context)
        .setTitle("Access Rights")
        .setIcon(R.drawable.ic_warning_black_24dp)
        .setMessage("You are not authorized to access this report.Kindly contact admin.")
        .setCancelable(false)
        .setNegativeButton("Later", new DailySalesExitListener(this))
        .setPositiveButton("Retry", new DailySalesCloseListener(this))
        .show();
  }

  private void generateReport(){
    String from = fromText.getText().toString();
    String to = toText.getText().toString();
    // The from and to fields hold placeholder text containing "Select Date" until a date is
    // picked; if either check fails, a warning toast shows and no request is sent.
    if(from.contains("Select Date")){
      Toasty.warning(context,"You must select from date",Toast.LENGTH_LONG,true).show();
    }else if(to.contains("Select Date")){
      Toasty.warning(context,"You must select to date",Toast.LENGTH_LONG,true).show();
    }else {
      // The fields' text is sent as the request range without change.
      loadSalesReport(from, to);
      reportTitleText.setVisibility(View.VISIBLE);
      reportTitleText.setText(Html.fromHtml("Daily Sales Report From <b>" + fromText.getText().toString() + "</b> To <b>" + toText.getText().toString() + "</b>"));
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_daily_sales_report);
    // context is the activity itself; it is used for dialogs, toasts, adapters and the API client.
    context = this;

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      ((AppCompatActivity) context).getSupportActionBar().setTitle("Sales Report");
      this.chart = (BarChart) findViewById(R.id.barchart);
      this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
      viewButton = (Button) findViewById(R.id.btn_view);
      progressBar = (ProgressBar) findViewById(R.id.progress_bar);
      // One dialog is reused for every custom range pick.
      customDateDialog = new Dialog(context);
      totalSalesText = (TextView) findViewById(R.id.totalSales);
      totalProfitText = (TextView) findViewById(R.id.totalProfit);
      reportTitleText = (TextView) findViewById(R.id.reportTitle);
      summaryLayout = (LinearLayout) findViewById(R.id.lyt_summary);
      errorLayout = (LinearLayout) findViewById(R.id.lytError);
    dateSpinner = (Spinner) findViewById(R.id.sp_date);
    fromText = (TextView) findViewById(R.id.from);
    toText = (TextView) findViewById(R.id.to);
    toText = (TextView) findViewById(R.id.to);
    errorMessageView = (TextView) findViewById(R.id.txtErrorMessage);
    retryButton = (Button) findViewById(R.id.btn_retry);

    fromText.setOnClickListener(v -> showDatePicker("from"));
    toText.setOnClickListener(view -> showDatePicker("to"));

      // The first report covers today only.
      String today = apiDateFormat.format(calendar.getTime());

    loadSalesReport(today, today);
      reportTitleText.setVisibility(View.VISIBLE);
      reportTitleText.setText("Todays Sales Report");

    viewButton.setOnClickListener(view -> generateReport());
    // Retry resends whatever range loadSalesReport last recorded.
    retryButton.setOnClickListener(view -> loadSalesReport(fromDate, toDate));

      // These labels must match the case strings in applyPeriod exactly; the entry at index 0 is a
      // placeholder.
      periodOptions.add("Select Period");
      periodOptions.add("Today");
      periodOptions.add("Yesterday");
      periodOptions.add("Last 7 Days");
      periodOptions.add("Last Month");
      periodOptions.add("Custom...");

      periodAdapter = new ArrayAdapter<String>(context,
          android.R.layout.simple_spinner_item, periodOptions);
      periodAdapter
          .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

      dateSpinner.setAdapter(periodAdapter);

      dateSpinner.setOnTouchListener(new DailySalesTouchListener(this));

      // The listener is built with position 0, the placeholder entry.
      dateSpinner.setOnItemSelectedListener(new DailySalesReportSpinnerListener(this,0));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      // The Up arrow closes the activity.
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
