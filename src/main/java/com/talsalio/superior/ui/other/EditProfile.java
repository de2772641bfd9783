/*
 * Edits the business profile held in Prefs. onCreate binds the form fields, fills them from saved
 * values and attaches a separate listener to the save button. saveProfile runs
 * SaveProfileOnSubscribe on an IO thread and delivers the result to SaveProfileObserver on the
 * main thread.
 */
package com.talsalio.superior.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.utils.Prefs;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditProfile extends AppCompatActivity {

    Context context;
    private Button saveButton;
    EditText locationField;
    EditText nameField;
    EditText emailField;
    EditText phoneField;
    EditText websiteField;
    EditText kraPinField;
    EditText descField;

    public void saveProfile(@NotNull final String name, @NotNull final String email, @NotNull final String phone, final @NotNull String desc, @NotNull final String location, @NotNull final String website, @NotNull final String kra) {
        // The arguments go in the order name, email, location, desc, phone, website, kra, which
        // differs from this method's own parameter order.
        Completable.create(new SaveProfileOnSubscribe(this, name, email, location, desc, phone, website, kra)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveProfileObserver(this));
    }

    public void showToast(@NotNull String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // context is set before loadProfile, which reads every field's value from Prefs through
        // it.
        context = this;
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Edit Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emailField = (EditText)findViewById(R.id.email);
        phoneField= (EditText)findViewById(R.id.phone);
        descField = (EditText)findViewById(R.id.biz_desc);
        locationField = (EditText)findViewById(R.id.location);
        nameField = (EditText)findViewById(R.id.name);
        websiteField = (EditText)findViewById(R.id.website);
        kraPinField = (EditText)findViewById(R.id.kra_pin);
        saveButton = (Button)findViewById(R.id.btn_save);

        loadProfile();

        saveButton.setOnClickListener(new EditProfileSaveListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void loadProfile(){
        // The login business name is only a fallback: it fills the name field while no full name
        // is saved.
        if(Prefs.getBusinessFullName(context).isEmpty()){
            nameField.setText(Prefs.getBusinessName(context));
        }

        emailField.setText(Prefs.getEmail(context));
        phoneField.setText(Prefs.getPhone(context));
        descField.setText(Prefs.getDesc(context));
        locationField.setText(Prefs.getBizLocation(context));
        // A saved full name overrides that fallback. With a full name saved the field shows it;
        // with none, it keeps the business name set above.
        if (!Prefs.getBusinessFullName(context).isEmpty()) nameField.setText(Prefs.getBusinessFullName(context));
        websiteField.setText(Prefs.getWebsite(context));
        kraPinField.setText(Prefs.getKraPin(context));

    }
}
