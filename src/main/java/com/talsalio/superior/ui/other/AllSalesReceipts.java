/*
 * Builds a printable summary of today's sales and hands it to the printer screen. onCreate
 * disables the print button and runs loadSales on an IO thread. loadSales reads unsynced and
 * synced receipts from the local database and keeps those dated today. It fills lines with one
 * entry per receipt item and totals with the grand total. Back on the main thread the text is
 * shown and printing is enabled. print then sends a header, the lines and the totals to
 * PrinterListActivity as string-list extras.
 */
package com.talsalio.superior.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptItems;
import com.talsalio.superior.ui.printer.PrinterListActivity;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.Receipts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AllSalesReceipts extends AppCompatActivity {

    private List<Receipts> receipts = new ArrayList<>();
    private List<ReceiptParticular> particulars = new ArrayList<>();
    private TextView allSalesText;
    private Button printButton;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_sales_receipts);
        context = this;
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Print All Sales Receipt");
        printButton = (Button)findViewById(R.id.btn_print);
        allSalesText = (TextView)findViewById(R.id.txt_allsales);

        printButton.setOnClickListener(new AllSalesReceiptsClickListener(this));
        // Printing stays disabled until loadSales has finished, so print only runs after both
        // lists are filled.
        printButton.setEnabled(false);
        // The lists are written only on the IO thread and are read on the main thread after
        // completion.
        Completable.fromAction(this::loadSales)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // A blank line separates the item lines from the total line.
                    allSalesText.setText(TextUtils.join("\n", lines) + "\n\n" + TextUtils.join("\n", totals));
                    printButton.setEnabled(true);
                });
    }

    /** Printable lines of today's sales (the ones the dashboard lists), one block per receipt, and their total. */
    final ArrayList<String> lines = new ArrayList<>();
    final ArrayList<String> totals = new ArrayList<>();

    private void loadSales() {
        Local_Db db = Local_Db.getInstance(context);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        float total = 0;
        // Unsynced receipts are read first, so they appear first in the output, followed by synced
        // ones.
        receipts.addAll(db.getReceiptDao().findReceiptsBySynchStatus(false));
        receipts.addAll(db.getReceiptDao().findReceiptsBySynchStatus(true));
        for (Receipts receipt : receipts) {
            // This is an exact string match against today's yyyy-MM-dd, so it relies on
            // getLocalDate using that same format.
            if (!today.equals(receipt.getLocalDate())) continue;
            lines.add("Receipt No: " + receipt.getId());
            for (ReceiptItems item : db.getReceiptDao().findReceiptItems(receipt.getId())) {
                // Units and price are stored as text. For example, units "3" and price "25.5" give
                // a cost of 76.5. A non-numeric value throws NumberFormatException and ends the
                // load.
                float cost = Float.parseFloat(item.getUnits()) * Float.parseFloat(item.getPrice());
                lines.add(item.getUnits() + " " + item.getProduct() + " @ " + item.getPrice() + " = " + CurrencyFormatter.getInstance().formatCurrency(cost));
                total += cost;
            }
        }
        // The total line is added even when no receipt matches today, and then shows a total of
        // zero.
        totals.add("TOTAL SALES: " + CurrencyFormatter.getInstance().formatCurrency(total));
    }

    /** Sends the sales to the saved printers screen, whose print button uses the default printer. */
    void print() {
        // The header holds the business full name, the fixed title ALL SALES and today's date as
        // dd-MM-yyyy.
        Intent intent = new Intent(this, PrinterListActivity.class);
        intent.putStringArrayListExtra("header", new ArrayList<>(Arrays.asList(Prefs.getBusinessFullName(this), "ALL SALES",
                new SimpleDateFormat("dd-MM-yyyy").format(new Date()))));
        intent.putStringArrayListExtra("receipt_items", lines);
        intent.putStringArrayListExtra("cost_payment", totals);
        startActivity(intent);
    }
}
