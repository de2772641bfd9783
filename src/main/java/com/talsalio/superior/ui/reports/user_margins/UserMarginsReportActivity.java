/*
 * Shows one user's margins over a chosen date range as graph and list tabs. The user comes from
 * ListUsersActivity through startActivityForResult. The range comes from the period spinner or a
 * custom two-date dialog and is formatted as yyyy-MM-dd strings for loadMargins, which either
 * sends the API request or, with no user, opens the user picker. MarginsResponseCallback then
 * fills the tabs through showMargins or shows the error layout. onCreate must wire the views
 * before any load, because every path touches progressBar, errorLayout and errorText.
 */
package com.talsalio.superior.ui.reports.user_margins;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Margin;
import com.talsalio.superior.models.SystemUser;
import com.talsalio.superior.models.UserMargins;
import com.talsalio.superior.ui.reports.adapters.ReportsPagerAdapter;
import com.talsalio.superior.ui.reports.user_margins.fragments.GraphFragment;
import com.talsalio.superior.ui.reports.user_margins.fragments.MarginsListFragment;
import com.talsalio.superior.ui.users.ListUsersActivity;
import com.talsalio.superior.utils.TokenProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class UserMarginsReportActivity extends AppCompatActivity {

    /**
     * Spinner labels; applyPeriod switches on these exact strings, so a label renamed here but not
     * in the switch falls through to the custom date dialog.
     */
    List<String> periods = new ArrayList<>();
    TabLayout tabLayout;
    /**
     * Fixed to Locale.US so the yyyy-MM-dd strings sent to the API use ASCII digits whatever the
     * device locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("E, dd MMM");
    /**
     * Shared and mutable: applyPeriod and onActivityResult reset it to the current time before
     * use, because earlier calls leave it shifted.
     */
    Calendar calendar = Calendar.getInstance();
    ArrayAdapter<String> periodAdapter;
    ReportsPagerAdapter pagerAdapter;
    ProgressBar progressBar;
    TextView errorText;
    TextView userText;
    Spinner periodSpinner;
    LinearLayout errorLayout;
    LinearLayout chooseUserLayout;
    /**
     * Null until the picker returns a user; loadMargins and the response callback both depend on
     * it.
     */
    SystemUser selectedUser;
    private String fromDate;
    private String toDate;
    private ViewPager viewPager;
    private Dialog datePickerDialog;
    private Context context;
    private int userRequestCode = 2001;

    /**
     * DatePicker months are zero-based like Calendar's, so they pass straight through; the time of
     * day stays at the current time.
     */
    public static Date pickerToDate(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    /**
     * Gate for every load: with a user selected the range is requested, otherwise the error text
     * and a toast are shown and the user picker is opened. In onCreate the user is still null, so
     * the first load leads to the picker.
     */
    private void loadMargins(final String startDate, final String endDate) {
        if (selectedUser != null) {
            requestMargins(startDate, endDate);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("No user has been selected.Kindly a user");
            Toast.makeText(context, "Select a user", Toast.LENGTH_LONG).show();
            openUserPicker();
        }
    }

    void showMargins(List<Margin> margins) {
        // A fresh adapter per load, so the tabs show this load's margins only.
        pagerAdapter = new ReportsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(GraphFragment.newInstance("Graph", "", margins), getString(R.string.graph));
        pagerAdapter.addFragment(MarginsListFragment.newInstance("List", "", margins), getString(R.string.list_label));
        viewPager.setAdapter(pagerAdapter);
        // Linked again after each setAdapter so the tab titles come from the new adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps a spinner label to start and end date strings. With today the 10th, Today gives the
     * 10th to the 10th, Yesterday the 9th to the 9th, and Last 7 Days the 3rd to the 10th.
     */
    void applyPeriod(String selectedPeriod) {
        String strStartDate, strEndDate;
        Calendar cal;
        // start every period from the current date
        calendar.setTimeInMillis(System.currentTimeMillis());
        switch (selectedPeriod) {
            case "Today":
                strEndDate = dateFormat.format(calendar.getTime());
                strStartDate = strEndDate;
                loadMargins(strStartDate, strEndDate);
                break;
            case "Yesterday":
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                strStartDate = dateFormat.format(calendar.getTime());
                strEndDate = dateFormat.format(calendar.getTime());
                loadMargins(strStartDate, strEndDate);
                break;
            case "Last 7 Days":
                strEndDate = dateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                strStartDate = dateFormat.format(calendar.getTime());
                loadMargins(strStartDate, strEndDate);
                break;
            case "Last Month":
                // cal aliases the shared calendar, so these changes move it as well.
                cal = calendar;
                // Steps back one month, then to day 1, then to that month's last day, giving the
                // whole previous month, for example day 1 to day 30 when it has 30 days.
                cal.add(Calendar.MONTH, -1);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                strStartDate = dateFormat.format(cal.getTime());
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                strEndDate = dateFormat.format(cal.getTime());
                loadMargins(strStartDate, strEndDate);
                break;
            case "Custom...":
            // Any unmatched label, including Custom..., opens the date dialog and returns early,
            // so the dialog's OK button sets fromDate and toDate instead.
            default:
                showCustomDatePicker();
                return;
        }
        // Kept as the current range; the custom dialog writes the same fields.
        fromDate = strStartDate;
        toDate = strEndDate;
    }

    private void requestMargins(String from, String to) {
        // Shows loading and clears any earlier error before the asynchronous call; the callback
        // hides the progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        SuperiorApi superiorApi = RetrofitProvider.getClient(context).create(SuperiorApi.class);

        // The token is fetched for each request and sent with both dates; the result arrives later
        // on MarginsResponseCallback.
        Call<UserMargins> call = superiorApi.getUserMargins(new TokenProvider().getToken(context), from, to);
        call.enqueue(new MarginsResponseCallback(this));
    }

    private void openUserPicker() {
        Intent intent = new Intent(context, ListUsersActivity.class);
        // The chosen user is expected back in onActivityResult under userRequestCode, as the user
        // extra.
        intent.putExtra("purpose", "getUser");
        startActivityForResult(intent, userRequestCode);
    }

    private void showCustomDatePicker() {
        // The same Dialog is reused, so its layout and listeners are set again each time it opens.
        datePickerDialog.setContentView(R.layout.date_picker_layout);
        final DatePicker start = datePickerDialog.findViewById(R.id.startDate);
        final DatePicker end = datePickerDialog.findViewById(R.id.endDate);
        // Both pickers are capped at the current time, so no future date can be chosen.
        start.setMaxDate(System.currentTimeMillis());
        end.setMaxDate(System.currentTimeMillis());
        Button btnCancel = datePickerDialog.findViewById(R.id.btnCancle);
        Button btnOk = datePickerDialog.findViewById(R.id.btnOk);
        btnCancel.setOnClickListener(view -> datePickerDialog.dismiss());
        btnOk.setOnClickListener(v -> {
            datePickerDialog.dismiss();
            Date startDate = pickerToDate(start);
            Date endDate = pickerToDate(end);
            // Picked dates are formatted like the preset periods and go through the same gate, so
            // a missing user still opens the picker.
            fromDate = dateFormat.format(startDate);
            toDate = dateFormat.format(endDate);
            loadMargins(fromDate, toDate);
            try {
                startDate = dateFormat.parse(fromDate);
                endDate = dateFormat.parse(toDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        });
        datePickerDialog.show();
        datePickerDialog.setCancelable(true);
    }

    private void setupViewPager() {
        pagerAdapter = new ReportsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // tabLayout is assigned here, so setupViewPager must run before showMargins uses it.
        tabLayout = findViewById(R.id.tabs_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the user picker are handled; a cancelled pick leaves selectedUser as it
        // was.
        if (userRequestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                // The result must carry a SystemUser under the user extra; today's margins for
                // that user are then loaded.
                selectedUser = (SystemUser) data.getSerializableExtra("user");
                userText.setText(selectedUser.getFirstName() + " " + selectedUser.getLastName());
                calendar.setTimeInMillis(System.currentTimeMillis());
                String today = dateFormat.format(calendar.getTime());
                loadMargins(today, today);
            } else {
                Log.e("UserMargin", "onActivityResult: no user returned");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_margins_report);
        context = this;
        // Created once and reused by every custom date pick.
        datePickerDialog = new Dialog(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("User Margins");
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        errorLayout = findViewById(R.id.lytError);
        errorText = findViewById(R.id.txtError);
        chooseUserLayout = findViewById(R.id.lytChooseUser);
        userText = findViewById(R.id.txtUser);
        periodSpinner = findViewById(R.id.sp_date);

        // Add data to the period spinner
        periods.add("Select Period");
        periods.add("Today");
        periods.add("Yesterday");
        periods.add("Last 7 Days");
        periods.add("Last Month");
        periods.add("Custom...");

        periodAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);

        // handle period spinner selections
        periodSpinner.setOnItemSelectedListener(new PeriodSelectedListener(this, 0));
        setupViewPager();
        chooseUserLayout.setOnClickListener(view -> openUserPicker());
        String today = dateFormat.format(calendar.getTime());
        // The first load is today only; with no user selected yet it opens the user picker.
        loadMargins(today, today);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the activity.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
