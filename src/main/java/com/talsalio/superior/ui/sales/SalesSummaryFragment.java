package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.i_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l;

import c.c.a.a.d.j_2;
import c.c.a.a.d.o;
import c.c.a.a.d.p;
import c.g.a.f_2;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.PaymentMethodsData;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.ui.reports.ReportsActivity;
import com.talsalio.superior.utils.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Today's sales summary: a bar chart of units per product, plus a pie chart and a list of revenue
 * per payment type. All of it is read from the local database for the current date. The host must
 * implement SummaryListener.
 */
public class SalesSummaryFragment extends i_2 {

    private SummaryListener listener;

    private HorizontalBarChart horizontalChart;
    private Button moreReportsButton;
    private PieChart revenuePieChart;
    private RecyclerView paymentsRecycler;
    private CardView noSaleCard;
    HorizontalBarChart salesChart;
    ArrayList<String> productNames = new ArrayList<>();
    ArrayList<c.c.a.a.d.c_2> productEntries = new ArrayList<>();
    ArrayList<c.c.a.a.d.c_2> saleEntries = new ArrayList<>();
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
        SalesSummaryFragment fragment = new SalesSummaryFragment();
        Bundle args = new Bundle();
        fragment.m(args);
        return fragment;
    }

    /**
     * Called on every particulars update. With no sales it shows the empty-summary dialog;
     * otherwise it shows the guide, and any failure to show the guide is ignored.
     */
    void showSummaryGuide(List<ReceiptParticular> particulars) {
        if (particulars.isEmpty()) {
            f_2 dialog = new f_2(context, f_2.a_2.HORIZONTAL);
            dialog.c(R.drawable.ic_info_black_24dp);
            dialog.f(R.color.colorPrimary);
            dialog.b("Sales Summary");
            dialog.a("There's no sales summary available at the moment.");
            dialog.a(false);
            dialog.a(android.R.string.ok, new SummaryOkListener(this));
            dialog.e();
        } else {
            try {
                DialogHelper.showDialog(context, "Daily Sales Summary", a(R.string.sales_summmary_view_guide), 18);
            } catch (Exception e){

            }
        }
    }

    private void observePayments() {
        // Uses the same pattern and device time zone as the particulars query in onCreateView, so
        // both charts cover the same day.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        Local_Db
                .getInstance(context)
                .getCustomerDao()
                .getPaymentsByDate(date)
                .a((androidx.lifecycle.i_2)context, new PaymentsObserver(this));
    }

    /**
     * Adds one slice per payment row, in list order, with x indexes from 1. Labels exist only for
     * "m", "c" and "r". Every row also goes to the payments list with its raw type code.
     */
    void drawRevenueChart(List<ReceiptPayment> payments) {
        ArrayList<j_2> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<String> newX = new ArrayList<>();
        List<PaymentMethodsData> methodsDataList = new ArrayList<>();
        int xCount = 1;
        for (ReceiptPayment payment: payments) {
            yValues.add(new j_2(Float.valueOf(payment.getAmount()), xCount));
            newX.add(payment.getType());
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
            }
            xCount = xCount + 1;
            methodsDataList.add(new PaymentMethodsData(payment.getType(), Float.valueOf(payment.getAmount())));
        }
        p dataSet = new p(yValues, "Sales Revenue");
        o data = new o(xValues, dataSet);
        data.a(11f);
        revenuePieChart.setData(data);
        revenuePieChart.setDrawSlicesUnderHole(true);
        revenuePieChart.setCenterText("Today's\nSales Revenue");
        revenuePieChart.setCenterTextColor(context.getResources().getColor(R.color.green_700));
        revenuePieChart.getLegend().a(false);
        revenuePieChart.setDescription("");
        dataSet.a(c.c.a.a.j.a_2.d);
        dataSet.c(3f);
        dataSet.b(5f);
        revenuePieChart.a(2000, 2000);

        setupPaymentsList(methodsDataList);
    }

    /**
     * An empty list leaves any earlier adapter in place.
     */
    private void setupPaymentsList(List<PaymentMethodsData> payments) {
        paymentsRecycler.a(new l(context, 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        paymentsRecycler.setLayoutManager(layoutManager);
        if (!payments.isEmpty()) {
            paymentsRecycler.setAdapter(new PaymentMethodsAdapter(payments, context));
        }
    }

    /**
     * Clears the host reference so the fragment keeps no listener after this callback.
     */
    @Override
    public void S() {
        super.S();
        listener = null;

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is cast to androidx.appcompat.app.o here and to androidx.lifecycle.i_2 for the
        // observers, so the fragment needs a host of both types.
        context = f();
        ((androidx.appcompat.app.o) f()).q().a("Today's Sales Summary");
        View view = inflater.inflate(R.layout.fragment_sales_sumary, container, false);
        // Cleared because the fragment can build its view again while keeping these fields.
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
        moreReportsButton.setOnClickListener(view1 -> a(new Intent(context, ReportsActivity.class)));
        salesChart.setDrawBarShadow(false);
        salesChart.setDrawValueAboveBar(true);
        salesChart.setMaxVisibleValueCount(60);
        salesChart.setPinchZoom(false);
        salesChart.setDrawGridBackground(false);

        String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // The observers rebuild both charts on every change to today's data, not only on first
        // load.
        Local_Db
                .getInstance(f())
                .getLocationDao()
                .getParticularsByDate(date)
                .a((androidx.lifecycle.i_2)context, new SalesChartObserver(this));
        observePayments();
        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Throws RuntimeException at attach when the host does not implement SummaryListener.
        if (context instanceof SalesSummaryFragment.SummaryListener) {
            listener = (SalesSummaryFragment.SummaryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }



    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        k();
    }

    public interface SummaryListener {

    }
}
