/*
 * Shows completed stock takings from the local database in a searchable list. onCreateView finds
 * the views, builds an initial adapter over the fragment's own items list, hooks the search box to
 * filter, and then starts observing the database query. Each emission is handled by
 * CompleteItemsObserver, which writes into this fragment's package-visible fields and installs a
 * new adapter. The adapter field therefore changes over time, and the recycler gets its first
 * adapter only from that observer.
 */
package com.talsalio.superior.ui.stock.stocktaking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.ui.stock.stocktaking.adapters.CompleteItemsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompleteItemsFragment extends Fragment {
    private CompleteItemsFragment.CompleteItemsCallback callback;
    private Context context;
    private EditText searchEdit;
    /**
     * Replaced on every database emission. The search watcher reads this field on each keystroke,
     * so it filters the most recently installed adapter.
     */
    CompleteItemsAdapter adapter;
    LinearLayout noItemsLayout;
    TextView messageText, titleText;
    RecyclerView recyclerView;
    /**
     * Holds a copy of the latest emission. The observer clears and refills it in place, so this
     * list object is never replaced.
     */
    List<StocksTaking> items = new ArrayList<StocksTaking>();

    /**
     * Mandatory empty constructor for the fragment mgr to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CompleteItemsFragment()
    {
    }

    /**
     * The query is observed with the fragment's view lifecycle owner. context must already be set,
     * and the observer lives as long as the current fragment view.
     */
    private void loadItems() {
        new ArrayList<StocksTaking>();
        // status 1: completed stock takings
        Local_Db.getInstance(context).getStocksTakingDao().observeByProduct(1)
                .observe(getViewLifecycleOwner(), new CompleteItemsObserver(CompleteItemsFragment.this));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_complete_items, container, false);
        // Keeps the soft keyboard hidden when the window opens, even though the screen has a
        // search box.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //controls
        context = this.getActivity();
        messageText = view.findViewById(R.id.txtMessage);
        titleText = view.findViewById(R.id.txtTitle);
        noItemsLayout = view.findViewById(R.id.lytNoItems);
        searchEdit = view.findViewById(R.id.edt_search);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));


        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This first adapter shares the items list but is not attached to the recycler, so text
        // typed before the first emission filters it without showing any rows.
        adapter = new CompleteItemsAdapter(items, context);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each change of text, including clearing it, reruns the filter with the whole
                // current query.
                adapter.filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Must stay after context is assigned, since loadItems uses it for the database.
        loadItems();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public interface CompleteItemsCallback {

    }
}
