/*
 * Shows today's sales on the point-of-sale home screen and lets the user start new sales. On view
 * creation and on every resume, it re-observes today's receipts from the local database through
 * ReceiptsObserver. loadReceipts hands a receipt list to ReceiptSplitter on an io thread and
 * passes the same lists and total to SummaryObserver on the main thread. Two expandable sections,
 * for complete and incomplete sales, open one at a time. The host activity must implement
 * OnSalesInteractionListener, and background subscriptions collect in disposables, which onDetach
 * disposes.
 */
package com.talsalio.superior.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.ui.sales.ReceiptsAdapter;
import com.talsalio.superior.ui.stock.StockSectionedActivity;
import com.talsalio.superior.utils.AnimationHelper;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.Prefs;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Package-private fields stay reachable to the helper classes in this package that are given this
 * fragment.
 */
public class SalesFragment extends Fragment {

    /**
     * The host activity as listener: set in onAttach, cleared in onDetach, and used by the summary
     * button.
     */
    private OnSalesInteractionListener listener;
    private ImageButton toggleItemsButton;
    private ImageButton toggleIncompleteButton;
    View expandItemsLayout;
    View expandIncompleteLayout;
    NestedScrollView contentScroll;
    Context context;
    RecyclerView recyclerView;
    RecyclerView recyclerViewIncomplete;
    RecyclerView recyclerViewSales;
    TextView receiptNoText;
    TextView totalCostText;
    ImageView totalIncompleteImage;
    ImageView totalCompleteImage;
    private LinearLayout completeSalesLayout;
    LinearLayout incompleteSalesLayout;
    LinearLayout noSalesLayout;
    ProgressBar progressBar;
    ReceiptsAdapter salesAdapter;
    /**
     * Collects subscriptions for disposal in onDetach; once disposed, anything added later is
     * disposed at once.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The current LiveData of today's receipts, kept so loadTodaysSales can remove its observers
     * before replacing it.
     */
    private LiveData<List<Receipts>> todaysReceipts;
    /**
     * A full timestamp whose ZZZ part gives a numeric zone offset such as +0300; used for a new
     * receipt's time.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
    /**
     * Day-only format for a new receipt's date.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    // Rotates the arrow and returns true when the section is being opened.
    public boolean rotateArrow(View view) {
        // This is an exact comparison with 0: during the 200 ms animation the rotation is in
        // between, so a tap at that point counts as closing.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Posting runs the scroll later on the UI thread instead of during the current call.
     */
    public static void scrollToView(NestedScrollView scrollViewParent, final View view) {
        // Scroll to child.
        scrollViewParent.post(new ScrollToBottomTask(scrollViewParent, view));
    }

    /**
     * The arguments are an empty Bundle; the fragment reads no values from them.
     */
    public static SalesFragment newInstance() {
        SalesFragment fragment = new SalesFragment();
        Bundle args = new Bundle();
        fragment.setArguments((args));
        return fragment;
    }

