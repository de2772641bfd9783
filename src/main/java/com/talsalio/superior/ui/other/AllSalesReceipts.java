package com.talsalio.superior.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.Receipts;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with a print button. Printing is handled by AllSalesReceiptsClickListener, which receives
 * this activity.
 */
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
    }
}
