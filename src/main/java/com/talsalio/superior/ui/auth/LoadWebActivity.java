/*
 * Shows a web page in a WebView with a progress bar and an error panel whose retry button reloads
 * the same url. onCreate picks the title and url from the launching intent. loadUrl then
 * configures the WebView and attaches a LoadWebViewClient, which toggles the progress bar and
 * reveals the error panel through this activity's package-visible fields. Those views must be
 * found before the first load, as onCreate does.
 */
package com.talsalio.superior.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;

public class LoadWebActivity extends AppCompatActivity {
    private WebViewClient webViewClient;
    private WebView webView;
    Context context;
   ProgressBar progressBar;
    LinearLayout errorLayout;
    private String url;

    /**
     * Resets the screen to its loading state on every call, so a retry after a failure hides the
     * error panel again.
     */
    private void loadUrl(String url) {
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages are loaded from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webViewClient =new LoadWebViewClient(this);
        webView.setWebViewClient(webViewClient);

        webView.saveState(null);
        webView.loadUrl(url);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_sign_up);
        context=this;
        Intent intent = getIntent();
        webView=(WebView)findViewById(R.id.webView);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        errorLayout=(LinearLayout)findViewById(R.id.lytError);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A title extra means the caller supplies both the title and the url. Without one, a
            // non-empty url is shown as a password reset page and an empty one is replaced with
            // the fixed sign-up address.
            if (extras.containsKey("title")) {
                getSupportActionBar().setTitle(extras.getString("title"));
                url =extras.getString("url");
                loadUrl(url);
            }
            else{
                url = getIntent().getStringExtra("url");
                if (!url.isEmpty()) {
                    getSupportActionBar().setTitle("Shopdesk - Password Reset");
                }else{
                    getSupportActionBar().setTitle("Shopdesk - SignUp");
                    url="https://shopdesk.example/add-client/";
                }

                loadUrl(url);
            }
        }
        // The url is kept in a field so that retry reloads whatever onCreate chose.
        Button btn_retry=(Button)findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener((view)->{
            loadUrl(url);
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
