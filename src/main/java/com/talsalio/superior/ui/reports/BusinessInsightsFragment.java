/*
 * Shows a business dashboard. On view creation it shows a blocking progress dialog, binds the
 * summary text views, line chart and trend icon, and attaches click handlers to the "more" rows
 * and the out-of-stock card. It then sends the stored token with an asynchronous dashboard
 * insights request. The reply goes to DashboardInsightsCallback, which holds this fragment.
 * loadWeekSalesLineChart plots a list of daily totals and compares two of its days through
 * comparisonText and trendsImage. The host must implement OnFragmentInteractionListener and be an
 * AppCompatActivity, because onAttach and onCreateView cast it.
 */
package com.talsalio.superior.ui.reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Insights;
import com.talsalio.superior.models.sales_last_7_days;
import com.talsalio.superior.ui.stock.OutStockProductsActivity;
import com.talsalio.superior.utils.TokenProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusinessInsightsFragment extends Fragment {

    /**
     * Set to the host activity in onCreateView and used by showToast and the out-of-stock card's
     * click handler, so both need the view to have been created first.
     */
    Context context;
    /**
     * Host activity seen through the listener interface; assigned in onAttach and cleared in
     * onDetach, so it is null outside the attached period.
     */
    OnFragmentInteractionListener listener;

    TextView totalCustomersText, productCategoriesText, totalProductsText, inStockText, outOfStockText, belowStockLimitText,
            totalStockUnitsText, topSellingProductText, profitText, totalUnitsText, totalCostText, cashText, mpesaText,
            creditText, comparisonText;

    ImageView trendsImage;

    /**
     * Created and shown in onCreateView; it cannot be cancelled by the user and nothing in this
     * class dismisses it.
     */
    ProgressDialog progressDialog;

    LineChart lineChart;

    Insights insights;

    public BusinessInsightsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        context = getActivity();

        // The dialog goes up before the layout is inflated and is not cancelable, so the screen
        // stays blocked until something dismisses it.
        progressDialog = new ProgressDialog(getActivity(), com.talsalio.superior.R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Getting Data");
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading data kindly wait ...");
        progressDialog.show();

        View v = inflater.inflate(com.talsalio.superior.R.layout.fragment_dashboard, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Business Insights");
        
        // Each lookup must match an id in fragment_dashboard; an id missing from that layout
        // leaves the field null and its first later use throws.
        totalCustomersText = (TextView) v.findViewById(com.talsalio.superior.R.id.total_customers_last_week);
        topSellingProductText = (TextView) v.findViewById(com.talsalio.superior.R.id.top_selling_product);
        comparisonText = (TextView) v.findViewById(com.talsalio.superior.R.id.txt_comparison);
        profitText = (TextView) v.findViewById(com.talsalio.superior.R.id.profit);
        totalUnitsText = (TextView) v.findViewById(com.talsalio.superior.R.id.total_units);
        totalCostText = (TextView) v.findViewById(com.talsalio.superior.R.id.total_cost);
        cashText = (TextView) v.findViewById(com.talsalio.superior.R.id.cash);
        mpesaText = (TextView) v.findViewById(com.talsalio.superior.R.id.mpesa);
        creditText = (TextView) v.findViewById(com.talsalio.superior.R.id.credit);
        trendsImage = (ImageView) v.findViewById(com.talsalio.superior.R.id.imageTrends);
        lineChart = (LineChart) v.findViewById(com.talsalio.superior.R.id.linechart);
        productCategoriesText = (TextView) v.findViewById(com.talsalio.superior.R.id.product_categories);
        inStockText = (TextView) v.findViewById(com.talsalio.superior.R.id.in_stock);
        outOfStockText = (TextView) v.findViewById(com.talsalio.superior.R.id.out_of_stock);
        belowStockLimitText = (TextView) v.findViewById(com.talsalio.superior.R.id.below_stock_limit);
        totalStockUnitsText = (TextView)v.findViewById(com.talsalio.superior.R.id.total_stock_units);
        totalProductsText = (TextView)v.findViewById(com.talsalio.superior.R.id.total_products);

        LinearLayout moreStock=(LinearLayout)v.findViewById(com.talsalio.superior.R.id.more_stock);
        // Each "more" row gets its own listener object holding this fragment; what a tap opens is
        // decided inside those listener classes.
        moreStock.setOnClickListener(new DashboardRefreshClickListener(this));

        CardView cardView = (CardView) v.findViewById(com.talsalio.superior.R.id.card_out_of_stock);
        // Opens OutStockProductsActivity with the context captured at the top of this method.
        cardView.setOnClickListener(v1 -> {
            Intent i = new Intent(context, OutStockProductsActivity.class);
            startActivity(i);
        });

        LinearLayout moreSales=(LinearLayout)v.findViewById(com.talsalio.superior.R.id.more_sales);
            moreSales.setOnClickListener(new DashboardDailySalesClickListener(this));

        LinearLayout moreProducts=(LinearLayout)v.findViewById(com.talsalio.superior.R.id.more_products);
            moreProducts.setOnClickListener(new DashboardProductsClickListener(this));

        LinearLayout moreCustomers=(LinearLayout)v.findViewById(com.talsalio.superior.R.id.more_customers);
            moreCustomers.setOnClickListener(new DashboardCustomersClickListener(this));


        // Builds the API from RetrofitProvider, sends the token from TokenProvider with the
        // dashboard request and returns at once; enqueue later delivers the reply on the main
        // thread to DashboardInsightsCallback, which is given this fragment.
        RetrofitProvider
                .getClient(context)
                .create(SuperiorApi.class)
                .getDashboardInsights(new TokenProvider().getToken(context))
                .enqueue(new DashboardInsightsCallback(this));

        return v;
    }

    /**
     * Adds one line entry per list item, with the item's total as the value and its index as the x
     * position, and labels each point with the weekday of its yyyy-MM-dd day string. It then
     * compares the totals at index 5 and index 4: 100 at index 4 and 150 at index 5 give a change
     * of 50 and show "Ksh50 (50%)" with the up icon, while 200 and 150 give -50 and -25%, shown as
     * " Ksh50 (25%)" in the #f5765d color with the down icon.
     */
    void loadWeekSalesLineChart(List<sales_last_7_days> sales7_days) {

        // totalDay7 stays 0 unless the list has at least five items, and totalDay6 stays 0 unless
        // it has at least six.
        Float totalDay7 = 0f;
        Float totalDay6 = 0f;

        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        for (int i = 0; i < sales7_days.size(); i++) {
            // The x position is the list index i, so entry i and label i describe the same day
            // only while every earlier date has parsed.
            com.github.mikephil.charting.data.BarEntry entry = new com.github.mikephil.charting.data.BarEntry(sales7_days.get(i).getTotal(), i);
            yVals1.add(entry);

            // Index 4 feeds totalDay7 and index 5 feeds totalDay6; index 6, the one labelled Today
            // below, is not part of the comparison.
            if (i == 4) {
                totalDay7 = sales7_days.get(i).getTotal();
            }
            if (i == 5) {
                totalDay6 = sales7_days.get(i).getTotal();
            }


            String xAxis;

            try {
                Date shortD = new SimpleDateFormat("yyyy-MM-dd").parse(sales7_days.get(i).getDay());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(shortD);
                xAxis = new SimpleDateFormat("EEE").format(calendar.getTime());

                // The item at index 6 shows "Today" instead of its weekday name.
                if (i == 6) {
                    xAxis = "Today";
                }

                xVals.add(xAxis);

            } catch (ParseException e) {
                // A day string that fails to parse keeps its chart entry but adds no label,
                // leaving xVals shorter than yVals1.
                e.printStackTrace();
            }

        }

        LineDataSet set1 = new LineDataSet(yVals1, "Past Seven Days Sales");
        set1.setColors(com.github.mikephil.charting.utils.ColorTemplate.PASTEL_COLORS);
        set1.setDrawValues(false);

        // The LineData constructor used here takes the x-axis labels together with the data set,
        // so xVals supplies the axis text.
        LineData data = new LineData(xVals, set1);
        lineChart.setData(data);
        lineChart.animateX(2000);
        lineChart.setDescription("");
        lineChart.setPinchZoom(false);

        lineChart.getXAxis().setEnabled(true);
        lineChart.getAxisLeft().setEnabled(true);
        // Only the left y axis is drawn.
        lineChart.getAxisRight().setEnabled(false);

        com.github.mikephil.charting.components.Legend leng = lineChart.getLegend();
        leng.setEnabled(true);
        leng.setPosition(com.github.mikephil.charting.components.Legend.LegendPosition.BELOW_CHART_LEFT);
        leng.setForm(com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE);
        leng.setFormSize(5f);
        leng.setXEntrySpace(5f);


        // Each total is rounded to a whole amount before subtracting; e.g. 150.6 at index 5 and
        // 100.4 at index 4 become 151 - 100 = 51, and the sum becomes 251.
        int changeInTotalSales = Math.round(totalDay6) - Math.round(totalDay7);
        int totalSales = Math.round(totalDay6) + Math.round(totalDay7);

        Log.e("changeinTotalSales", "loadWeekSalesLineChart: " + changeInTotalSales);
        Log.e("totalSales", "loadWeekSalesLineChart: " + totalSales);

        // The change is measured against the earlier day: 50 / 100 * 100 = 50%. If the earlier day
        // is 0, the sum of both days is used instead. If both days are 0, 0 / 0.0 is NaN and
        // Math.round(NaN) returns 0, so the else branch runs.
        int baseSales = Math.round(totalDay7) != 0 ? Math.round(totalDay7) : totalSales;
        // With totalDay7 at 0 and totalDay6 at 80, the base is the sum 80 and the change 80,
        // giving 100%.
        int percentageChange = (int) Math.round((changeInTotalSales / (double) baseSales) * 100);

        Log.e("percentageChange", "loadWeekSalesLineChart: " + percentageChange);

        // Only a strictly positive percentage takes the up branch; when both days are 0 the result
        // is 0, so the else branch shows " Ksh0 (0%)" with the down icon.
        if (percentageChange > 0) {

            comparisonText.setText("Ksh"+changeInTotalSales+" ("+percentageChange+"%)");
            trendsImage.setImageResource(com.talsalio.superior.R.drawable.ic_trending_up);

        } else {

            // Both numbers are negated so a fall is printed without a minus sign.
            comparisonText.setText(" Ksh"+(changeInTotalSales*-1)+" ("+(percentageChange*-1)+"%)");
            comparisonText.setTextColor(Color.parseColor("#f5765d"));
            trendsImage.setImageResource(com.talsalio.superior.R.drawable.ic_trending_down);

        }

    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static BusinessInsightsFragment newInstance() {
        BusinessInsightsFragment fragment = new BusinessInsightsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Relies on context, which is set only in onCreateView.
     */
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Contract the host activity must implement for onAttach to succeed; it declares
     * loadDashboardData.
     */
    public interface OnFragmentInteractionListener {
        void loadDashboardData();
    }
}
