/*
 * Lets the user pick stock items to add to one transfer, whose id arrives in the "transfer_id"
 * extra. onCreate binds the views, starts observing the transfer's stored items through Local_Db
 * and fetches the stock list through SuperiorApi, which ProductSearchCallback turns into the
 * product list or a retry layout. Tapping a row calls onProductSelected, which opens
 * TransferProductFragment for the chosen stock; when that sheet closes, onDismiss slides a copy of
 * the row towards the items bar. The items bar and the next button both open
 * TransferItemDetailsActivity for the same transfer and close this screen.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.ui.stock.transfer.adapter.ProductAdapter;
import com.talsalio.superior.utils.TokenProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BottomModalListener so the product fragment can report its closing through onDismiss.
 */
public class AddTransferProductActivity extends AppCompatActivity implements TransferProductFragment.BottomModalListener {

    /**
     * Set to this activity in onCreate; the callbacks and observers in this package read it
     * directly, and observeCartItems casts it to LifecycleOwner.
     */
    Context context;

    TextView itemsCountText;

    EditText searchInput;
    private ImageButton clearButton;
    RecyclerView recyclerView;
    LinearLayout noProductsLayout;
    /**
     * ProductSearchCallback replaces this with a new adapter over each successful response body.
     */
    ProductAdapter productAdapter;

    /**
     * Starts empty and is handed to the first adapter built in onCreate; ProductSearchCallback
     * builds its adapter over the response body instead.
     */
    private List<MyStock> productList = new ArrayList<>();



    private Button nextButton;
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Hidden in onCreate and toggled by TransferItemCountObserver, which shows it with a count
     * once the transfer has at least one item.
     */
    LinearLayout itemsAddLayout;



    private TextView itemsCostText;
    /**
     * Read from the "transfer_id" extra and used to key the item observation, the product fragment
     * and the details screen; null if the extra is absent.
     */
    private String transferId;

    //animation
    RelativeLayout animationOverlay ;
    /**
     * Geometry of the tapped row, saved by onProductSelected and read by animateProductToCart
     * after the fragment closes: height and width give the copy's minimum size and startY is where
     * the slide begins.
     */
    private float itemHeight;
    private float itemWidth;
    private int startX;
    private int startY;
    /**
     * Its position in the window gives the vertical end point of the slide.
     */
    private View targetView;

    Button retryButton;
    TextView messageText;
    float totalCost = 0;
    ProgressBar progressBar;

