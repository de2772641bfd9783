/*
 * Screen that lists a product's stock per location from its intent extras, and also provides the
 * transfer dialog that the row buttons open. onCreate reads the product id, the name and the
 * serialized location list, then fills the list with StockLocationsAdapter. LocationsObserver
 * calls showTransferDialog on a separately built instance. That method therefore works only with
 * the context it is given, keeps the dialog's views in this instance's fields, and hands the
 * instance to TransferClickListener2 and LocationsObserver2.
 */
package com.talsalio.superior.ui.stock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.lovelydialog.LovelyCustomDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.StockTransfer;
import com.talsalio.superior.models.Stockslocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StockDetails extends AppCompatActivity {
    StockTransfer transfer;
    Dialog dialog;
    Spinner locationSpinner;
    EditText amountInput;
    TextView titleView;
    EditText reasonInput;

    private Context context;




    private List<Stockslocation> locations;
    private String productId;
    String productName;
    private RecyclerView recyclerView;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    void saveTransfer(StockTransfer transfer, Context context) {
    }


    void showToast(String showToast, Context context) {
        Toast toast = Toast.makeText(context, showToast, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows an info alert that cannot be cancelled. Its only button, OK, is handled by
     * DialogFinishClickListener, which receives this screen and the given context.
     */
    final void showMessage(String dialogTitle, String dialogMessage,final Context context) {

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(dialogTitle)
                .setIcon(R.drawable.ic_infoabout_24dp)
                .setMessage(dialogMessage)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogFinishClickListener(this,context))
                .show();


    }


    /**
     * Needs locations, context, productId and productName to be set first, which is why onCreate
     * calls it last.
     */
    private void populateList() {
        StockLocationsAdapter adapter = new StockLocationsAdapter(locations, context, productId,productName);
        recyclerView.setAdapter(adapter);
    }




    /**
     * Uses ctx rather than the context field: on an instance built with new, onCreate never runs,
     * so that field stays null.
     */
    public void showTransferDialog(Stockslocation location, List<Stockslocation> fromLocations,List<Locations> toLocation, String id, Context ctx, String prod) {

        productName=prod;

        LovelyCustomDialog dialogBuilder = new LovelyCustomDialog(ctx);
        dialogBuilder.setView(R.layout.transfer_items);
        dialogBuilder.setTitle("Stock Item Transfer");
        dialogBuilder.setCancelable(true);
        // The save button's handler gets the destination locations, the source row and the product
        // id.
        dialogBuilder.setListener(R.id.save, new TransferClickListener2(this,ctx, toLocation, location, id));
        dialog = dialogBuilder.show();
        // The views are looked up only after show(), once the dialog's layout has been inflated.
        locationSpinner = dialog.findViewById(R.id.location);
        amountInput = dialog.findViewById(R.id.amount);
        reasonInput = dialog.findViewById(R.id.reason);

       // The first entry is a prompt; LocationsObserver2 receives this list together with the
       // source row.
       List<String> expenseCategories = new ArrayList<>();
        expenseCategories.add("Select Location to");
        // The cast requires ctx to be a LifecycleOwner such as an AppCompatActivity, and the
        // observation stops when that owner is destroyed.
        Local_Db.getInstance(ctx).getLocationDao().getAll().observe((LifecycleOwner) ctx, new LocationsObserver2(this, location, expenseCategories, ctx));

    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_details);
        context = this;

        getSupportActionBar().setTitle("Stock Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras() must be non-null and the key present; StockAdapter.openStockDetails puts all
        // three extras read here.
        locations = (List<Stockslocation>) getIntent().getExtras().getSerializable("stocklocation");
        productId = getIntent().getStringExtra("product_id");
        productName = getIntent().getStringExtra("product_name");
        recyclerView = findViewById(R.id.recyclerView);
        titleView =  findViewById(R.id.title);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        LinearLayoutManager linearLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        // For the product "Rice" the title reads "Rice Stock Details".
        titleView.setText(productName+" Stock Details");


        FloatingActionButton close = findViewById(R.id.fab);
        close.setOnClickListener(new CloseClickListener(this));

        populateList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
