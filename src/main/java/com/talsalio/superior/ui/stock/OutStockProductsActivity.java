/*
 * Shows the products that are out of stock, fetched from the server with the stored auth token.
 * onCreate binds the views, reads the token once and starts the first load. loadOutOfStockProducts
 * puts the screen into its loading state and queues the request. OutStockCallback then reads the
 * package-visible view fields to show either the list or an error card, and the retry button
 * repeats the same load.
 */
package com.talsalio.superior.ui.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.utils.TokenProvider;

public class OutStockProductsActivity extends AppCompatActivity {
    Context context;
    RecyclerView recyclerView;
    CardView noItemCard;
    ProgressBar progressBar;
    Button retryButton;
    TextView errorMessageView;
    private String token;

    /**
     * Hides the card and retry button before each request, so a retry starts from the loading
     * state. The call runs asynchronously, and the callback sets visibility again when it ends.
     */
    private void loadOutOfStockProducts() {
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        noItemCard.setVisibility(View.GONE);
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        api.getOutOfStockProducts(token).enqueue(new OutStockCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_stock_products);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        TokenProvider provider = new TokenProvider();
        // The token is read only once here, so every retry sends the same token.
        token = provider.getToken(context);


        ((AppCompatActivity) context).getSupportActionBar().setTitle("Items Out Of Stock");

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_bar);
        noItemCard = findViewById(R.id.show_no_item);
        errorMessageView = findViewById(R.id.txtErrorMessage);
        retryButton = findViewById(R.id.btn_retry);

        retryButton.setOnClickListener(v -> {
            loadOutOfStockProducts();
        });

        // Runs after the views are bound, since both the load and its callback use them.
        loadOutOfStockProducts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Up navigation just closes this screen and returns to whatever started it.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
