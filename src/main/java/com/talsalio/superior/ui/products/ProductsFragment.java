/*
 * Lists the locally stored products and lets the user search, add or sync them. onAttach requires
 * the host to implement ProductSelectionListener, onCreate restores the mode from the arguments,
 * and onCreateView wires the views and starts observing the product query. Each emission goes to
 * ProductsObserver, which replaces adapter, and the menu search view filters through whichever
 * adapter the fragment holds at that moment.
 */
package com.talsalio.superior.ui.products;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager;

import java.util.ArrayList;
import java.util.List;

public class ProductsFragment extends Fragment {
    Context context;
    RecyclerView recyclerView;
    CardView noProductsCard;
    /**
     * Replaced on every emission; SearchQueryListener reads this field on each query, so it
     * filters the latest adapter.
     */
    ProductsAdapter adapter;
    /**
     * These are static, so the most recent newInstance call sets them for every instance. They are
     * also placed in the arguments Bundle and read back in onCreate.
     */
    private static String productType;
    static String selectionMode;
    TextView searchField;
    ProgressBar progressBar;
    Button syncButton, addButton;
    /**
     * Set in onAttach from the host and cleared in onDetach; adapters built while attached receive
     * it.
     */
    ProductSelectionListener listener;


    /**
     * Empty until the first emission, so the first adapter exists before any data arrives.
     */
    private List<Products> products = new ArrayList<>();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ProductsFragment() {
    }

    /**
     * productTypes and selectMode go into the static fields and into the Bundle handed on.
     */
    public static ProductsFragment newInstance(String productTypes, String selectMode) {
        ProductsFragment fragment = new ProductsFragment();
        Bundle args = new Bundle();
        selectionMode = selectMode;
        productType = productTypes;
        args.putString("selectionMode", selectMode);
        args.putString("productType", productTypes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The query is observed against the fragment's view lifecycle, so it ends when the view is
     * destroyed.
     */
    private void loadProducts() {
        progressBar.setVisibility(View.VISIBLE);
        // Each emitted product list goes to ProductsObserver, which also hides the progress bar.
        Local_Db.getInstance(context).getProductDao().observeAllProducts().observe(getViewLifecycleOwner(), new ProductsObserver(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what was collected in disposables when the fragment itself is destroyed, which
        // comes after its view is gone.
        disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_products, container, false);
        // selectionMode must be non-null here; newInstance or onCreate sets it before the view is
        // created.
        if (selectionMode.contains("none")) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("My Products");
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Select Product");
        }
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // context is the hosting activity, assigned before the listeners and loadProducts use it.
        context = getActivity();
        recyclerView = view.findViewById(R.id.recyclerView);
        noProductsCard = view.findViewById(R.id.show_no_product);
        adapter = new ProductsAdapter(products, listener, context, selectionMode);
        searchField = view.findViewById(R.id.et_search);
        syncButton = view.findViewById(R.id.btn_sync);
        addButton = view.findViewById(R.id.btn_add_item);
        progressBar = view.findViewById(R.id.progress_bar);
        addButton.setOnClickListener(v -> context.startActivity(new Intent(getActivity(),AddProduct.class)));

        syncButton.setOnClickListener(v -> {
            // Sync starts only with a network connection, and SilentSyncObserver receives
            // SyncManager's status stream.
            if (NetworkUtils.isNetworkAvailable(context)) {
                showMessage("Synchronizing.Kindly wait...");
                SyncManager.getInstance(context).observeStatus().subscribe(new SilentSyncObserver(this));
            } else {
                Toast.makeText(context, "You have no Internet Connnection.Kindly Connect and Try Again ", Toast.LENGTH_LONG).show();
            }
        });
        searchField.addTextChangedListener(new ProductSearchTextWatcher(this));

        // Loading comes last because it shows progressBar, and the observer writes to the views
        // found above.
        loadProducts();
        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener, before
        // any adapter is built with it.
        if (context instanceof ProductSelectionListener) {
            listener = (ProductSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) requireContext().getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        // Integer.MAX_VALUE lets the expanded search view take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    public interface ProductSelectionListener {
        void onProductSelected(Products products);

        void onProductDeselected(Products products);
    }

    public void showMessage(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the search item as handled, since its action view expands on its
        // own; other items get the default handling.
        return item.getItemId() == R.id.action_search || super.onOptionsItemSelected(item);
    }
   /**
    * setHasOptionsMenu(true) is needed for onCreateOptionsMenu to be called. Values from the
    * arguments override the static fields, so a re-created fragment gets its own mode back.
    */
   @Override public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setHasOptionsMenu(true);
       Bundle args = getArguments();
       if (args != null && args.containsKey("selectionMode")) {
           selectionMode = args.getString("selectionMode");
           productType = args.getString("productType");
       }
   }
}
