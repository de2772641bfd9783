/*
 * Shows the units of measure fetched from the server in a searchable list and lets the user pick
 * one or create a new one. onCreate binds the views and starts loadUnits. Its UnitsLoadCallback
 * refills the units list, which UnitsAdapter holds by reference, and attaches that adapter to the
 * RecyclerView. Typing in the search field re-filters the adapter, and tapping a row sends the
 * chosen unit back through returnResult. The create dialog posts a new unit, and its
 * SaveUnitCallback reloads the list. Both callbacks reach into this activity's package-private
 * fields, so onCreate must bind those views before any request is sent.
 */
package com.talsalio.superior.ui.products.units;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.UnitResults;
import com.talsalio.superior.utils.DialogHelper;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ItemUnits extends AppCompatActivity {
    RecyclerView recyclerView;
    Context context;
    ProgressBar progressBar;
    LinearLayout noItemLayout;
    UnitsAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Set anew on each showCreateUnitDialog call; SaveUnitCallback dismisses whichever dialog this
     * field holds when a save succeeds.
     */
    Dialog createUnitDialog;
    TextView errorMessageView;
    Button addButton, syncButton;
    private EditText searchField;
    private int requestCode = 105;
    /**
     * The one list that the adapter and UnitsLoadCallback share; the callback clears and refills
     * it in place, so the adapter sees the new rows without being handed a new list.
     */
    List<UnitResults> units = new ArrayList<>();

    /**
     * Builds a fresh dialog each time it opens, so text typed into an earlier one is not kept.
     */
    private void showCreateUnitDialog() {
        createUnitDialog = new Dialog(context);
        createUnitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        createUnitDialog.setContentView(R.layout.create_new_product_unit_of_measure);
        // Back presses and outside taps do not close it; it goes away only through the close
        // button or after a successful save.
        createUnitDialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(createUnitDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ImageButton closeButton = createUnitDialog.findViewById(R.id.bt_close);
        // Local copy so the close button dismisses this very dialog even if a later call replaces
        // the field.
        Dialog dialog = createUnitDialog;
        closeButton.setOnClickListener(view -> dialog.dismiss());
        EditText itemUnitName = createUnitDialog.findViewById(R.id.unit_name);
        Button saveButton = createUnitDialog.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(view -> {
            // An empty name never reaches the server; the field shows an error instead.
            if (!itemUnitName.getText().toString().isEmpty()) {
                if (NetworkUtils.isConnected(context)) {
                    progressDialog.setMessage("Saving " + itemUnitName.getText().toString() + " Kindly wait");
                    progressDialog.show();
                    SuperiorApi superiorApi = RetrofitProvider.getClient(context).create(SuperiorApi.class);
                    TokenProvider tokenProvider = new TokenProvider();
                    // The request runs asynchronously, and the progress dialog stays up until
                    // SaveUnitCallback dismisses it on success or failure.
                    Call<UnitResults> call = superiorApi.saveUnit(tokenProvider.getToken(context), new UnitResults(1, itemUnitName.getText().toString()), "v1");
                    call.enqueue(new SaveUnitCallback(this));
                } else {
                    showToast("You are not connected to Internet.Connect and try again");
                }

            } else {
                itemUnitName.setError("Provide unit name");
            }
        });
        createUnitDialog.show();
        // The full-width layout params copied above are applied only once the dialog is shown.
        createUnitDialog.getWindow().setAttributes(lp);
    }

    /**
     * Does not touch the list itself; the callback decides whether to show rows, the empty message
     * or an error. The Retry button calls this again.
     */
    final void loadUnits() {
        noItemLayout.setVisibility(View.GONE);
        SuperiorApi superiorApi = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        TokenProvider tokenProvider = new TokenProvider();
        Call<List<UnitResults>> call = superiorApi.getUnits(tokenProvider.getToken(context));

        call.enqueue(new UnitsLoadCallback(this));
    }

    /**
     * Hands the chosen unit, under the key ItemUnit, to the activity that started this one for a
     * result, then closes this screen.
     */
    public void returnResult(UnitResults item) {
        Intent data = new Intent();
        data.putExtra("ItemUnit", item);
        setResult(RESULT_OK, data);
        finish();
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        getSupportActionBar().setTitle("Item Units");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        noItemLayout = (LinearLayout) findViewById(R.id.show_no_item);
        searchField = (EditText) findViewById(R.id.search);
        errorMessageView = (TextView) findViewById(R.id.txtErrorMessage);
        addButton = (Button) findViewById(R.id.btn_add_item);
        addButton.setText("Add Unit");
        addButton.setOnClickListener(view -> showCreateUnitDialog());
        // Hidden until a successful load returns no units, when UnitsLoadCallback shows it.
        addButton.setVisibility(View.GONE);
        syncButton = (Button) findViewById(R.id.btn_sync);
        syncButton.setText("Retry");
        syncButton.setOnClickListener(view -> {
            loadUnits();
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.HORIZONTAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created here but attached to the RecyclerView only in UnitsLoadCallback, after a
        // successful response.
        adapter = new UnitsAdapter(units, context, this);
        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke re-runs the adapter's filter over the full list, and clearing
                // the field restores all rows.
                adapter.filter(editable.toString());
            }
        });
        loadUnits();
        DialogHelper.showDialog(context, "Item Units", getString(R.string.item_units_guide), 11);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.additem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without setting a result, so the caller receives no unit.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_additem) {
            showCreateUnitDialog();
            // Returning false here skips the superclass handling once the dialog is open.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
