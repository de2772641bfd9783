/*
 * Plots a list of margins as a two-series bar chart, retail and wholesale, with product names as
 * labels. newInstance stores the list in the fragment arguments, onCreate reads it back, and
 * onCreateView builds the chart from it. The fragment must therefore be created through
 * newInstance before it is shown.
 */
package com.talsalio.superior.ui.reports.user_margins.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.models.Margin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GraphFragment extends Fragment {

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
        // The list must implement Serializable or this cast throws; the ArrayList built by the
        // response callback does.
        args.putSerializable("user_margin", (Serializable) margins);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_margins_graph, container, false);
        barChart = view.findViewById(R.id.barchart);
        progressBar = view.findViewById(R.id.progressBar);
        drawChart(margins);
        setupChart();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
            // This is an unchecked cast of the stored list. It runs before onCreateView, so
            // margins is set when drawChart reads it.
            margins = (List<Margin>) getArguments().getSerializable("user_margin");
        }
    }

    /**
     * Adds one entry per margin to each series, both using the loop index as their x position, and
     * puts the matching label at the same index in xVals.
     */
    private void drawChart(List<Margin> margins) {
        ArrayList<com.github.mikephil.charting.data.BarEntry> listRetail = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.BarEntry> listWholesale = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        int index = 0;

        for (Margin margin : margins) {
            // Plotted values are the prices themselves.
            listRetail.add(new com.github.mikephil.charting.data.BarEntry(Float.valueOf(margin.getMargins().getRetail()), index));
            listWholesale.add(new com.github.mikephil.charting.data.BarEntry(Float.valueOf(margin.getMargins().getWholesale()), index));
            // Labels capitalise the first letter and cut names longer than 13 characters to 13
            // plus "...", so "chocolate biscuits" becomes "Chocolate bis...". A product name must
            // not be empty, because charAt(0) is read.
            char firstChar = Character.toUpperCase(margin.getProduct().getName().charAt(0));
            xVals.add((margin.getProduct().getName().length() > 13) ? firstChar + margin.getProduct().getName().substring(1, 13) + "..." : firstChar + margin.getProduct().getName().substring(1));
            index = index + 1;
        }

        BaseDataSet<com.github.mikephil.charting.data.BarEntry> dataSetRetail = new com.github.mikephil.charting.data.BarDataSet(listRetail, "Retail Price");
        BaseDataSet<com.github.mikephil.charting.data.BarEntry> dataSetWholesale = new com.github.mikephil.charting.data.BarDataSet(listWholesale, "WholeSale Price");
        dataSetRetail.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
        dataSetWholesale.setColors(com.github.mikephil.charting.utils.ColorTemplate.PASTEL_COLORS);

        // Labels are turned nearly vertical so long names fit under narrow bars.
        barChart.getXAxis().setLabelRotationAngle(-85f);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSetRetail);
        dataSets.add(dataSetWholesale);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(xVals, dataSets);

        // With no margins the chart is left without data instead of being given empty data sets.
        if (!margins.isEmpty()) {
            barChart.animateY(2000);
            barChart.invalidate();
            barChart.setData(data);
            // No more than 12 x values show at once; the other bars lie outside the view until
            // scrolled.
            barChart.setVisibleXRange(1f, 12f);
            barChart.invalidate();
        }
    }

    private void setupChart() {

    }
}
