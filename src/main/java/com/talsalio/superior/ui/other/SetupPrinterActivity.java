/*
 * Activity that shows the printer setup layout under the title Bluetooth Printer Setup, with an up
 * arrow that finishes it.
 */
package com.talsalio.superior.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;

public class SetupPrinterActivity extends AppCompatActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_printer);
        context = this;
        // getSupportActionBar() is used without a null check, so the theme must supply an action
        // bar.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        (this).getSupportActionBar().setTitle("Bluetooth Printer Setup");

        Button scanBtn = findViewById(R.id.btn_scan);

        scanBtn.setOnClickListener(view -> {

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }



}
