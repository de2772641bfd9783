/*
 * Shows today's sales summary: a bar chart of units per product, a pie chart of revenue per
 * payment row and a list of payment methods. onCreateView binds the views and observes two
 * local-database LiveData queries keyed by today's date string, tied to the view's lifecycle.
 * SalesChartObserver fills the bar chart from the particulars, and PaymentsObserver calls
 * drawRevenueChart with the payments. The host activity must implement SummaryListener and be an
 * AppCompatActivity with an action bar.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.PaymentMethodsData;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.ui.reports.ReportsActivity;
import com.talsalio.superior.utils.DialogHelper;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalesSummaryFragment extends Fragment {

    /**
     * Set to the host in onAttach and cleared in onDetach.
     */
    private SummaryListener listener;

    private HorizontalBarChart horizontalChart;
    private Button moreReportsButton;
    private PieChart revenuePieChart;
    private RecyclerView paymentsRecycler;
    private CardView noSaleCard;
    /**
     * Package-private so SalesChartObserver can fill and style it.
     */
    HorizontalBarChart salesChart;
    /**
     * productNames and productEntries are index-aligned: SalesChartObserver clears and refills
     * both, with name i labelling bar i.
     */
    ArrayList<String> productNames = new ArrayList<>();
    ArrayList<BarEntry> productEntries = new ArrayList<>();
    ArrayList<BarEntry> saleEntries = new ArrayList<>();
    ArrayList<String> saleLabels = new ArrayList<>();
    ArrayList<String> revenueLabels = new ArrayList<>();
    TextView productSaleLabel;
    TextView saleRevenueLabel;
    TextView pesaSummaryText;
    Context context;


    /**
     * Factory method for a new instance of this fragment.
     *
     * @return A new instance of fragment SalesSummaryFragment.
     */
    public static SalesSummaryFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters.
        SalesSummaryFragment fragment = new SalesSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no particulars, shows a dialog that cannot be cancelled, whose OK button pops the
     * summary off the back stack through SummaryOkListener; otherwise shows the usage guide dialog
     * and ignores any exception it throws. SalesChartObserver calls this on every emission, so
     * each data change shows one of the two dialogs again.
     */
    void showSummaryGuide(List<ReceiptParticular> particulars) {
        if (particulars.isEmpty()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setIcon(R.drawable.ic_info_black_24dp);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setTitle("Sales Summary");
            dialog.setMessage("There's no sales summary available at the moment.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(android.R.string.ok, new SummaryOkListener(this));
            dialog.show();
        } else {
            try {
                DialogHelper.showDialog(context, "Daily Sales Summary", getString(R.string.sales_summmary_view_guide), 18);
            } catch (Exception e){

            }
        }
    }

    /**
     * Observes today's payment rows, keyed by the date formatted as yyyy-MM-dd, on the view
     * lifecycle so the observer stops when the view is destroyed.
     */
    private void observePayments() {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        Local_Db
                .getInstance(context)
                .getReceiptPaymentDao()
                .getLiveById(date)
                .observe(getViewLifecycleOwner(), new PaymentsObserver(this));
    }

    /**
     * Adds one slice per payment row, in list order, with x indexes from 0 matching the labels.
     * Every row also goes to the payments list with its raw type code.
     */
    void drawRevenueChart(List<ReceiptPayment> payments) {
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<String> newX = new ArrayList<>();
        List<PaymentMethodsData> methodsDataList = new ArrayList<>();
        int xCount = 0;
        for (ReceiptPayment payment: payments) {
            // Each amount string is parsed with Float.valueOf, so a non-numeric amount throws
            // NumberFormatException.
            yValues.add(new Entry(Float.valueOf(payment.getAmount()), xCount));
            newX.add(payment.getType());
            // Only the four codes m, c, r and b get a label; any other code still adds a slice and
            // a methods row but no label.
            switch (payment.getType()){
                case "m":
                    xValues.add("M-pesa");
                    break;
                case "c":
                    xValues.add("Cash");
                    break;
                case "r":
                    xValues.add("On Credit");
                    break;
                case "b":
                    xValues.add("Bank");
                    break;
            }
            xCount = xCount + 1;
            methodsDataList.add(new PaymentMethodsData(payment.getType(), Float.valueOf(payment.getAmount())));
        }
        PieDataSet dataSet = new PieDataSet(yValues, "Sales Revenue");
        // Labels and slices are paired by position, so slice i uses label i.
        PieData data = new PieData(xValues, dataSet);
        data.setValueTextSize(11f);
        revenuePieChart.setData(data);
        revenuePieChart.setDrawSlicesUnderHole(true);
        revenuePieChart.setCenterText("Today's\nSales Revenue");
        revenuePieChart.setCenterTextColor(context.getResources().getColor(R.color.green_700));
        revenuePieChart.getLegend().setEnabled(false);
        revenuePieChart.setDescription("");
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        revenuePieChart.animateXY(2000, 2000);

        // The same rows, with their raw type codes, then fill the payments list.
        setupPaymentsList(methodsDataList);
    }

    /**
     * Runs on every payments update, so the divider is added only when none exists; without that
     * check each call would stack another one. An empty list keeps the current adapter.
     */
    private void setupPaymentsList(List<PaymentMethodsData> payments) {
        if (paymentsRecycler.getItemDecorationCount() == 0) {
            paymentsRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        paymentsRecycler.setLayoutManager(layoutManager);
        if (!payments.isEmpty()) {
            paymentsRecycler.setAdapter(new PaymentMethodsAdapter(payments, context));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is cast to AppCompatActivity here, so the fragment needs a host of that
        // type.
        context = getActivity();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Today's Sales Summary");
        View view = inflater.inflate(R.layout.fragment_sales_sumary, container, false);
        // Instance fields outlive the view, so the chart lists are emptied before a rebuilt view
        // is filled again.
        productNames.clear();
        saleEntries.clear();
        productEntries.clear();
        saleLabels.clear();

        pesaSummaryText = (TextView) view.findViewById(R.id.txt_pesa_summary);
        productSaleLabel = (TextView) view.findViewById(R.id.txt_product_sale_label);
        saleRevenueLabel = (TextView) view.findViewById(R.id.txt_sale_revenue_label);
        noSaleCard = (CardView) view.findViewById(R.id.cardview_no_sale);
        salesChart = (HorizontalBarChart) view.findViewById(R.id.chart1);
        horizontalChart = (HorizontalBarChart) view.findViewById(R.id.horizontalchart);
        revenuePieChart = (PieChart) view.findViewById(R.id.pieChart);
        paymentsRecycler = (RecyclerView) view.findViewById(R.id.recyclerView);
        moreReportsButton = (Button) view.findViewById(R.id.btn_more_reports);
        // Reports open from the fragment's context, which was set to the host activity above.
        moreReportsButton.setOnClickListener(view1 -> startActivity(new Intent(context, ReportsActivity.class)));
        salesChart.setDrawBarShadow(false);
        salesChart.setDrawValueAboveBar(true);
        salesChart.setMaxVisibleValueCount(60);
        salesChart.setPinchZoom(false);
        salesChart.setDrawGridBackground(false);

        // Today's date, yyyy-MM-dd, is passed as the key for the particulars query; the observer
        // runs on the view lifecycle, so each new view registers a fresh one.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        Local_Db
                .getInstance(getActivity())
                .getReceiptParticularDao()
                .observeParticularsByReceipt(date)
                .observe(getViewLifecycleOwner(), new SalesChartObserver(this));
        observePayments();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement SummaryListener.
        if (context instanceof SalesSummaryFragment.SummaryListener) {
            listener = (SalesSummaryFragment.SummaryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Marker interface the host must implement; it declares no methods.
     */
    public interface SummaryListener {

    }
}
