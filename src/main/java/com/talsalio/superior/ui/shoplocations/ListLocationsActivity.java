/*
 * Lists the shops and stores held in the local database and, unless opened in manage mode, returns
 * the one the user taps to the caller. loadLocations observes the DAO's LiveData with
 * LocationsObserver. The observer fills the shared locations list, installs a fresh
 * LocationsAdapter and switches the progress bar, empty view and buttons. Taps reach
 * finishWithLocation through LocationItemClickListener, and both the add button and the menu item
 * open AddNewLocationActivity.
 */
package com.talsalio.superior.ui.shoplocations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Locations;

import java.util.ArrayList;
import java.util.List;

public class ListLocationsActivity extends AppCompatActivity {
    private EditText searchInput;
    RecyclerView recyclerView;
    Context context;
    /**
     * Shared list that LocationsObserver appends to on each emission; loadLocations clears it
     * before observing again.
     */
    List<Locations> locations = new ArrayList<>();
    ProgressBar progressBar;
    LinearLayout emptyView;
    TextView messageText;
    Button addButton;
    Button syncButton;
    LocationsAdapter adapter;
    /**
     * Request code used when the empty-state button starts AddNewLocationActivity.
     */
    private int requestCode = 115;
    Boolean manageMode = false; // true when managing locations rather than selecting one
    /**
     * The current LiveData query, kept so that loadLocations can detach from it before starting
     * another.
     */
    private LiveData<List<Locations>> locationsData;

    /**
     * Resets the empty view and the list, then subscribes to all locations. While the activity is
     * started, LiveData delivers the current rows and every later change to LocationsObserver.
     */
    private void loadLocations() {
        emptyView.setVisibility(View.GONE);
        locations.clear();
        // The previous observation is removed, so a retry leaves one observer.
        if (locationsData != null) {
            locationsData.removeObservers((LifecycleOwner) context);
        }
        locationsData = Local_Db.getInstance(context).getLocationDao().getAll();
        locationsData.observe((LifecycleOwner) context, new LocationsObserver(this));
    }

    /**
     * Returns the chosen location to the caller under the "Location" extra with RESULT_OK, then
     * closes the screen.
     */
    public void finishWithLocation(Locations location) {
        Intent data = new Intent();
        data.putExtra("Location", location);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_locations);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // context is the activity itself, so the later casts to AppCompatActivity and
        // LifecycleOwner succeed.
        this.context = this;
        ((AppCompatActivity) this.context).getSupportActionBar().setTitle("Shops / Store");
        // Both extras are optional: "title" replaces the default bar title and "manage" turns on
        // manage mode. getBoolean returns false when "manage" is absent.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String title = b.getString("title");
            manageMode = b.getBoolean("manage");
            if (title != null) {
                ((AppCompatActivity) this.context).getSupportActionBar().setTitle(title);
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyView = (LinearLayout) findViewById(R.id.show_no_item);
        searchInput = (EditText) findViewById(R.id.search);
        messageText = (TextView) findViewById(R.id.txtErrorMessage);
        addButton = (Button) findViewById(R.id.btn_add_item);
        addButton.setText("Add Location");
        addButton.setOnClickListener(view ->
                startActivityForResult(new Intent(context, AddNewLocationActivity.class), requestCode)
        );
        // The add button stays hidden until LocationsObserver reports an empty list.
        addButton.setVisibility(View.GONE);
        syncButton = (Button) findViewById(R.id.btn_sync);
        syncButton.setText("Retry");
        // Retry reloads from the database; LocationsObserver hides this button again once rows
        // arrive.
        syncButton.setOnClickListener(view -> loadLocations());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        recyclerView.addItemDecoration(itemDecoration);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Built over the shared list with the manage flag; LocationsObserver sets its own adapter
        // on the view when rows arrive.
        adapter = new LocationsAdapter(locations, context, this, manageMode);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        loadLocations();


    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.additem, menu);
        return true;
    }

    /**
     * The add menu item opens the add screen without a request code, and returning false leaves
     * the event unconsumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_additem) {
            Intent intent = new Intent(this, AddNewLocationActivity.class);
            startActivity(intent);
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

}
