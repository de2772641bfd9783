/*
 * Shows the business profile stored in Prefs as read-only text, with placeholders for empty
 * values; a floating button opens editing. The fields are filled in onCreate and again in every
 * onResume, so changes saved on another screen appear on return. A toast asks the user to complete
 * the profile when no business full name is stored.
 */
package com.talsalio.superior.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.utils.Prefs;

import org.jetbrains.annotations.NotNull;

public class BusinessProfile extends AppCompatActivity {

    private Context context;
    private FloatingActionButton addButton;
    private TextView nameView;
    private TextView descView;
    private TextView locationView;
    private TextView phoneView;
    private TextView emailView;
    private TextView websiteView;

    /**
     * Only the full name decides completeness; any other empty field just shows its placeholder.
     */
    private void checkProfileComplete(){
        if(Prefs.getBusinessFullName(this.context).isEmpty()){
            showToast("Incomplete business profile.Kindly add");
        }
    }

    public void showToast(@NotNull String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_profile);

        // context must be set before refreshFields or showToast run, because both read Prefs or
        // build toasts through it.
        context = this;
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Business Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        websiteView = (TextView)findViewById(R.id.website);
        emailView = (TextView)findViewById(R.id.email);
        phoneView = (TextView)findViewById(R.id.phone);
        locationView = (TextView)findViewById(R.id.location);
        nameView = (TextView)findViewById(R.id.business_name);
        descView = (TextView)findViewById(R.id.biz_desc);
        addButton = (FloatingActionButton)findViewById(R.id.fab_add);

        addButton.setOnClickListener(new BusinessProfileEditListener(this));
        refreshFields();
        // The completeness check runs only at creation, not on resume, so the toast appears once
        // per launch of this screen.
        checkProfileComplete();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Up navigation finishes this activity, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // On the first start, onCreate has already filled the fields, so they are read twice. On
        // later resumes this is the step that picks up saved edits.
        refreshFields();
        super.onResume();
    }


    public void refreshFields(){

        // Each value is read from Prefs twice, once for the empty test and once for the text. An
        // empty value shows "Not Provided", or "No Business Tag" for the description.
        emailView.setText((Prefs.getEmail(context).isEmpty()) ? "Not Provided" : Prefs.getEmail(context).toString());
        phoneView.setText((Prefs.getPhone(context).isEmpty()) ? "Not Provided" : Prefs.getPhone(context).toString());
        descView.setText((Prefs.getDesc(context).isEmpty()) ? "No Business Tag" : Prefs.getDesc(context).toString());
        locationView.setText((Prefs.getBizLocation(context).isEmpty()) ? "Not Provided" : Prefs.getBizLocation(context).toString());
        nameView.setText((Prefs.getBusinessFullName(context).isEmpty()) ? "Not Provided" : Prefs.getBusinessFullName(context).toString());
        websiteView.setText((Prefs.getWebsite(context).isEmpty()) ? "Not Provided" : Prefs.getWebsite(context).toString());

    }
}
