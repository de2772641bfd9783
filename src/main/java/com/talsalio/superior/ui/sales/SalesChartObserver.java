package com.talsalio.superior.ui.sales;

import android.util.Log;

import androidx.lifecycle.r;

import c.c.a.a.d.b_2;
import c.c.a.a.d.c_2;
import c.c.a.a.j.a_2;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.List;

/**
 * Rebuilds the product bar chart each time today's particulars change.
 */
class SalesChartObserver implements r<List<ReceiptParticular>> {
    final SalesSummaryFragment fragment;

    SalesChartObserver(SalesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List<ReceiptParticular> particulars) {
        // Both lists start with a blank label and an empty entry at index 0, so product n sits at
        // index n. For example, the third product gets x index 3 and its units as the value.
        fragment.productNames.clear();
        fragment.productNames.add("");
        fragment.productEntries.clear();
        fragment.productEntries.add(new c_2(0f, 0));
        int count = 1;
        // Runs on every change, so each update shows either the guide or the empty-state dialog
        // again.
        fragment.showSummaryGuide(particulars);

        for (ReceiptParticular particular : particulars) {
            float valueX = Float.valueOf(particular.getUnits());
            fragment.productEntries.add(new c_2(valueX, count));
            fragment.productNames.add(particular.getProduct());
            count = count + 1;
            Log.e("X value", "onChanged: "+count + " Product "+particular.getProduct() + "Units "+particular.getUnits());
        }
        b_2 barDataSet = new b_2(fragment.productEntries, "Products Sale");

        barDataSet.a(a_2.c);

        // With no particulars the chart keeps its previous data, and only the placeholder entry is
        // built.
        if (!particulars.isEmpty()) {
            c.c.a.a.d.a_2 data = new c.c.a.a.d.a_2(fragment.productNames, barDataSet);
            fragment.salesChart.setData(data);
        }
        fragment.salesChart.a(2000);
        fragment.salesChart.getAxisLeft().a(false);
        c.c.a.a.c.c_2 legend = fragment.salesChart.getLegend();
        legend.a(true);
        legend.a(c.c.a.a.c.c_2.c_3.BELOW_CHART_LEFT);
        legend.a(c.c.a.a.c.c_2.b_2.CIRCLE);
        legend.a(5f);
        legend.b(5f);
    }
}