    private void startNewSale() {
        // The date and the timestamp each read the clock separately, and both are formatted in the
        // default time zone.
        String date = dateFormat.format(Calendar.getInstance().getTime());
        String dateTime = dateTimeFormat.format(Calendar.getInstance().getTime());
        // The same id goes to the save action and to the observer, so both refer to the one new
        // receipt.
        final String id = IdGenerator.getInstance().generateUniqueId(1);
        // subscribeOn puts the save on an io thread; observeOn sends the result to
        // ReceiptSaveObserver on the main thread.
        Completable.fromAction(new SaveReceiptAction(this, id, dateTime, date))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ReceiptSaveObserver(this, id));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
        // Disposes whatever subscriptions were added to disposables while the fragment was
        // attached.
        this.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads today's sales on every resume; loadTodaysSales removes the earlier observers
        // first, so they do not pile up.
        loadTodaysSales();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_page_sale_test, container, false);
        // The host activity serves as the context for database and layout-manager calls.
        context = getActivity();

        String businessName = Prefs.getBusinessName(getActivity());
        try {
            // Capitalizes the short business name, so "sHOP" becomes "Shop", and prefers the full
            // business name when that is not empty. A name too short for substring makes it throw,
            // and the catch then sets a fixed title.
            businessName = businessName.substring(0, 1).toUpperCase() + businessName.substring(1).toLowerCase();
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle((Prefs.getBusinessFullName(getActivity()).isEmpty()?  businessName+" POS" : Prefs.getBusinessFullName(getActivity())+" POS" ));
        } catch (Exception e) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("ACME POS");
        }

        noSalesLayout = view.findViewById(R.id.crd_no_sale);
        progressBar = view.findViewById(R.id.progress_bar);

        FloatingActionButton fab_new_sale = view.findViewById(R.id.fab_new_sale);
        // Each tap of the button starts and saves a new sale.
        fab_new_sale.setOnClickListener(viewButton -> startNewSale());

        ImageButton sales_summary = view.findViewById(R.id.sales_summary);
        // Delegates to the host activity through the listener set in onAttach.
        sales_summary.setOnClickListener(viewButton -> listener.showSummary());

        ImageButton my_stock = view.findViewById(R.id.my_stock);
        my_stock.setOnClickListener(viewButton -> startActivity(new Intent(getActivity(), StockSectionedActivity.class)));

        contentScroll = view.findViewById(R.id.nested_content);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerViewIncomplete = view.findViewById(R.id.recyclerViewIncomplete);
        recyclerViewSales = view.findViewById(R.id.recyclerViewSales);
        recyclerViewSales.setLayoutManager(new LinearLayoutManager(context));

        toggleItemsButton = view.findViewById(R.id.bt_toggle_items);
        expandItemsLayout = view.findViewById(R.id.lyt_expand_items);
        // The arrow buttons toggle through helper listeners, while the section header rows below
        // toggle directly.
        toggleItemsButton.setOnClickListener(new PrimaryClickListener(this));
        toggleIncompleteButton = view.findViewById(R.id.bt_toggle_incomplete_items);
        expandIncompleteLayout = view.findViewById(R.id.lyt_expand_items_incomplete);
        toggleIncompleteButton.setOnClickListener(new SecondaryClickListener(this));

        completeSalesLayout = view.findViewById(R.id.linearLayoutCompleteSales);
        // Toggling one section also hides the other, so at most one list is expanded.
        completeSalesLayout.setOnClickListener((l) -> {
            toggleLayout(toggleItemsButton, expandItemsLayout);
            expandIncompleteLayout.setVisibility(View.GONE);
        });
        incompleteSalesLayout = view.findViewById(R.id.linearLayoutIncompleteSales);
        incompleteSalesLayout.setOnClickListener((l) -> {
            toggleLayout(toggleIncompleteButton, expandIncompleteLayout);
            expandItemsLayout.setVisibility(View.GONE);
        });

        receiptNoText = view.findViewById(R.id.receipt_no);
        totalCostText = view.findViewById(R.id.total_cost);
        totalCompleteImage = view.findViewById(R.id.imageview_total_complete_sales);
        totalIncompleteImage = view.findViewById(R.id.total_incomplete_sales);
        // Both observations use the view lifecycle owner, so they stop when the fragment's view is
        // destroyed.
        loadTodaysSales();
        observeCompleteSales();
        return view;
    }

    void toggleLayout(View toggleArrow, View toggleLayout) {
        // An arrow turning from 0 to 180 means opening: the layout expands with a
        // ViewReadyListener passed in; otherwise it collapses.
        if (rotateArrow(toggleArrow))
            AnimationHelper.expand(toggleLayout, new ViewReadyListener(this, toggleLayout));
        else
            AnimationHelper.collapse(toggleLayout);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time if the host lacks the listener, rather than failing later on a
        // summary tap.
        if (context instanceof OnSalesInteractionListener) {
            this.listener = (OnSalesInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    public void loadReceipts(final List<Receipts> receipts) {
        final ArrayList<Receipts> completeReceipts = new ArrayList<>();
        final ArrayList<Receipts> incompleteReceipts = new ArrayList<>();
        final ArrayList<Receipts> allReceipts = new ArrayList<>();
        // A one-element array is shared by reference, so a sum written into it by one helper can
        // be read by the other.
        float[] total = {0};
        Local_Db db = Local_Db.getInstance(context);
        // The same list objects go to ReceiptSplitter on an io thread and to SummaryObserver on
        // the main thread, which runs after the action completes. allReceipts goes in empty.
        Completable.fromAction(new ReceiptSplitter(this, receipts, db, completeReceipts, total, incompleteReceipts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SummaryObserver(this, completeReceipts, allReceipts, incompleteReceipts, total));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    // Implemented by the host activity; checked in onAttach.
    public interface OnSalesInteractionListener {
        void showSummary();
    }

    /**
     * Observes the full location list from the location DAO and delivers each change to
     * LocationsObserver.
     */
    public void observeCompleteSales() {
        final Local_Db db = Local_Db.getInstance(context);
        // The observation follows the fragment view's lifecycle.
        db.getLocationDao().getAll().observe(getViewLifecycleOwner(), new LocationsObserver(this));
    }

    public void loadTodaysSales() {
        final List<Receipts> receipts = new ArrayList<>();
        final java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // Today's date string, in yyyy-MM-dd form, is the argument passed to
        // observeReceiptsByCustomer.
        String date = formatter.format(Calendar.getInstance().getTime());
        final Local_Db db = Local_Db.getInstance(context);
        // Removing the old LiveData's observers first keeps repeated calls, from onCreateView and
        // every onResume, from stacking observers.
        if (todaysReceipts != null) todaysReceipts.removeObservers(getViewLifecycleOwner());
        todaysReceipts = db.getReceiptDao().observeReceiptsByCustomer(date);
        todaysReceipts.observe(getViewLifecycleOwner(), new ReceiptsObserver(this));
    }


    /**
     * Hides both sales sections and fades the no-sales card in over one second; translationX moves
     * only from 0 to 1 pixel.
     */
    public void showNoSalesAnimation() {
        completeSalesLayout.setVisibility(View.GONE);
        incompleteSalesLayout.setVisibility(View.GONE);
        noSalesLayout.setVisibility(View.VISIBLE);

        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(noSalesLayout,
                PropertyValuesHolder.ofFloat("translationX", 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));
        animation.setDuration(1000);
        animation.addListener(new HideViewAnimatorListener(this));
        animation.start();
    }
}
