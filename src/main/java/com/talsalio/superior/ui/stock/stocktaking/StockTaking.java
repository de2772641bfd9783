/*
 * Stock-taking hub screen. It watches every stock-taking row through LiveData to show or hide its
 * two layouts, and reads the incomplete and completed totals through two RxJava observables. Start
 * asks for confirmation, then builds rows from a product list on the io scheduler; cancel asks,
 * then clears all rows. Continue opens the recording screen. Text watchers on both count views
 * recompute the percentage whenever either number changes.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.Products;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StockTaking extends AppCompatActivity {

    Context context;
    /**
     * Compared in onActivityResult; a result carries a location only when it comes back with this
     * request code and RESULT_OK.
     */
    int requestCode = 200;
    TextView incompleteCountView;
    TextView completedCountView;
    private Button startButton;
    Locations location;
    List<Products> products = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * Disposed in onDestroy, so subscriptions added to it are cut when the screen is destroyed.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    private TextView progressText;
    private Button continueButton;
    private Button cancelButton;

    /**
     * Shows the progress bar before the build starts; the build runs on io and
     * RecordStockTakingObserver receives its result on the main thread.
     */
    private void loadProducts(final List<Products> products) {
        progressBar.setVisibility(View.VISIBLE);
        Completable.fromAction(new StocksTakingBuilderAction(this, products)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RecordStockTakingObserver(this));
    }

    /**
     * The clearing runs on io, and CancelProcessObserver gets the completion or error on the main
     * thread.
     */
    final void clearStockCounts() {
        Completable.fromAction(new ResetStockTakingAction(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelProcessObserver(this));
    }

    /**
     * Each subscription re-queries the database, because Observable.create runs the emitter once
     * per subscriber.
     */
    final Observable<Integer> incompleteCountObservable() {
        return Observable.<Integer>create(new IncompleteCountEmitter(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threading as the incomplete count: the query runs on io and the value is delivered on
     * the main thread.
     */
    final Observable<Integer> completedCountObservable() {
        return Observable.create(new StockCountOnSubscribe(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    final void updateProgressText() {
        // Both views must hold integer text when this runs, because Integer.parseInt throws
        // NumberFormatException otherwise.
        int completed = Integer.parseInt(completedCountView.getText().toString());
        int incomplete = Integer.parseInt(incompleteCountView.getText().toString());
        // Completed count as a share of all rows, rounded to a whole percent
        double percentage = Math.round((double) completed / (completed + incomplete) * 100D);

        // Math.round returns a long stored in a double, so 3 completed and 1 incomplete give 75.0
        // and show "75.0 %". With both at 0, 0.0/0 is NaN, which Math.round turns into 0, shown as
        // "0.0 %".
        progressText.setText(new StringBuilder().append(percentage).append(" %"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // The result intent carries the chosen location under the "Location" key.
            location = data.getParcelableExtra("Location");

            if (location != null) {
                // Rows are built only once a location has been returned; the list passed is this
                // activity's products field.
                loadProducts(products);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_taking);
        setTitle("Stock Taking");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = StockTaking.this;
        startButton = findViewById(R.id.btn_start);
        completedCountView = findViewById(R.id.stockCountCompleted);
        incompleteCountView = findViewById(R.id.stockCountIncomplete);
        progressText = findViewById(R.id.txtStockProgress);
        continueButton = findViewById(R.id.btn_continue);
        cancelButton= findViewById(R.id.btn_cancle);
        progressBar = findViewById(R.id.progressBar);

        LinearLayout linearLayout16 = findViewById(R.id.linearLayout16);
        LinearLayout linearLayout17 = findViewById(R.id.linearLayout17);

        // Both layouts start hidden, and the stock-taking observer receives them to decide what to
        // show.
        linearLayout16.setVisibility(View.GONE);
        linearLayout17.setVisibility(View.GONE);

        // LiveData delivers the current rows and then each change while the activity is at least
        // started.
        Local_Db.getInstance(context).getStocksTakingDao()
            .getAll().observe(this, new StocksTakingObserver(this, linearLayout16, linearLayout17));

        // Nothing is built until the user confirms; the choices are handled by
        // LoadProductsClickListener and DismissDialogListener.
        startButton.setOnClickListener(view ->  {
            AlertDialog.Builder builder = new AlertDialog.Builder(StockTaking.this);

            builder.setMessage("Do you want to begin your products stock taking process?");
            builder.setPositiveButton("YES", new LoadProductsClickListener(this))
                    .setNegativeButton("Later", new DismissDialogListener(this))
                    .show();

        });
       // Opens the recording screen without expecting a result.
       continueButton.setOnClickListener(v ->{
          Intent intent = new Intent(this, RecordStockTakingActivity.class);
          startActivity(intent);
       } );

       // Confirming goes to CancelStockTakingClickListener, and declining goes to
       // CancelDialogListener.
       cancelButton.setOnClickListener(v -> {
           AlertDialog.Builder builder = new AlertDialog.Builder(StockTaking.this);

           builder.setMessage("Do you want to cancle this instant of Stock taking Process?");
           builder.setPositiveButton("YES", new CancelStockTakingClickListener(this))
                   .setNegativeButton("NO", new CancelDialogListener(this))
                   .show();
       });
        incompleteCountView.addTextChangedListener(new IncompleteCountTextWatcher(StockTaking.this));
        // The two counts arrive separately, so the progress is refreshed when either changes.
        completedCountView.addTextChangedListener(new IncompleteCountTextWatcher(StockTaking.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposal comes after super.onDestroy; anything added to the container afterwards is
        // disposed at once.
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
