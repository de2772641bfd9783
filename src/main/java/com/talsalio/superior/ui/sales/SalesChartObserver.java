/*
 * Rebuilds the summary fragment's product bar chart from today's particulars each time the
 * observed list changes, and shows the fragment's guide dialog for that list.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.List;

class SalesChartObserver implements Observer<List<ReceiptParticular>> {
    final SalesSummaryFragment fragment;

    SalesChartObserver(SalesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ReceiptParticular> particulars) {
        // The lists are shared with the fragment and refilled from scratch; slot 0 holds an empty
        // name and a zero bar, so real items start at index 1.
        fragment.productNames.clear();
        fragment.productNames.add("");
        fragment.productEntries.clear();
        fragment.productEntries.add(new BarEntry(0f, 0));
        int count = 1;
        fragment.showSummaryGuide(particulars);

        // Each item adds a bar of its units at the next index, with its product name at the same
        // index, e.g. Soap with 3 units and Milk with 2 give names "", Soap, Milk and bars 0, 3,
        // 2. Non-numeric units throw NumberFormatException.
        for (ReceiptParticular particular : particulars) {
            float valueX = Float.valueOf(particular.getUnits());
            fragment.productEntries.add(new BarEntry(valueX, count));
            fragment.productNames.add(particular.getProduct());
            count = count + 1;
            Log.e("X value", "onChanged: "+count + " Product "+particular.getProduct() + "Units "+particular.getUnits());
        }
        BarDataSet barDataSet = new BarDataSet(fragment.productEntries, "Products Sale");

        barDataSet.setColors(ColorTemplate.PASTEL_COLORS);

        // An empty list sets no data, so the chart keeps whatever it showed before; the animation
        // and legend setup still run.
        if (!particulars.isEmpty()) {
            BarData data = new BarData(fragment.productNames, barDataSet);
            fragment.salesChart.setData(data);
        }
        fragment.salesChart.animateY(2000);
        fragment.salesChart.getAxisLeft().setEnabled(false);
        Legend legend = fragment.salesChart.getLegend();
        legend.setEnabled(true);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(5f);
        legend.setXEntrySpace(5f);
    }
}
