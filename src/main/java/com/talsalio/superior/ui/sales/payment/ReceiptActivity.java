/*
 * Screen that shows a text receipt for one receipt number. onCreate reads the number from the
 * intent, shows it, and starts observing the receipt's item summaries in the local database. Each
 * change is handled by ReceiptItemsObserver2, which is given this activity. showReceipt turns a
 * list of summaries into the body text.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptItemSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ReceiptActivity extends AppCompatActivity {
    public Context context;
    public String receiptNo;
    public ArrayList<ReceiptItemSummary> receiptSummaryList;
    public TextView txtReceiptBody;

    /**
     * Builds a header, item lines and payment lines; the header uses the current time and the
     * first entry's order number and customer. Each summary adds one item line and one payment
     * line, so units 2, product Soda, price 50, type "m" and amount 100 add "2 Soda @ 50" and
     * "Mpesa   100".
     */
    public final void showReceipt(List<ReceiptItemSummary> list) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm dd-MM-yyyy");
        Calendar now = Calendar.getInstance();
        // An empty list clears the body, which also keeps list.get(0) below from failing.
        if (list.isEmpty()) {
            this.txtReceiptBody.setText("");
            return;
        }
        String header = simpleDateFormat.format(now.getTime()) + " \nOrder Number: " + list.get(0).getOrder_number() + "\nCustomer: " + list.get(0).getCustomer() + "\n";
        String payments = "................\nPayment(s)\n";
        String items = "\n................\n";
        for (ReceiptItemSummary receiptItemSummary : list) {
            receiptItemSummary.getOrder_number();
            String typeLabel = "";
            items = items + receiptItemSummary.getUnits() + " " + receiptItemSummary.getProduct() + " @ " + receiptItemSummary.getPrice() + "\n";
            // Payment type codes: "c" cash, "m" Mpesa, "r" credit
            String type = receiptItemSummary.getType();
            // For a one-character string, hashCode is its character code: "c" is 99, "m" 109 and
            // "r" 114. equals rules out other strings with the same hash, and any other type gets
            // an empty label.
            int hashCode = type.hashCode();
            if (hashCode != 99) {
                if (hashCode != 109) {
                    if (hashCode == 114 && type.equals("r")) {
                        typeLabel = "Credit";
                    }
                } else if (type.equals("m")) {
                    typeLabel = "Mpesa";
                }
            } else if (type.equals("c")) {
                typeLabel = "Cash";
            }
            payments = payments + typeLabel + "   " + receiptItemSummary.getAmount() + "\n";
        }
        this.txtReceiptBody.setText(header + items + payments);
        Log.e("Receipt Body ", String.valueOf(header + items + payments));
    }

    public final void loadReceipt(String receiptNo) {
        Local_Db db = Local_Db.getInstance(this.context);
        // The observation is tied to this activity's lifecycle, so updates stop once it is
        // destroyed, and the text is rebuilt whenever the summaries change.
        db.getReceiptDao().observeReceiptItemSummaries(receiptNo).observe(this, new ReceiptItemsObserver2(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_receipt);
        setTitle("Receipt");
        this.context = this;
        this.receiptSummaryList = new ArrayList<>();
        String stringExtra = getIntent().getStringExtra("receipt_no");
        // The receipt_no extra is required; without it the activity fails during creation.
        if (stringExtra == null) {
            throw new NullPointerException();
        }
        this.receiptNo = stringExtra;
        TextView textView = (TextView) findViewById(R.id.receipt_no);
        textView.setText(this.receiptNo);
        this.txtReceiptBody = (TextView) findViewById(R.id.receipt_body);
        loadReceipt(this.receiptNo);
    }

    public final ArrayList<ReceiptItemSummary> getReceiptSummaryList() {
        return this.receiptSummaryList;
    }
}
