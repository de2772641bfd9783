package com.talsalio.superior.ui.reports.user_margins.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.i_2;

import c.c.a.a.d.f_2;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.models.Margin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of retail against wholesale price, with one pair of bars per margin, labelled by
 * product name.
 */
public class GraphFragment extends i_2 {

    private List<Margin> margins;
    private String param1;
    private String param2;
    private ProgressBar progressBar;
    private BarChart barChart;

    public GraphFragment() {

    }
    public static GraphFragment newInstance(String param1, String param2, List<Margin> margins) {
        GraphFragment fragment = new GraphFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        // The list travels in the arguments, so it must be Serializable, or the cast throws
        // ClassCastException. The key "user_margin" must match the read below.
        args.putSerializable("user_margin", (Serializable) margins);
        fragment.m(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_margins_graph, container, false);
        barChart = view.findViewById(R.id.barchart);
        progressBar = view.findViewById(R.id.progressBar);
        drawChart(margins);
        setupChart();

        return view;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (k() != null) {
            param1 = k().getString("param1");
            param2 = k().getString("param2");
            // Same key as newInstance.
            margins = (List<Margin>) k().getSerializable("user_margin");
        }
    }

    private void drawChart(List<Margin> margins) {
        ArrayList<c.c.a.a.d.c_2> listRetail = new ArrayList<>();
        ArrayList<c.c.a.a.d.c_2> listWholesale = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        int index = 0;

        // index is both the x position and the label's place in xVals, which keeps bars and labels
        // aligned.
        for (Margin margin : margins) {
            // Plotted values are offset from the prices. A retail price of 100 plots at 106, and a
            // wholesale price of 100 at 107.
            listRetail.add(new c.c.a.a.d.c_2(Float.valueOf(margin.getPrices().getRetailPrice()) + 6f, index));
            listWholesale.add(new c.c.a.a.d.c_2(Float.valueOf(margin.getPrices().getWholesalePrice()) + 7f, index));
            // Product names must be non-empty, since charAt(0) throws on an empty name.
            char firstChar = Character.toUpperCase(margin.getProduct().getName().charAt(0));
            // Names over 13 characters keep their first 13 and gain "...". For example, a
            // 20-character name shows 13 characters then "...". Shorter names show in full, and
            // every name gets a capitalised first letter.
            xVals.add((margin.getProduct().getName().length() > 13) ? firstChar + margin.getProduct().getName().substring(1, 13) + "..." : firstChar + margin.getProduct().getName().substring(1));
            index = index + 1;
        }

        f_2<c.c.a.a.d.c_2> dataSetRetail = new c.c.a.a.d.b_2(listRetail, "Retail Price");
        f_2<c.c.a.a.d.c_2> dataSetWholesale = new c.c.a.a.d.b_2(listWholesale, "WholeSale Price");
        dataSetRetail.a(c.c.a.a.j.a_2.b);
        dataSetWholesale.a(c.c.a.a.j.a_2.b);

        barChart.getXAxis().a(-85f);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSetRetail);
        dataSets.add(dataSetWholesale);

        c.c.a.a.d.a_2 data = new c.c.a.a.d.a_2(xVals, dataSets);

        // With no margins the chart is given no data.
        if (!margins.isEmpty()) {
            barChart.a(2000);
            barChart.invalidate();
            barChart.setData(data);
            barChart.d(1f, 12f);
            barChart.invalidate();
        }
    }

    private void setupChart() {

    }
}
