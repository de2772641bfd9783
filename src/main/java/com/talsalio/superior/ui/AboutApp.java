/*
 * Builds the about screen from the app name string and the installed package's version name. It
 * wires three taps: the web site link, the sign-up link and the logo. The Up arrow closes the
 * screen.
 */
package com.talsalio.superior.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.auth.LoadWebActivity;

/**
 * About screen: the app name and installed version, a link to the web site (handleClick, through
 * AboutAppClickListener) and a sign-up link (SignUpClickListener). The logo ignores taps.
 */
public class AboutApp extends AppCompatActivity {
    static final String WEBSITE = "https://shopdesk.example/";

    /**
     * Opens the web site in LoadWebActivity; the "title" extra makes it load the given url.
     */
    public void handleClick() {
        Intent intent = new Intent(this, LoadWebActivity.class);
        intent.putExtra("url", WEBSITE);
        intent.putExtra("title", "About");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // The action bar can be absent under a theme that has none, so the title and Up arrow are
        // set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("About");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The version starts empty so that a failed lookup below still leaves something to show.
        // In that case the label reads just "Version ".
        String version = "";
        try {
            // Flags 0 asks for no extra package data, since only versionName is read.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.info)).setText("Version " + version);
        ((TextView) findViewById(R.id.txtLabelCopyRight)).setText("\u00a9 " + getString(R.string.app_name));
        findViewById(R.id.website).setOnClickListener(new AboutAppClickListener(this));
        findViewById(R.id.sign_up).setOnClickListener(new SignUpClickListener(this));
        findViewById(R.id.imageView).setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow arrives as android.R.id.home, and returning true marks it handled. Every
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
