/*
 * Tests the dashboard's sales summary for today. Stored receipts and payments are charted in two
 * ways: units sold per product in a horizontal bar chart, and amounts per payment type in a pie
 * chart. A list also shows the total per payment method. With no sales, a dialog appears and
 * confirming it removes the summary fragment.
 */
package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SalesSummaryTest extends SalesTestBase {

    @Test
    public void todaysSummaryChartsUnitsPerProductAndRevenuePerPaymentType() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        product("p2", "Salt", "50", "40", "0");
        String first = receipt(line("p1", "2", "150"), line("p2", "1", "50"));
        // The first receipt is 2 × 150 + 1 × 50 = 350, paid fully in cash.
        pay(first, "c", "350", "");
        String second = receipt(line("p1", "3", "150"));
        // The second receipt is 3 × 150 = 450, split as 300 by M-Pesa and 150 by bank.
        pay(second, "m", "300", "QX1");
        pay(second, "b", "150", "");
        MainActivityDash dash = dashboard();
        dash.findViewById(R.id.sales_summary).performClick();
        // The one-slot array lets the wait's lambda keep the fragment it finds.
        SalesSummaryFragment[] f = new SalesSummaryFragment[1];
        idleUntil("summary", () -> (f[0] = fragment(dash, SalesSummaryFragment.class)) != null && f[0].getView() != null
                && ((PieChart) f[0].getView().findViewById(R.id.pieChart)).getData() != null
                && ((HorizontalBarChart) f[0].getView().findViewById(R.id.chart1)).getData() != null);

        BarData bars = ((HorizontalBarChart) f[0].getView().findViewById(R.id.chart1)).getData();
        assertEquals(3, bars.getXValCount());
        int sugar = bars.getXVals().indexOf("Sugar");
        // Sugar's units add up to 2 + 3 = 5.
        assertEquals(5f, value(bars.getDataSetByIndex(0), sugar), 0);
        assertEquals(1f, value(bars.getDataSetByIndex(0), bars.getXVals().indexOf("Salt")), 0);

        PieData pie = ((PieChart) f[0].getView().findViewById(R.id.pieChart)).getData();
        // The pie labels are matched as written, "M-pesa" included, while the method list below
        // uses "M-Pesa".
        for (String label : Arrays.asList("Cash", "M-pesa", "Bank")) {
            int x = pie.getXVals().indexOf(label);
            float expected = label.equals("Cash") ? 350 : label.equals("M-pesa") ? 300 : 150;
            assertEquals(label, expected, value(pie.getDataSetByIndex(0), x), 0);
        }
        RecyclerView methods = f[0].getView().findViewById(R.id.recyclerView);
        assertEquals(money(300), text(row(methods, "M-Pesa"), R.id.total_sale));
        assertEquals(money(150), text(row(methods, "Bank"), R.id.total_sale));
    }

    /** The value the chart draws at the x index (where its label is). */
    private static float value(Object dataSet, int x) {
        // Scans the data set for the entry at x index x. If the label was not found, indexOf gives
        // −1, no entry matches and the test fails.
        for (Object e : ((DataSet<?>) dataSet).getYVals()) {
            if (((Entry) e).getXIndex() == x) {
                return ((Entry) e).getVal();
            }
        }
        throw new AssertionError("nothing drawn at " + x);
    }

    @Test
    public void withNoSalesTodayTheSummarySaysSoAndCloses() throws Exception {
        logIn();
        MainActivityDash dash = dashboard();
        dash.findViewById(R.id.sales_summary).performClick();
        idleUntil("summary", () -> fragment(dash, SalesSummaryFragment.class) != null);
        settle(100);
        // The no-sales dialog is confirmed, after which the summary fragment must be gone.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        settle(100);
        assertNull(fragment(dash, SalesSummaryFragment.class));
    }
}
