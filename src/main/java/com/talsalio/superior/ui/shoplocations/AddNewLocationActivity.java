/*
 * Collects the name, address, phone, email and shop/store type of a new business location and
 * sends it to the server. Input goes from the form to createLocation, which validates the name,
 * shows a progress dialog and builds a BusinessLocation with a generated id, then to saveLocation,
 * which enqueues the Retrofit call with AddLocationCallback. The callback reports back through
 * showMessage, showProgress and syncData, and syncData starts a sync and then closes the activity.
 * LocationTypeListener keeps the type field in step with the radio group, and the type defaults to
 * shop.
 */
package com.talsalio.superior.ui.shoplocations;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.BusinessLocation;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager3;
import com.talsalio.superior.utils.TokenProvider;
import com.talsalio.superior.utils.IdGenerator;

/**
 * Add new shop or store location
 */
public final class AddNewLocationActivity extends AppCompatActivity {
    /**
     * Field initialisers run during construction, so this is the activity itself used as a
     * Context.
     */
    private final Context context = AddNewLocationActivity.this;
    public EditText nameInput;
    public EditText addressInput;
    public EditText phoneInput;
    public EditText emailInput;
    public TextView saveButton;
    /**
     * Defaults to shop, so saving without touching the radio group still sends a type;
     * LocationTypeListener overwrites it.
     */
    private String locationType = "shop";
    private AlertDialog progressDialog;


    /**
     * Static entry point that AddLocationCallback uses to show a short toast on the given
     * activity.
     */
    public static final void showMessage(AddNewLocationActivity activity, String s) {
        activity.showToast(s);
    }

    private void showToast(String msg) {
        Toast.makeText(AddNewLocationActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used by the menu save item; it reads the form and the selected type, then follows the same
     * validation and save path as SaveClickListener.
     */
    public final void submitForm() {
        String name = this.nameInput.getText().toString();
        String type = this.locationType;
        String address = this.addressInput.getText().toString();
        String phone = this.phoneInput.getText().toString();
        String email = this.emailInput.getText().toString();
        this.createLocation(name, type, address, phone, email);
    }

    public final void saveLocation(BusinessLocation location) {
        // The save runs asynchronously with the stored token and the fixed "v1" argument;
        // AddLocationCallback keeps this activity and the location so it can name the location in
        // its message.
        RetrofitProvider.getClient(this).create(SuperiorApi.class).saveLocation(new TokenProvider().getToken(this), location, "v1").enqueue(new AddLocationCallback(this, location));
    }

    /**
     * Checks run in order: an empty name sets an error on the name field and stops, and an empty
     * type shows a toast. Only when both are present is the dialog shown and the request sent. A
     * name made only of spaces passes, because the check tests length and not content.
     */
    public final void createLocation(String name, String type, String address, String phone, String email) {
        if (!this.isNullOrEmpty(name)) {
            if (!this.isNullOrEmpty(type)) {
                this.showProgress(true, "Saving " + name);
                String id = IdGenerator.getInstance().generate(1);
                // The object is built from the locationType field rather than the type argument;
                // submitForm and SaveClickListener both pass that field, so the two agree.
                this.saveLocation(new BusinessLocation(id, name, address, phone, email, this.locationType));
            } else {
                Toast.makeText(this.context, "You must Select type", Toast.LENGTH_SHORT).show();
            }
        } else {
            this.nameInput.setError("You must provide name");
        }
    }

    /**
     * The dialog is built from the progress layout on first use, and msg is not displayed. Calling
     * this with false before any show builds the dialog and then dismisses it, which has no
     * visible effect.
     */
    public final void showProgress(boolean show, String msg) {
        // reuse one dialog so that a later call can dismiss the one shown before
        if (this.progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setView(R.layout.progress);
            this.progressDialog = builder.create();
        }
        AlertDialog dialog = this.progressDialog;
        if (show) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Null and zero-length text count as empty; for example "  " counts as present.
     */
    public final boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public final void setLocationType(String type) {
        this.locationType = type;
    }

    /**
     * Looks up the form views, then wires the radio group to LocationTypeListener and the save
     * view to SaveClickListener, so both the save view and the menu item end in createLocation.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_new_location);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        this.setTitle("New Shop/Store");
        View view = this.findViewById(R.id.name);
        this.nameInput = (EditText) view;
        view = this.findViewById(R.id.address);
        this.addressInput = (EditText) view;
        view = this.findViewById(R.id.phone);
        this.phoneInput = (EditText) view;
        view = this.findViewById(R.id.email);
        this.emailInput = (EditText) view;
        view = this.findViewById(R.id.save);
        this.saveButton = (TextView) view;
        View typeGroup = this.findViewById(R.id.type);
        ((RadioGroup) typeGroup).setOnCheckedChangeListener(new LocationTypeListener(this));
        TextView button = this.saveButton;

        button.setOnClickListener(new SaveClickListener(this));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * The home arrow closes the screen without saving, and the save item runs submitForm; both
     * still pass the event on to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.action_save) {
            this.submitForm();
        }

        return super.onOptionsItemSelected(item);
    }



    public  final  String getLocationType() {
        return this.locationType;
    }

    public final Context getContext() {
        return this.context;
    }

    public final EditText getAddressInput() {
        return this.addressInput;
    }

    public final EditText getEmailInput() {
        return this.emailInput;
    }

    public final EditText getNameInput() {
        return this.nameInput;
    }

    public final EditText getPhoneInput() {
        return this.phoneInput;
    }



    /**
     * Called by AddLocationCallback after a successful save. When online it starts SyncManager3
     * with ThreadPerTaskExecutor as its executor and shows a snackbar; when offline it only shows
     * a toast. The progress dialog is dismissed in both branches.
     */
    public final void syncData() {
        if (NetworkUtils.isOnline(this.context)) {
            SuperiorApi api = RetrofitProvider.getClient(this.context).create(SuperiorApi.class);
            SyncManager3.init(api, ThreadPerTaskExecutor.instance, this.context).startSync();
            Snackbar.make(this.findViewById(android.R.id.content), "Synchronizing data ...", Snackbar.LENGTH_LONG).show();
            this.showProgress(false, "Loading");
        } else {
            Toast.makeText(this.context, "No Internet Connections", Toast.LENGTH_SHORT).show();
            this.showProgress(false, "Loading");
        }

        // The form closes once the location is saved, whether or not the sync could start.
        this.finish();
    }
}
