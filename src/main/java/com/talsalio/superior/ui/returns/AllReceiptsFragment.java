/*
 * Shows a paged, searchable list of sales receipts from which one is picked for a return.
 * onCreateView connects the RecyclerView to a ReceiptsAdapter, a PaginationScrollListener and a
 * SearchTextWatcher, then calls loadNextPage for the first page. loadNextPage sends a request, and
 * its ReceiptsCallback adds rows to the adapter and updates the paging fields. The scroll listener
 * also reads and writes those fields. The host activity must implement
 * OnFragmentInteractionListener; onAttach enforces this, and the listener is passed to the
 * adapter.
 */
package com.talsalio.superior.ui.returns;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.ui.other.LoginGuard;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.TokenProvider;

public class AllReceiptsFragment extends Fragment {

    /**
     * Package-private so ReceiptsCallback can show the error layout, with its retry button, and
     * hide the progress bar.
     */
    LinearLayout errorLayout;
    ProgressBar progressBar;

    private String argument;
    private Context context;
    private EditText searchInput;
    private RecyclerView recyclerView;
    /**
     * Package-private so ReceiptsCallback can add each page's receipts to it and switch its
     * loading row on and off.
     */
    ReceiptsAdapter adapter;
    LinearLayoutManager layoutManager;

    private OnFragmentInteractionListener listener;

    /**
     * Paging state shared with PaginationScrollListener and ReceiptsCallback. currentPage is the
     * page the pending or next request asks for, and the scroll listener raises it before each
     * load. totalPages is a fixed cap: once a non-empty page arrives with currentPage above 20,
     * ReceiptsCallback sets isLastPage.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    int totalPages = 20;
    int currentPage = 1;

    /**
     * Uses context, which onCreateView sets, so it works only once the view exists.
     */
    void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    public AllReceiptsFragment() {
    }

    public static AllReceiptsFragment newInstance() {
        AllReceiptsFragment fragment = new AllReceiptsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requests page currentPage without changing it, so the retry button asks again for the page
     * that failed. ReceiptsCallback hides the progress bar when the reply arrives, and Retrofit's
     * enqueue delivers that reply on the main thread on Android.
     */
    final void loadNextPage() {
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String token = Prefs.getToken(context);
        // The Prefs token is passed only to LoginGuard; the request itself carries the token from
        // TokenProvider.
        LoginGuard.requireLogin(token, (AppCompatActivity) getActivity());

        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        // The page number is sent as text, so page 3 goes as "3".
        apiService.getSalesReceiptsPage(new TokenProvider().getToken(context), "" + currentPage).enqueue(new ReceiptsCallback(this));
        Log.e("Total number of pages", "loadNextPage: " + totalPages);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only this field is cleared; the adapter keeps the reference it was given in
        // onCreateView.
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_receipts, container, false);
        // context must be set before loadNextPage and showToast run, since both use it.
        context = getActivity();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Select Sales Receipts |");

        recyclerView =  view.findViewById(R.id.recyclerView);
        searchInput = view.findViewById(R.id.search);

        progressBar = view.findViewById(R.id.main_progress);
        errorLayout = view.findViewById(R.id.lytError);

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // onAttach runs before onCreateView, so listener is already set when the adapter receives
        // it.
        adapter = new ReceiptsAdapter(context, listener);
        recyclerView.setLayoutManager(layoutManager);

        Button btnRetry = view.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(v -> loadNextPage());

        // Keeps the soft keyboard hidden when the screen opens, even though the screen has a
        // search field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // When this listener asks for more rows, it raises currentPage and calls loadNextPage
        // after a one-second delay.
        recyclerView.addOnScrollListener(new PaginationScrollListener(this, layoutManager));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // Loads the first page straight away; on a new fragment currentPage is still 1.
        loadNextPage();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement the listener makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * ReceiptsCallback calls this to leave the list after an HTTP error.
     */
    void navigateTo(String fragmentTag) {
        // POP_BACK_STACK_INCLUSIVE pops the entry tagged fragmentTag too.
        getActivity().getSupportFragmentManager().popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument = getArguments().getString("param1");
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String sales);
    }
}
