/*
 * Shows one sale looked up by the receipt number passed in the launching intent, and can print it
 * or open return and edit screens. onCreate wires the views and calls fetchSale, which shows the
 * progress bar and enqueues the server request with a SalesDetailsCallback; the retry button
 * repeats that call. populateItems fills the particulars list and the items list view, and
 * showPayments fills the payment rows, the total views and paymentModes. printReceipt reads those
 * three results, so a receipt printed before they are filled lacks items, total or pay modes.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.payments.receipt.PaymentsAdapter;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.ItemsSoldFromServer;
import com.talsalio.superior.models.Payment;
import com.talsalio.superior.models.ReceiptSalesParticulars;
import com.talsalio.superior.models.SalePayment;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.models.TheProductItem;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.returns.ReturnsModalFragment;
import com.talsalio.superior.ui.sales.EditSales.EditSalesActivity;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.TokenProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SaleDetails extends AppCompatActivity implements ReturnsModalFragment.ReturnsListener {
    private RecyclerView itemsRecycler;
    /**
     * Application context, used for adapters, dividers, toasts, preferences and the network
     * client.
     */
    private Context context;
    private String receiptNo;
    TextView totalView;
    TextView totalAmountView;
    TextView dateView;
    TextView receiptNoView;
    private RecyclerView paymentsRecycler;
    /**
     * Space-led list of payment mode names built by showPayments, e.g. " Cash Bank", and printed
     * on the receipt.
     */
    private String paymentModes = "";
    private String token;
    ProgressBar progressBar;
    LinearLayout noInternetLayout;
    private Button retryButton;

    /**
     * Rows built by populateItems; printReceipt reads them for the item lines.
     */
    private List<ReceiptSalesParticulars> particulars = new ArrayList<>();
    private List<Payment> payments = new ArrayList<>();
    SalesResult salesResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_details);
        context = getApplicationContext();
        // The receipt number arrives as the "receiptNo" string extra; it titles the screen and
        // keys the fetch.
        receiptNo = getIntent().getStringExtra("receiptNo");
        setTitle("#" + receiptNo + " details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView receipetDeai = (TextView) findViewById(R.id.sale_receipt_details);
        receipetDeai.setText("");
        token = new TokenProvider().getToken(context);
        itemsRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        paymentsRecycler = (RecyclerView) findViewById(R.id.recyclerViewPayment);
        dateView = (TextView) findViewById(R.id.date);
        receiptNoView = (TextView) findViewById(R.id.receiptNo);
        totalView = (TextView) findViewById(R.id.total);
        totalAmountView = (TextView) findViewById(R.id.totalAmount);

        noInternetLayout = (LinearLayout) findViewById(R.id.lyt_no_internet);
        retryButton = (Button) findViewById(R.id.btn_retry);

        //Items Recycler
        itemsRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemsRecycler.setLayoutManager(layoutManager);
        itemsRecycler.setLayoutManager(layoutManager);
        paymentsRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        paymentsRecycler.setLayoutManager(layoutManager2);
        paymentsRecycler.setLayoutManager(layoutManager2);


        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchSale(receiptNo);
            }
        });
        fetchSale(receiptNo);
    }

    /**
     * Converts each sold item to a ReceiptSalesParticulars with id "1" and a line total of price
     * times units, e.g. price "50" and units "3" give "150.0", then sets a new ParticularsAdapter
     * on the items list. Rows are appended to the particulars field that printReceipt reads; a
     * non-numeric price or units string throws NumberFormatException.
     */
    void populateItems(List<ItemsSoldFromServer> itemsSoldFromServers) {
        for (ItemsSoldFromServer sale : itemsSoldFromServers) {
            particulars.add(new ReceiptSalesParticulars("1", new TheProductItem(sale.getProductId(), sale.getProductName()), sale.getUnits(), sale.getPrice(), String.valueOf(Float.valueOf(sale.getPrice()) * Float.valueOf(sale.getUnits())),
                    null));
        }

        itemsRecycler.setAdapter(new ParticularsAdapter(particulars, context, this));
    }

    /**
     * Maps each payment's type code to a mode name (c Cash, b Bank, r Credit, m the fourth mode),
     * adds its amount to a running float total and a Payment row, and skips any other code
     * entirely. The total is rounded with Math.round before display, so cash "100.5" plus bank
     * "200" shows 301 in both total views.
     */
    void showPayments(List<SalePayment> payments) {
        List<String> pays = new ArrayList<>();
        String pay = "";
        List<Payment> people = new ArrayList<>();
        float total = 0;
        for (SalePayment pa : payments) {
            switch (pa.getType()) {
                case "c":
                    paymentModes += " Cash";
                    pay += "Cash Amount:   Ksh" + pa.getAmount() + "\n";
                    total += Float.valueOf(pa.getAmount());
                    people.add(new Payment("Cash", Float.valueOf(pa.getAmount())));
                    break;
                case "b":
                    paymentModes += " Bank";
                    pay += "Bank Amount:   Ksh" + pa.getAmount() + "\n";
                    people.add(new Payment("Bank", Float.valueOf(pa.getAmount())));
                    total += Float.valueOf(pa.getAmount());
                    break;
                case "r":
                    paymentModes += " Credit";
                    pay += "Credit Amount:  Ksh" + pa.getAmount() + "\n";
                    people.add(new Payment("Credit", Float.valueOf(pa.getAmount())));
                    total += Float.valueOf(pa.getAmount());
                    break;
                case "m":
                    paymentModes += " M-Pesa";
                    pay += "M-Pesa Amount: Ksh" + pa.getAmount() + "\n";
                    people.add(new Payment("M-Pesa", Float.valueOf(pa.getAmount())));
                    total += Float.valueOf(pa.getAmount());
                    break;
            }
            pays.add(pay);
        }


        // totalView holds the formatted total that printReceipt copies onto the receipt.
        totalView.setText(CurrencyFormatter.getInstance().formatCurrency(Math.round(total)));
        totalAmountView.setText(String.valueOf(Math.round(total)));
        paymentsRecycler.setAdapter(new PaymentsAdapter(people, context));
        receiptNoView.setText("#" + receiptNo);
    }

    /**
     * Each call shows the progress bar and hides the no-internet layout before the request is
     * queued; the callback gets this activity and the receipt number, and the request carries a
     * token read fresh from TokenProvider.
     */
    private void fetchSale(final String receiptNo){
        progressBar.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
        RetrofitProvider.getClient(context).create(SuperiorApi.class).getSaleById(new TokenProvider().getToken(context), receiptNo).enqueue(new SalesDetailsCallback(this, receiptNo));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_return_receipt, menu);
        return true;
    }

    /**
     * Home finishes the activity, return opens MainActivityDash, print builds and sends the
     * receipt, and edit opens EditSalesActivity with the same receiptNo extra; every case then
     * also passes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            this.finish();
        } else if (item.getItemId() == R.id.action_return){
            startActivity(new Intent(this, MainActivityDash.class));
        } else if (item.getItemId() == R.id.action_print) {
            printReceipt();
        } else if (item.getItemId() == R.id.action_edit) {
            startActivity(new Intent(this, EditSalesActivity.class).putExtra("receiptNo", receiptNo));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the receipt as one string of bracketed layout tags: logo, business header, receipt
     * number and print time, one block per item, the total from totalView and the pay modes, then
     * footer lines and a cut tag, and hands it to sendToPrinter.
     */
    private void printReceipt(){
        String shop = Prefs.getBusinessName(context);
        String items = "";

        for (ReceiptSalesParticulars particular: particulars){
            // Each item line shows the name, then units, the price rounded to a whole number, and
            // the unrounded float line total; price "50" with units "3" prints 50 and 150.0.
            String newLine  = particular.getProduct().getName() + " <BR>         <CENTER>" + particular.getUnits() + "     "+Math.round(Float.valueOf(particular.getPrice())) + "    " +  (Float.valueOf(particular.getPrice()) * Float.valueOf(particular.getUnits()))+ "<BR>";
            items+= newLine;
        }
        // Capitalises the first letter and lowercases the rest, e.g. "MAIN shop" becomes "Main
        // shop". An empty name is left empty.
        shop = shop.isEmpty() ? shop : shop.substring(0,1).toUpperCase() + shop.substring(1).toLowerCase();
        // The time printed is the device clock at printing, not when the sale was made.
        DateFormat df = new SimpleDateFormat("HH:mm dd-MM-yyyy");

        String date = df.format(Calendar.getInstance().getTime());

        String bizInfo= "<CENTER><BOLD>" + shop + "<BR>";
        // A non-empty full business name replaces the short name in the header; location, phone,
        // email, website and description lines follow only when set.
        if(!Prefs.getBusinessFullName(context).isEmpty()){
            bizInfo= "<CENTER><BOLD>" + Prefs.getBusinessFullName(context) + "<BR>";
        }
        if(!Prefs.getBizLocation(context).isEmpty()){
            bizInfo+= "<CENTER>" + Prefs.getBizLocation(context) + "<BR>";
        }

        if(!Prefs.getPhone(context).isEmpty()){
            bizInfo+= "<CENTER>" + Prefs.getPhone(context) + "<BR>";
        }
        if(!Prefs.getEmail(context).isEmpty()){
            bizInfo+= "<CENTER>" + Prefs.getEmail(context) + "<BR>";
        }

        if(!Prefs.getWebsite(context).isEmpty()){
            bizInfo+= "<CENTER>" + Prefs.getWebsite(context) + "<BR>";
        }
        if (!Prefs.getDesc(context).isEmpty()) {
            bizInfo+= "<CENTER>" + Prefs.getDesc(context) + "<BR>";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(" <IMAGE>");
        // Fixed file URI for the logo image that follows the image tag.
        sb.append("file://storage/emulated/0/Download/logo.jpg");
        sb.append("<BR><DLINE><BR>");
        sb.append("<CENTER><NORMAL>");

        // bizInfo is appended only after this check, so the PIN line still lands in the header,
        // after the description.
        if (!Prefs.getKraPin(context).isEmpty()) {
            bizInfo += "<CENTER>PIN:" + Prefs.getKraPin(context) + "<BR>";

        }
        sb.append(bizInfo);
        sb.append("<BR><LINE>");
        sb.append("<CENTER>SALES RECEIPT<BR>");
        sb.append("RECEIPT NO:  " + receiptNo + "<BR>");
        sb.append("<SMALL>TIME:" + date + "<BR>");
        sb.append("<LINE>ITEMS       QTY   COST  TOTAL<BR>");
        sb.append("<LINE><BR>");
        sb.append(items);
        sb.append("<LINE><BR>");
        // The total is copied from totalView's text, so it is only filled once showPayments has
        // run.
        sb.append("TOTAL COST: " + totalView.getText().toString() + "<BR>MODE OF PAY: " + paymentModes + "<BR>");
        sb.append("<CENTER>Thank you,Welcome Again<BR>");
        sb.append("<LINE><BR>");
        sb.append("<SMALL>Property of " + Prefs.getBusinessFullName(context) + "<BR>");
        sb.append("<CENTER>Powered by " + "Vidduka" + "<BR>");
        sb.append("<DLINE><BR><CUT>");

        sendToPrinter(sb.toString());

    }

    /**
     * Opens the returns dialog for one item of this receipt, tagged "returns".
     */
    public void showReturnDialog(ReceiptSalesParticulars receiptSalesParticulars){
        ReturnsModalFragment frag = ReturnsModalFragment.newInstance(receiptSalesParticulars, context, receiptNo);
        frag.show(getSupportFragmentManager(), "returns");
    }

    /**
     * Sends the receipt text as EXTRA_TEXT in a text/plain intent with a fixed custom action; if
     * no installed app handles that action, startActivity throws ActivityNotFoundException and the
     * toast asks the user to set up a printer app.
     */
    void sendToPrinter(String data) {
        try {
            Intent sendIntent = new Intent("pe.diegoveloper.printing");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, data);
            startActivity(sendIntent);
        } catch (Exception ex){
            Toast.makeText(context, "Make Sure you have configured your phone with the printer\nInstall Quick Printer", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
