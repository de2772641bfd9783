/*
 * Lists thirteen fixed report entries in a vertical RecyclerView and shows a reports guide dialog
 * when the screen opens. onCreate finds the RecyclerView first, and then populateReportLabels
 * fills the list and attaches it through ReportListAdapter, so the view must exist before that
 * method runs. Each entry carries a leading number, a group name, a title, a description and a
 * flag that is true for all of them.
 */
package com.talsalio.superior.ui.reports;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReportLabel;
import com.talsalio.superior.ui.reports.adapters.ReportListAdapter;
import com.talsalio.superior.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportsActivity extends AppCompatActivity {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Filled once by populateReportLabels; a second call would append every entry again, giving
     * duplicate rows.
     */
    private List<ReportLabel> reportLabels = new ArrayList<>();


    /**
     * Entries are added, and handed to the adapter, in group order rather than by number: 3, 6, 7,
     * 8, 5, 11, 9, 10, 1, 2, 12, 13, 14. To move a report, change its place in this sequence, not
     * its number.
     */
    private void populateReportLabels() {

        // Each leading number must be unique, since it is the only value besides the text that
        // tells rows apart. The numbers in use run from 1 to 14 with 4 unused.
        reportLabels.add(new ReportLabel(3, "Sales Report", "Product Sales Report", "shows products sales over a range of time", true));


        reportLabels.add(new ReportLabel(6, "Sales Report", "Customer Sales Report", "shows sales per customer over a period of time", true));
        reportLabels.add(new ReportLabel(7, "Sales Report", "Cashier's Sales Report", "shows sales per every shop cashier or user over a period of time", true));
        reportLabels.add(new ReportLabel(8, "Sales Report", "Sales Per Location Report", "shows sales per every shop over a period of time", true));

        reportLabels.add(new ReportLabel(5, "Sales Revenue", "Sales Revenue Report", "shows sales as per the way they were paid for (Mpesa,Cash etc)", true));

        reportLabels.add(new ReportLabel(11, "Sales Revenue", "M-Pesa Transactions Report", "shows all the transactions done using M-Pesa", true));

        reportLabels.add(new ReportLabel(9, "Purchases Report", "Purchases Per Supplier", "shows Purchases per every Supplier over a period of time", true));
        reportLabels.add(new ReportLabel(10, "Purchases Report", "Purchases Per Product Report", "shows Purchases per every Product over a period of time", true));


        reportLabels.add(new ReportLabel(1, "Gross Profit Report", "Sales Gross Profit ", "shows gross profit per sale over a period of time", true));
        reportLabels.add(new ReportLabel(2, "Gross Profit Report", "Product Sales Gross Profit ", "shows gross profit per product over a period of time", true));
        reportLabels.add(new ReportLabel(12, "Gross Profit Report", "Shop Sales Gross Profit", "gross profit per shop location over a period of time", true));
        reportLabels.add(new ReportLabel(13, "Gross Profit Report", "Gross Profit Per Cashier's Sales", "gross profit per cashier over a period of time", true));
        reportLabels.add(new ReportLabel(14, "Gross Profit Report", "User Margins Report", "shows a user's retail and wholesale product prices over a period of time", true));


        // The layout manager and adapter are set only after the list is complete, so the adapter
        // starts with all thirteen entries.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        ReportListAdapter adapter = new ReportListAdapter(reportLabels, context);

        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reports);


        context = this;

        AppCompatActivity compatActivity = (AppCompatActivity) context;
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Reports ");


        // Must run before populateReportLabels, which sets the layout manager and adapter on
        // recyclerView.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        populateReportLabels();

        // Requested only after the list is attached, with the guide text taken from string
        // resources.
        DialogHelper.showDialog(context, "Reports", getString(R.string.reports_guide_alert_text), 14);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate closes this screen.
        if (menuItem.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(menuItem);
    }
}
