/*
 * Activity that shows a management menu. It installs the toolbar, shows the business name from
 * Prefs and binds each of its eleven menu rows to its own listener class, built with this
 * activity. Each creation also asks DialogHelper for a dialog titled Manage with the manage
 * string. The toolbar home arrow finishes the activity.
 */
package com.talsalio.superior.ui.other;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talsalio.superior.R;
import com.talsalio.superior.utils.DialogHelper;
import com.talsalio.superior.utils.Prefs;

/**
 * Manage Class.
 * Provides an interface for there to manage the system elements
 */
public class Manage extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used where a Context is needed, such as the Prefs
     * lookups and dialogs.
     */
    private Context context;
    private TextView businessNameView;
    private LinearLayout customersButton;
    private LinearLayout productsButton;
    private LinearLayout productCategoriesButton;
    private LinearLayout productUnitsButton;
    private LinearLayout expenseTypesButton;
    private LinearLayout profileButton;
    private LinearLayout usersButton;
    private LinearLayout suppliersButton;
    private LinearLayout locationsButton;
    private LinearLayout transferButton;
    private LinearLayout printersButton;
    private ProgressDialog progressDialog;

    /**
     * Override the onCreate method of the Activity Manage
     *
     * @param savedInstanceState the bundle passed from intent
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_manage_v2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is installed first so the getSupportActionBar() calls below refer to it.
        this.setSupportActionBar(toolbar);

        this.getSupportActionBar().setTitle("Manage");
        //show home as up
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        businessNameView = findViewById(R.id.business_name);
        // The full business name wins when non-empty; with full name "" and short name "Shop", the
        // view shows "Shop".
        String businessName = Prefs.getBusinessFullName(context).isEmpty() ? Prefs.getBusinessName(context) : Prefs.getBusinessFullName(context);
        businessNameView.setText(businessName);

        customersButton = findViewById(R.id.customers);
        productsButton = findViewById(R.id.products);
        profileButton = findViewById(R.id.profile);
        productCategoriesButton = findViewById(R.id.product_categories);
        productUnitsButton = findViewById(R.id.product_units);
        expenseTypesButton = findViewById(R.id.expense_types);
        usersButton = findViewById(R.id.users);
        locationsButton = findViewById(R.id.locations);
        suppliersButton = findViewById(R.id.suppliers);
        transferButton = findViewById(R.id.transfer);
        printersButton = findViewById(R.id.printers);


        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

        //set click listeners
        productsButton.setOnClickListener(new ManageProductsClickListener(this));
        // Each row gets a dedicated listener instance constructed with this activity; the order of
        // these calls has no effect.
        profileButton.setOnClickListener(new ManageProfileClickListener(this));
        customersButton.setOnClickListener(new ManageCustomersClickListener(this));
        productCategoriesButton.setOnClickListener(new ManageProductCategoriesClickListener(this));
        productUnitsButton.setOnClickListener(new ManageProductUnitsClickListener(this));
        usersButton.setOnClickListener(new ManageUsersClickListener(this));
        expenseTypesButton.setOnClickListener(new ManageExpenseTypesClickListener(this));
        suppliersButton.setOnClickListener(new ManageSuppliersClickListener(this));
        transferButton.setOnClickListener(new ManageTransferClickListener(this));
        printersButton.setOnClickListener(new ManagePrintersClickListener(this));
        locationsButton.setOnClickListener(new ManageLocationsClickListener(this));

        // Requested after every view and listener is set up, so the screen behind the dialog is
        // already wired. The value 13 is passed to DialogHelper as-is.
        DialogHelper.showDialog(context, "Manage", getString(R.string.manage), 13);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) arrow is handled here, and the superclass still receives every item
        // afterwards, including home.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
