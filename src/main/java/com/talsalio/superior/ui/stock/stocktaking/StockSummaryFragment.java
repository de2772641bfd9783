/*
 * Shows stock status entries as a list with a horizontal bar chart of their values, or an error
 * layout with a no-stock message when the list is empty. Companion.newInstance stores the list and
 * a title in fields of a new fragment. onCreateView binds the views and draws that list through
 * updateSummary. A pull-to-refresh gesture is passed to the host activity, which must implement
 * SummaryInteractionListener; onDetach drops that reference, so a refresh after detaching does
 * nothing.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.talsalio.superior.R;
import com.talsalio.superior.models.StockStatus;
import com.talsalio.superior.ui.stock.stocktaking.adapters.StockStatusAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Companion#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class StockSummaryFragment extends Fragment {

    public static final Companion Companion = new Companion();
    /**
     * Host activity, set in onAttach and cleared in onDetach. StockSummaryRefreshListener reads it
     * through getListener and skips the call when it is null.
     */
    private SummaryInteractionListener listener;
    public LinearLayout lytStockSummary;
    public LinearLayout lytError;
    public ProgressBar progressBar;
    public SwipeRefreshLayout pullToRefresh;
    public TextView txtNoStock;
    /**
     * Bar chart drawn by updateSummary, with one bar per stock status.
     */
    public HorizontalBarChart pieChart;
    /**
     * Only cleared, in clearViewCache, which accepts it being null.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Title given to newInstance; it fills the no-stock message when the list is empty.
     */
    public String stockListType = "";

    public StockStatusAdapter adapter;

    /**
     * Replaced by setStockItems in newInstance and drawn once when the view is created.
     */
    public List<StockStatus> stockItems = new ArrayList<>();

    public RecyclerView recyclerView;

    /**
     * Static accessor so the separate StockSummaryRefreshListener class can read the private
     * listener; it returns null after detach.
     */
    public static final SummaryInteractionListener getListener(
            StockSummaryFragment fragment) {
        return fragment.listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_summary, container, false);
        View found = view.findViewById(R.id.pullToRefresh);
        this.pullToRefresh = (SwipeRefreshLayout) found;
        found = view.findViewById(R.id.lytStockSummary);
        this.lytStockSummary = (LinearLayout) found;
        found = view.findViewById(R.id.lytError);
        this.lytError = (LinearLayout) found;
        found = view.findViewById(R.id.pieChart);
        this.pieChart = (HorizontalBarChart) found;
        found = view.findViewById(R.id.recyclerView);
        this.recyclerView = (RecyclerView) found;
        // The list needs a layout manager before updateSummary sets its adapter, or RecyclerView
        // shows nothing.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        View child = view.findViewById(R.id.txtNoStock);
        this.txtNoStock = (TextView) child;
        child = view.findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) child;
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Keeps the soft keyboard hidden while the summary is shown. This step is skipped
                // when the fragment has no activity or no window.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

        // newInstance sets stockItems; a fragment the system recreates starts with an empty list.
        this.updateSummary(this.stockItems);
        // A pull only calls the host's onRefresh; the fragment does not reload anything by itself.
        this.pullToRefresh.setOnRefreshListener(new StockSummaryRefreshListener(this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SummaryInteractionListener; any other context fails attachment
        // with a RuntimeException.
        if (context instanceof StockSummaryFragment.SummaryInteractionListener) {
            this.listener = (StockSummaryFragment.SummaryInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Implemented by the host activity to receive pull-to-refresh requests.
     */
    public interface SummaryInteractionListener {

        abstract void onRefresh();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The list and title are kept in fields, not in the argument bundle, which stays empty.
         */
        public static StockSummaryFragment newInstance(
                List<StockStatus> stocks, String title) {

            StockSummaryFragment fragment = new StockSummaryFragment();

            fragment.setArguments(new Bundle());
            fragment.setStockListType(title);
            fragment.setStockItems(stocks);
            // getActivity returns null here because the fragment is not attached yet;
            // updateSummary later builds its own adapter for the list.
            fragment.setAdapter(new StockStatusAdapter(fragment.getActivity(), fragment.getStockItems()));
            return fragment;
        }
    }

    public void setAdapter(StockStatusAdapter adapter) {
        this.adapter = adapter;
    }

    public void setStockItems(List<StockStatus> stockItems) {
        this.stockItems = stockItems;
    }

    public void setStockListType(String stockListType) {
        this.stockListType = stockListType;
    }

    // Shows either the summary or the error layout, fills the list and draws the bar chart.
    public void updateSummary(List<StockStatus> stockStatusList) {
        // The list adapter works from a copy, so the caller's list is left as it was.
        List<StockStatus> statusList = new ArrayList<>();
        statusList.clear();
        statusList.addAll(stockStatusList);
        // Example: an empty list with the title Expired shows the error layout with no_stock_item
        // formatted with Expired, and the chart below is cleared and left without data.
        if( stockStatusList.isEmpty() ){
            this.lytError.setVisibility(View.VISIBLE);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = this.stockListType;
            this.txtNoStock.setText(this.getString(R.string.no_stock_item, formatArgs));
            this.lytStockSummary.setVisibility(View.GONE);
        }else {
            this.lytStockSummary.setVisibility(View.VISIBLE);
            this.lytError.setVisibility(View.GONE);
        }

        // Each call builds a fresh adapter from the copied list instead of updating an existing
        // one.
        StockStatusAdapter statusAdapter = new StockStatusAdapter( this.getActivity(), kotlin.collections.CollectionsKt.toMutableList(statusList));

        this.recyclerView.setAdapter(statusAdapter);

        HorizontalBarChart chart = this.pieChart;

        // Value labels on the bars stop being drawn once more than 60 entries are visible.
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();
        xVals.clear();
        yVals.clear();
        Iterator<StockStatus> iterator = stockStatusList.iterator();

        // i is each bar's x index and matches its label's position in xVals; three statuses get
        // indexes 0, 1 and 2.
        int i = 0;
        while(iterator.hasNext()) {
            StockStatus status = iterator.next();
            yVals.add(new BarEntry(status.getStockValue(), i));
            xVals.add(status.getStockType());
            ++i;
        }

        BarDataSet barDataSet = new BarDataSet( yVals, "Stock Status");
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData barData;

        // Clearing first, and setting data only for a non-empty list, means no bars from an
        // earlier call remain.
        chart.clear();
        if( !stockStatusList.isEmpty() ){
            barData = new BarData(xVals, barDataSet);
            chart.setData(barData);
        }
        // Bars grow along the value axis over 2000 ms.
        chart.animateY(2000);
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(5.0F);
        legend.setXEntrySpace(5.0F);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public List<StockStatus> getStockItems() {
        return this.stockItems;

    }
}