    /**
     * Kept from onProductSelected so animateProductToCart can fill the copied row; the animation
     * reads it directly, so a product must have been selected before onDismiss runs.
     */
    private MyStock selectedStock;
    private TextDrawable selectedImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transfer_product);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before; the up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        transferId = getIntent().getStringExtra("transfer_id");


        // context must be set before the adapter, ProductSearchCallback and observeCartItems use
        // it.
        context = this;
        // This first adapter is not attached to recyclerView; the list gets its adapter and layout
        // manager only after a successful fetch.
        productAdapter = new ProductAdapter(productList, this, context,"ForResult");
        searchInput = (EditText) findViewById(R.id.et_search);
        clearButton = (ImageButton) findViewById(R.id.bt_clear);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        itemsCostText = (TextView) findViewById(R.id.items_cost);
        itemsCountText = (TextView) findViewById(R.id.items_no);
        itemsAddLayout = (LinearLayout) findViewById(R.id.lyt_items_add);
        animationOverlay = (RelativeLayout) findViewById(R.id.animation_overlay);
        targetView = findViewById(R.id.targetview_y0);
        // The items bar stays hidden until the observer reports at least one item.
        itemsAddLayout.setVisibility(View.GONE);
        nextButton = findViewById(R.id.btn_next);
        messageText = (TextView) findViewById(R.id.txt_text);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        retryButton = findViewById(R.id.btnRetry);
        // Retry and the no-products layout appear only after a failed or unsuccessful fetch.
        retryButton.setVisibility(View.GONE);
        noProductsLayout = (LinearLayout) findViewById(R.id.no_products);



        //OnClickListeners
        nextButton.setOnClickListener(view -> openTransferDetails());
        (findViewById(R.id.lyt_items_add)).setOnClickListener(view -> openTransferDetails());
        // Retry repeats the whole fetch, showing the progress bar again.
        retryButton.setOnClickListener(view ->    loadProducts());
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // Keeps the soft keyboard closed when the screen opens, even though the search field can
        // take focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Observation starts after transferId is read so the query targets this transfer.
        observeCartItems();
        loadProducts();



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases anything held in the shared CompositeDisposable when the activity goes away.
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow, which finishes this activity.
        switch (item.getItemId()) {
            //respond to menu item selection
            case android.R.id.home:
                finish();
            default:
                return super.onOptionsItemSelected(item);
        }
    }





    /**
     * Shows the progress bar, hides the empty layout, then enqueues an asynchronous getStock call
     * with the stored token; ProductSearchCallback hides the progress bar again on success and on
     * failure.
     */
    private void loadProducts() {
        progressBar.setVisibility(View.VISIBLE);
        noProductsLayout.setVisibility(View.GONE);

        TokenProvider tokenProvider = new TokenProvider();
        SuperiorApi superiorApi = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        superiorApi.getStock(tokenProvider.getToken(context)).enqueue(new ProductSearchCallback(this));


    }

    /**
     * With no focused view there is no window token to pass, so nothing happens; package-visible
     * for SearchEditorActionListener and TransferItemCountObserver.
     */
    final void hideKeyboard() {

        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The query is trimmed so whitespace-only input counts as empty; for example "   " becomes ""
     * and shows the toast.
     */
    final void validateSearch() {
        String query = searchInput.getText().toString().trim();

        if(query.equals("")){
            Toast.makeText(this, "Please fill search input", Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * Hands the same transfer id to the details screen, then finish() removes this screen so going
     * back from details does not return here.
     */
    private void openTransferDetails() {
        Intent intent = new Intent(context, TransferItemDetailsActivity.class);
        intent.putExtra("transfer_id", transferId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Called from the adapter with the tapped row's size, position and drawable. Geometry and
     * image are stored before the null check, so they change even when no product is given; a
     * non-null stock opens TransferProductFragment for this transfer and is remembered for the
     * animation.
     */
    public void onProductSelected(MyStock stock, float itemHeight, float itemWidth, int x, int y, TextDrawable image, Context context) {
        Log.e("Product Result", "returnSelectedProduct: " + stock);
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.startX = x;
        this.startY = y;
        selectedImage = image;

        if (stock != null) {
            TransferProductFragment modal = TransferProductFragment.newInstance(stock,context,transferId);
            modal.show(getSupportFragmentManager(), "salesmodal");
            selectedStock = stock;

        } else {
            Toast.makeText(context, "Kindly select product ", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Called by TransferProductFragment through BottomModalListener when the sheet closes; each
     * dismissal starts one slide animation.
     */
    @Override
    public void onDismiss() {
        animateProductToCart();
    }

    public void animateProductToCart() {


        // getLocationInWindow fills the array as [x, y]; only y is used, as the end of the slide.
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);

        // A fresh product_item row is inflated for each animation, given the tapped row's minimum
        // size and a white background so it stands out over the list.
        View item = LayoutInflater.from(context).inflate(R.layout.product_item, null);


        item.setMinimumHeight((int) itemHeight);
        item.setMinimumWidth((int) itemWidth);
        item.setBackgroundColor(Color.WHITE);

        ImageView imageview = (ImageView) item.findViewById(R.id.image);
        TextView name = (TextView) item.findViewById(R.id.name);
        TextView price = (TextView) item.findViewById(R.id.retail_price);

        // The copy shows the stock total and product name of selectedStock plus the same drawable
        // the tapped row showed.
        price.setText("Stock: " + selectedStock.getTotal());
        name.setText(selectedStock.getProduct().getName());
        imageview.setImageDrawable(selectedImage);

        // Drawn in the overlay layer so the copy can move over the list.
        animationOverlay.addView(item);

        ObjectAnimator mAnimator ;

        // Slide the copied item from its row down to the cart target
        mAnimator= ObjectAnimator.ofFloat(item, "translationY", startY, targetLocation[1]);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A 400 ms slide; AddProductAnimationListener receives the animation's lifecycle
        // callbacks.
        mAnimator.setDuration(400);

        mAnimator.addListener(new AddProductAnimationListener(this));

        mAnimator.start();

    }


    /**
     * Observes the item transfers stored for transferId in Local_Db, with this activity as
     * lifecycle owner; TransferItemCountObserver updates the items bar on each change.
     */
    public void observeCartItems() {

        Local_Db local_db = Local_Db.getInstance(context);
        local_db.getItemTransferDao().observeItemTransfers(transferId).observe(((LifecycleOwner) context), new TransferItemCountObserver(this));

    }


}
