/*
 * Shows incomplete stock takings from the local database in a searchable list, using the same
 * layout as the completed screen. onCreateView finds the views, creates an initial adapter over
 * the fragment's items list, routes search text to filter, and then starts the observation.
 * IncompleteItemsObserver handles each emission by writing into this fragment's package-visible
 * fields and installing a fresh adapter, which is the first one the recycler receives.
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
import com.talsalio.superior.ui.stock.stocktaking.adapters.IncompleteItemsAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncompleteItemsFragment extends Fragment {
    private IncompleteItemsFragment.IncompleteItemsCallback callback;
    private Context context;
    private EditText searchEdit;
    IncompleteItemsAdapter adapter;
    LinearLayout noItemsLayout;
    TextView messageText, titleText;
    RecyclerView recyclerView;
    /**
     * A copy of the latest emission, cleared and refilled in place by the observer and never
     * reassigned.
     */
    List<StocksTaking> items = new ArrayList<StocksTaking>();

    /**
     * Mandatory empty constructor for the fragment mgr to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public IncompleteItemsFragment()
    {
    }

    /**
     * The query is observed with the fragment's view lifecycle owner. context must already be set,
     * and the observer lives as long as this fragment's view.
     */
    private void loadItems() {
        // status 0: incomplete stock takings
        Local_Db.getInstance(context).getStocksTakingDao().observeByProduct(0)
                .observe(getViewLifecycleOwner(), new IncompleteItemsObserver(IncompleteItemsFragment.this));


    }

    @Override
    public void onDetach() {
        // Drops the callback reference when the fragment is detached from its activity.
        super.onDetach();
        this.callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reuses the completed-items layout, so both screens rely on the same view ids.
        View view = inflater.inflate(R.layout.fragment_complete_items, container, false);
        // The host activity is stored first because the dividers, the layout manager, the adapter
        // and the database lookup in loadItems all use it.
        context = this.getActivity();
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //controls

        messageText = view.findViewById(R.id.txtMessage);
        titleText = view.findViewById(R.id.txtTitle);
        noItemsLayout = view.findViewById(R.id.lytNoItems);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));


        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        searchEdit = view.findViewById(R.id.edt_search);
        // Shares the items list but is not attached to the recycler. Until the first emission,
        // filtering acts on it without visible rows.
        adapter = new IncompleteItemsAdapter(items, context);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the adapter field on each keystroke, so the query goes to the adapter most
                // recently installed by the observer.
                adapter.filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs after all view fields are assigned, because the observer writes into them on the
        // first emission.
        loadItems();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public interface IncompleteItemsCallback {

    }
}
