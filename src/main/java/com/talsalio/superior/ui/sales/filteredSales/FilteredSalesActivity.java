/*
 * Shows the sales of a single day. The day comes from the intent extras or, when none is given,
 * from a date picker that closes only through its buttons. Either way loadSales sends the request,
 * and FilteredSalesCallback fills the list, summary and error views by writing to this activity's
 * package-private fields. The retry button works as either a reload or a date chooser depending on
 * its label, which the callback changes.
 */
package com.talsalio.superior.ui.sales.filteredSales;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.ItemsSoldFromServer;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilteredSalesActivity extends AppCompatActivity {
    Context context;
    FilteredSalesAdapter adapter ;
    /**
     * Each successful non-empty load adds its list here without clearing, while the cards on
     * screen come from the list each callback gives to a new adapter.
     */
    List<SalesResult> salesList = new ArrayList<>();
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView titleText;
    TextView errorMessage;
    Button retryButton;
    LinearLayout errorLayout;
    LinearLayout summaryLayout;
    private TextView totalSalesText;
    private float totalAmount=0;
    private TextView noSalesText;
    private String initialDate ="";
    /**
     * The date from the most recent pick or intent extra; Retry sends it again.
     */
    String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_sales);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar((Toolbar) toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Filtered Sales");
        context=this;
        authToken = new TokenProvider().getToken(context);
        recyclerView=findViewById(R.id.recyclerView);
        progressBar=findViewById(R.id.progressBar);
        errorMessage = findViewById(R.id.txt_error_message);
        retryButton = findViewById(R.id.btn_retry);
        errorLayout = findViewById(R.id.lytError);
        summaryLayout = findViewById(R.id.lytSummary);
        titleText = findViewById(R.id.title);
        noSalesText=findViewById(R.id.nosales);
        totalSalesText=findViewById(R.id.totalSales);
        Bundle bundle = getIntent().getExtras();
        // Both extras are read together: dateselected is the value sent to the server, and date
        // only feeds the titles, so an absent date makes them read null Sales.
        if(bundle!=null&& bundle.containsKey("dateselected")){
            initialDate = bundle.getString("dateselected");
            selectedDate = initialDate;
            String title = bundle.getString("date");
            getSupportActionBar().setTitle(title+" Sales");
            titleText.setText("Sales of "+title);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        if(initialDate.isEmpty()){
            showDatePicker();
        }
        else {
            loadSales(initialDate);
        }
        retryButton.setOnClickListener(view -> {
            // The label decides the action: a label containing Retry reloads the last selected
            // date, and any other label, such as the Choose another Date text set for an empty
            // day, reopens the picker.
            if(retryButton.getText().toString().contains("Retry")){
                loadSales(selectedDate);
            }
            else {
                showDatePicker();
            }
        });
        // Assigned before onCreate returns; the load callbacks, which call notifyDataSetChanged on
        // it, run later on the main thread.
        adapter =new FilteredSalesAdapter(salesList,context);

    }
    void showToast(String value){
        Toast.makeText(context,value, Toast.LENGTH_SHORT).show();
    }
    /**
     * Needs a non-empty list because it reads the first sale; FilteredSalesCallback calls it only
     * after checking that.
     */
    void showSummary(List<SalesResult> list){
        summaryLayout.setVisibility(View.VISIBLE);

        // Sums units times price over every product of every sale, counting any price containing
        // None as zero; for example, 2 units at 50 plus 3 units at None gives 100.
        float total=0;
        for(SalesResult salesResult:list){
          for(ItemsSoldFromServer itemsSoldFromServer:salesResult.getProducts()){
              String price = itemsSoldFromServer.getPrice();
              float quantity = Float.valueOf(itemsSoldFromServer.getUnits());
              if(itemsSoldFromServer.getPrice().contains("None")){
                  price="0";
              }
               total+=(quantity*Float.valueOf(price));
            }
        }
        float unitsSold=0;
        float amountSold=0;
        for(ItemsSoldFromServer itemsSoldFromServer:list.get(0).getProducts()){

            unitsSold =Float.valueOf(itemsSoldFromServer.getUnits());
            amountSold=Float.valueOf(itemsSoldFromServer.getPrice().contains("None")?"0":itemsSoldFromServer.getPrice());

        }
        totalSalesText.setText(CurrencyFormatter.getInstance().formatCurrency(total));
        // The count shown is the number of sales, not the number of items sold.
        noSalesText.setText(String.valueOf(list.size()));
    }
    private String authToken;

    /**
     * Hides any earlier error, shows the progress bar, and sends the same date for both date
     * arguments of the request; the callback keeps the date for its empty-day message.
     */
    final void loadSales(String selectedDate) {
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        RetrofitProvider.getClient(context).create(SuperiorApi.class)
                .getSalesListByDate(authToken,selectedDate, selectedDate)
                .enqueue(new FilteredSalesCallback(this,selectedDate));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.filter, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        else if (item.getItemId()==R.id.action_filter){

            showDatePicker();
            // Returns early, so the superclass is not consulted for the filter item.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
    public void showDatePicker(){
        // A fresh Calendar each time, so the picker always opens on today rather than the last
        // chosen day; the listener writes into this same instance.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateListener = new FilteredDateSetListener(this,calendar);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date");
        // Not cancelable, so back or a tap outside does not close it; the negative button is
        // replaced by CancelDateListener, which closes the whole activity even if sales are
        // already shown.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancle", new CancelDateListener(this));
        datePickerDialog.show();
    }

    
}
