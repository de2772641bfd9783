/*
 * Screen for entering one stock-taking count. It reads the product id, name and StocksTaking row
 * from the launching intent and shows that row's saved count through a LiveData observer. The user
 * types the count or steps it with the plus and minus buttons. Saving parses the text and writes
 * the quantity and counted flag through markCounted on the io scheduler, then finishes on the main
 * thread. The update extra changes the title and skips the confirmation dialogs for closing and
 * for setting to zero.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.StocksTakingDao;
import com.talsalio.superior.models.StocksTaking;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddStockCountActivity extends AppCompatActivity {

    /**
     * Latest row delivered by the observer in loadStockTaking; null until the first delivery.
     */
    StocksTaking stockTaking;
    /**
     * Row passed as the stockproduct extra; its variant id chooses the branch in loadStockTaking
     * and markCounted, and its product id is the one written on save.
     */
    StocksTaking stockProduct;
    /**
     * Holds the save subscriptions so that onDestroy can dispose them.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    LinearLayout stockNotAvailableLayout;
    EditText countInput;
    private Button saveButton,closeButton;
    private TextView titleText;
    TextView currentCountText;
    private ImageButton addButton,removeButton;
    private RadioGroup variationGroup;
    private String productId,productName;
    /**
     * Set to this activity in onCreate; loadStockTaking casts it to LifecycleOwner, so it has to
     * stay an activity reference.
     */
    Context context;
    /**
     * True when the intent carries an update key; closing and setting to zero then happen without
     * a dialog.
     */
    boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock_count);
        context = this;
        // Touching outside the window does not close the screen, so leaving goes through the close
        // button and its dialog.
        setFinishOnTouchOutside(false);
        productId = getIntent().getStringExtra("productId");
        productName = getIntent().getStringExtra("productName");
        // Must be present, because loadStockTaking and markCounted call its getters directly.
        stockProduct = (StocksTaking) getIntent().getSerializableExtra("stockproduct");

        Bundle extras = getIntent().getExtras();

        saveButton = findViewById(R.id.btn_save);
        closeButton = findViewById(R.id.btn_close);
        countInput = findViewById(R.id.edt_count);
        addButton = findViewById(R.id.add);
        removeButton = findViewById(R.id.remove);
        titleText = findViewById(R.id.txtStock);
        variationGroup = findViewById(R.id.radioVariation);
        currentCountText = findViewById(R.id.current_count);
        stockNotAvailableLayout = findViewById(R.id.stock_not_available);
        titleText.setText(productName+" Stock Count");

        // Only the presence of the update key is checked; its value is not read.
        if (extras != null && extras.containsKey("update")){
            titleText.setText("Update "+productName+" Stock Count");
            isUpdate = true;
        }

        Button notInStock = findViewById(R.id.btn_not_in_stock);
        notInStock.setOnClickListener(v -> confirmSetToZero());
        closeButton.setOnClickListener(view -> confirmExit());

        saveButton.setOnClickListener(view -> saveStockCount());

        // An empty field counts as 0, so plus turns an empty field into 1 and 4 into 5.
        addButton.setOnClickListener(view -> {
            int countValue = 0;
            if (!countInput.getText().toString().isEmpty()) {
                countValue = Integer.parseInt(countInput.getText().toString());
            }
            countValue = countValue + 1;
            countInput.setText(String.valueOf(countValue));
        });

        // Parses the same way as plus: 4 becomes 3, and an empty field becomes -1.
        removeButton.setOnClickListener(view -> {
            int countValue = 0;
            if (!countInput.getText().toString().isEmpty()) {
                countValue = Integer.parseInt(countInput.getText().toString());
            }
            countValue = countValue - 1;
            countInput.setText(String.valueOf(countValue));
        });

        // Observing starts only after the views are bound, because the observer writes to
        // currentCountText.
        loadStockTaking();
    }

    void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * YES finishes without saving, and NO only closes the dialog, so the typed count is kept.
     */
    private void confirmExit() {
        if (!isUpdate) {
            AlertDialog alertDialog = new AlertDialog.Builder(AddStockCountActivity.this).create();
            alertDialog.setMessage("Are you done with the stock count of " + productName + " ?");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                    (dialog, which) -> finish());
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                    (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        }else finish();
    }

    // Products without variations are stored with the variant id "none".
    final void loadStockTaking() {
        // The lookup uses the productId extra, while markCounted writes with stockProduct's own
        // product id.
        if (stockProduct.getVariantId().equals("none")){
            Local_Db.getInstance(context).getStocksTakingDao()
                    .getById(productId).observe((LifecycleOwner) context, item -> {
                stockTaking = item;
                int done = item.getDone();
                // The shown value is the count saved so far for this row.
                currentCountText.setText("Current Count: " + item.getNewQuantity());
            });
        }else {
            // Variant rows are looked up by product id and variant id. The observer is tied to
            // this activity's lifecycle and runs again on each change to the row, which refreshes
            // the shown count.
            Local_Db.getInstance(context).getStocksTakingDao()
                    .getByProductAndLocation(productId,stockProduct.getVariantId())
                    .observe((LifecycleOwner) context, item -> {
                        stockTaking = item;
                        int done = item.getDone();
                        currentCountText.setText("Current Count: " + item.getNewQuantity());
                    });
        }
    }
    /**
     * Stores the typed count as the row's new quantity and marks the row counted. Text that is not
     * an integer (an empty field included) fails the save and shows the failure toast.
     */
    private void saveStockCount() {
        // The text is read on the main thread before the work moves to the io scheduler. Parsing
        // happens inside fromAction, so a NumberFormatException goes to onError instead of
        // crashing the screen.
        final String typedCount = countInput.getText().toString();
        Completable.fromAction(() -> markCounted(Integer.parseInt(typedCount)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so onDestroy can dispose it; after disposal neither onComplete
                        // nor onError runs.
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // The screen closes only after the write has finished.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("Saving failed kindly try again.");
                    }
                });
    }
    /**
     * Products without variations ("none") are matched by product id, others by product and
     * variant id. The quantity is written first, then done is set to 1.
     */
    private void markCounted(int count) {
        StocksTakingDao dao = Local_Db.getInstance(context).getStocksTakingDao();
        // Uses the same "none" check as loadStockTaking, so the row written is the one whose count
        // is shown, as long as the productId extra and stockProduct's product id agree.
        if (stockProduct.getVariantId().equals("none")) {
            dao.updateSyncStatus(count, stockProduct.getProductId());
            dao.deleteById(1, stockProduct.getProductId());
        } else {
            dao.deleteByLocation(count, stockProduct.getProductId(), stockProduct.getVariantId());
            dao.updateLocation(1, stockProduct.getProductId(), stockProduct.getVariantId());
        }
    }

    /**
     * In update mode the count is set to 0 and saved at once. Otherwise YES does that and NO keeps
     * the screen open.
     */
    final void confirmSetToZero() {
        if (!isUpdate) {
            AlertDialog alertDialog = new AlertDialog.Builder(AddStockCountActivity.this).create();
            alertDialog.setMessage("Do you want to set " + productName + " to 0?");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                    (dialog, which) -> { countInput.setText("0"); saveStockCount(); });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                    (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        }else { countInput.setText("0"); saveStockCount(); }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending saves so their callbacks cannot finish the screen or show a toast after
        // it is destroyed.
        disposables.dispose();
    }
}
