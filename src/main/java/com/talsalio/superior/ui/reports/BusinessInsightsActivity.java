/*
 * Builds a read-only dashboard screen. On creation it shows a blocking progress dialog, wires tap
 * targets that open the stock, product, sales and customer screens, then requests dashboard
 * insights with the stored auth token. A successful response fills each summary text view and
 * hands the seven-day sales list to loadWeekSalesLineChart, which plots it and compares the two
 * days before the last entry. A 401 response opens an access dialog; other failures only close the
 * progress dialog. The context field is set in onCreate and used by the dialog and toast helpers,
 * so they must run after onCreate.
 */
package com.talsalio.superior.ui.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Insights;
import com.talsalio.superior.models.sales_last_7_days;
import com.talsalio.superior.ui.other.LoadFragment;
import com.talsalio.superior.ui.stock.OutStockProductsActivity;
import com.talsalio.superior.ui.stock.StockActivity;
import com.talsalio.superior.utils.TokenProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessInsightsActivity extends AppCompatActivity {


    TextView totalCustomersLastWeekText;
    TextView totalCostText;
    TextView totalUnitsText;
    ImageView trendImage;
    TextView topSellingProductText;
    TextView comparisonText;
    TextView profitText;
    TextView cashText;
    TextView mpesaText;
    TextView creditText;
    TextView totalProductsText;

    TextView totalStockUnitsText;
    TextView productCategoriesText;
    TextView inStockText;
    TextView outOfStockText;
    TextView belowStockLimitText;

    /**
     * Set to this activity in onCreate; showAccessDeniedDialog and showToast build their UI from
     * it, so calling them before onCreate would pass null.
     */
    private Context context;
    /**
     * Shown in onCreate before the request is queued and not cancelable, so the response and
     * failure callbacks both dismiss it to free the screen.
     */
    ProgressDialog progressDialog;
    LineChart lineChart;

    /**
     * Holds the last successful response body; only onResponse assigns it.
     */
    Insights insights;

    /**
     * Plots one point per item in list order, with x as its position, and labels each point with
     * its short weekday; the seventh item (position 6) is labelled Today. Positions 4 and 5 are
     * kept as the day before yesterday and yesterday for the trend text, and they stay 0 when the
     * list is shorter.
     */
    void loadWeekSalesLineChart(List<sales_last_7_days> sales_last_7_days) {
        List<Entry> yVals = new ArrayList<>();
        int timeLineCount = 0;
        List<String> xVals = new ArrayList<>();
        Float yesterdaySales = Float.valueOf(0);
        Float dayBeforeYesterdaySales = Float.valueOf(0);
        for (sales_last_7_days item : sales_last_7_days) {
            yVals.add(new BarEntry(item.getTotal(), timeLineCount));
            if (timeLineCount == 4) {
                dayBeforeYesterdaySales = item.getTotal();
            }
            if (timeLineCount == 5) {
                yesterdaySales = item.getTotal();
            }
            // A day that fails to parse is logged and gets no x label, though its value was
            // already added above.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.getDay());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                date = cal.getTime();

                String day = new SimpleDateFormat("EEE").format(date);
                if (timeLineCount == 6) {
                    day = "Today";
                }
                xVals.add(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            timeLineCount++;
        }
        LineDataSet set1 = new LineDataSet(yVals, "Past Seven Days Sales");

        set1.setColors(com.github.mikephil.charting.utils.ColorTemplate.PASTEL_COLORS);
        set1.setDrawValues(false);

        // LineData takes the x labels together with the set, and labels match points by index.
        LineData data = new LineData(xVals, set1);
        lineChart.setData(data); // set the data and list of labels into chart
        lineChart.animateX(2000);
        lineChart.setDescription("");  // set the description

        lineChart.setPinchZoom(false);

        lineChart.getXAxis().setEnabled(true);
        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisRight().setEnabled(false);

        com.github.mikephil.charting.components.Legend Legend = lineChart.getLegend();
        Legend.setEnabled(true);
        Legend.setPosition(com.github.mikephil.charting.components.Legend.LegendPosition.BELOW_CHART_LEFT);

        Legend.setForm(com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE);
        Legend.setFormSize(5f);
        Legend.setXEntrySpace(5f);
        //calculate % change in sales
        int changeInTotalSales = Math.round(yesterdaySales) - Math.round(dayBeforeYesterdaySales);
        // Both days are rounded to whole shillings before the arithmetic. The base is the day
        // before yesterday; if that rounds to 0, the sum of both days is used instead, so 0 then
        // 500 gives a change of 500 over a base of 500, that is 100%.
        int totalSales = Math.round(yesterdaySales) + Math.round(dayBeforeYesterdaySales);
        Log.e("changeinTotalSales", "loadWeekSalesLineChart: " + changeInTotalSales);
        Log.e("totalSales", "loadWeekSalesLineChart: " + totalSales);
        int baseSales = Math.round(dayBeforeYesterdaySales) != 0 ? Math.round(dayBeforeYesterdaySales) : totalSales;
        // Example: 400 then 500 gives 100/400 = 25%. If both days are 0 the base is 0, the double
        // division yields NaN, Math.round turns that into 0, and the else branch runs.
        int percentageChange = (int) Math.round(((double) changeInTotalSales / (double) baseSales) * 100);
        Log.e("percentageChange", "loadWeekSalesLineChart: " + percentageChange);
        // Only a strictly positive change takes the upward branch. Zero and negative changes show
        // their size without a sign, e.g. 500 then 400 shows " Ksh100 (20%)" in red with the
        // downward icon.
        if (percentageChange > 0) {

            comparisonText.setText("Ksh" + changeInTotalSales + " (" + percentageChange + "%)");
            trendImage.setImageResource(R.drawable.ic_trending_up);
        } else {

            comparisonText.setText(" Ksh" + (changeInTotalSales * -1) + " (" + (percentageChange * -1) + "%)");
            comparisonText.setTextColor(Color.parseColor("#f5765d"));
            trendImage.setImageResource(R.drawable.ic_trending_down);
        }


    }

    /**
     * Back and outside taps can't close this dialog, so the user must choose one of its two
     * buttons; each button's listener is given this activity.
     */
    final void showAccessDeniedDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Access Rights").
                setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("You are not authorized to access this report.Kindly contact admin.").setCancelable(false)
                .setNegativeButton("Later", new BusinessInsightsExitListener(this))
                .setPositiveButton("Retry", new BusinessInsightsDialogListener(this))
                .show();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Views are looked up after setContentView and before the request is queued, because the
     * asynchronous callback writes into those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dashboard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Getting Data");
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading data kindly wait ...");
        progressDialog.show();
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Business Insights");

        totalCustomersLastWeekText = (TextView) findViewById(R.id.total_customers_last_week);
        topSellingProductText = (TextView) findViewById(R.id.top_selling_product);
        comparisonText = (TextView) findViewById(R.id.txt_comparison);
        profitText = (TextView) findViewById(R.id.profit);
        totalUnitsText = (TextView) findViewById(R.id.total_units);
        totalCostText = (TextView) findViewById(R.id.total_cost);
        cashText = (TextView) findViewById(R.id.cash);
        mpesaText = (TextView) findViewById(R.id.mpesa);
        creditText = (TextView) findViewById(R.id.credit);
        trendImage = (ImageView) findViewById(R.id.imageTrends);
        lineChart = (LineChart) findViewById(R.id.linechart);

        productCategoriesText = (TextView) findViewById(R.id.product_categories);
        inStockText = (TextView) findViewById(R.id.in_stock);
        outOfStockText = (TextView) findViewById(R.id.out_of_stock);
        belowStockLimitText = (TextView) findViewById(R.id.below_stock_limit);
        totalStockUnitsText = (TextView) findViewById(R.id.total_stock_units);
        totalProductsText = (TextView) findViewById(R.id.total_products);

        // Each tap target only starts another screen; the products and customers targets both open
        // LoadFragment and choose its content through the FragmentToOpen extra.
        LinearLayout stockText = (LinearLayout) findViewById(R.id.more_stock);
        stockText.setOnClickListener(view -> {
            startActivity(new Intent(context, StockActivity.class));

        });

        LinearLayout productsText = (LinearLayout) findViewById(R.id.more_products);
        productsText.setOnClickListener(view -> {
            Intent intent = new Intent(context, LoadFragment.class);
            intent.putExtra("FragmentToOpen", "productsFragment");
            startActivity(intent);

        });
        LinearLayout salesText = (LinearLayout) findViewById(R.id.more_sales);
        salesText.setOnClickListener(view -> {
            startActivity(new Intent(context, DailySalesReport.class));

        });
        LinearLayout customersText = (LinearLayout) findViewById(R.id.more_customers);
        customersText.setOnClickListener(view -> {
            Intent intent = new Intent(context, LoadFragment.class);
            intent.putExtra("FragmentToOpen", "customersFragment");
            startActivity(intent);

        });

        CardView inStockCard = (CardView) findViewById(R.id.card_out_of_stock);
        inStockCard.setOnClickListener(view -> {
            startActivity(new Intent(context, OutStockProductsActivity.class));

        });
        // The token from TokenProvider goes with the insights request. The call is asynchronous,
        // so onCreate returns before any data is shown.
        TokenProvider tokenProvider = new TokenProvider();
        String authToken = tokenProvider.getToken(context);
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        api.getDashboardInsights(authToken).enqueue(new Callback<Insights>() {

            @Override
            public void onResponse(Call<Insights> call, Response<Insights> response) {
                // Dismissed first so the dialog closes on every HTTP response, successful or not.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Figures are read from the nested today-sales, stock and products parts of
                    // the body; money values get a Ksh prefix and counts are shown as plain
                    // numbers.
                    insights = response.body();
                    totalCustomersLastWeekText.setText(String.valueOf(insights.getTotalCustomersLastWeek()));
                    topSellingProductText.setText(insights.getTodaySales().getTopSellingProduct());
                    profitText.setText("Ksh" + String.valueOf(insights.getTodaySales().getProfits()));
                    totalUnitsText.setText(String.valueOf(insights.getTodaySales().getTotalSoldUnits()));
                    totalCostText.setText(String.valueOf("Ksh" + insights.getTodaySales().getTotalSales()));
                    cashText.setText("Ksh" + String.valueOf(insights.getTodaySales().getTotalCash()));
                    mpesaText.setText("Ksh" + String.valueOf(insights.getTodaySales().getTotalMpesa()));
                    creditText.setText("Ksh" + String.valueOf(insights.getTodaySales().getTotalCredit()));
                    productCategoriesText.setText(String.valueOf(insights.getProducts().getTotalCategories()));
                    inStockText.setText(String.valueOf(insights.getStock().getInStock()));
                    outOfStockText.setText(String.valueOf(insights.getStock().getOutStock()));
                    belowStockLimitText.setText(String.valueOf(insights.getStock().getBelow()));
                    totalStockUnitsText.setText(String.valueOf(insights.getStock().getTotalStockUnits()));
                    totalProductsText.setText(String.valueOf(insights.getProducts().getTotalProducts()));
                    loadWeekSalesLineChart(insights.getSalesLast7Days());
                } else {
                    // Only 401 gets a visible reaction; other error codes leave the views
                    // unchanged with the dialog already closed.
                    if (response.code() == 401) {
                        showAccessDeniedDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<Insights> call, Throwable t) {
                // A network or parsing failure only closes the progress dialog, and nothing is
                // shown to the user.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate closes this screen; all items still pass to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
