/*
 * Screen that lists the sold items of a receipt so that one can be picked for return. The receipt
 * number is static and set by newInstance; it is loaded when the view is created and again on
 * every resume. A popup dialog lets the user search by receipt number or order number instead.
 * Order searches go through SalesItemsCallback, which fills the list, shows the empty view, or on
 * a 401 starts a login that reports back in onActivityResult. The chosen item goes to the host
 * through SalesItemSelectListener, by way of the adapter and SalesItemReturnClick.
 */
package com.talsalio.superior.ui.returns;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.SalesItems;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.TokenProvider;

import java.util.List;

import retrofit2.Call;

public class ReturnSearchFragment extends Fragment {


    RecyclerView recyclerView;

    SalesItemSelectListener selectionListener;
    EditText receiptNumberInput;
    /**
     * Static, so all instances share it and it keeps the last value passed to newInstance. The
     * loads in onCreateView, onResume and the retry button all read it.
     */
    static String receiptNumber;

    EditText orderNumberInput;
    RadioGroup searchTypeGroup;
    Button searchButton;

    /**
     * Activity taken in onCreateView. Toasts, dialogs and the API client use it, so they need
     * onCreateView to have run.
     */
    Context context;
    LinearLayout emptyView;
    LinearLayout errorLayout;
    TextView retryButton;
    /**
     * Links the login started on a 401 to the result check in onActivityResult; both sides must
     * use this same value.
     */
    int requestCode = 105;
    /**
     * Non-cancelable progress shown by searchOrders; SalesItemsCallback dismisses it on every
     * outcome.
     */
    ProgressDialog progressDialog;


    /**
     * Created once per view and refilled on each showSearchPopup call.
     */
    Dialog searchDialog;
    ProgressBar progressBar;

    public ReturnSearchFragment() {
        // Required empty public constructor
    }

    public static ReturnSearchFragment newInstance(String param1) {
        ReturnSearchFragment fragment = new ReturnSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        receiptNumber = param1;

        return fragment;
    }

    void showToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host listener taken in onAttach(Context).
        selectionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();


        // Reloads on every resume, so coming back to the screen refreshes the list. On first show
        // this follows the load in onCreateView, so two requests are sent.
        loadSalesItemsByReceipt(receiptNumber);

        Log.e("Resume ", "onResume: " + receiptNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_search, container, false);
        context = getActivity();
        // Created here so the dialog exists before the search icon can call showSearchPopup.
        searchDialog = new Dialog(context);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        retryButton = (TextView) view.findViewById(R.id.retry);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = (LinearLayout) view.findViewById(R.id.lytError);
        TextView receiptNumberText = (TextView) view.findViewById(R.id.name);
        receiptNumberText.setText("Receipt No " + receiptNumber + "'s Items");
        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        progressDialog.setCancelable(false);
        // Local ImageView that opens the popup; the searchButton field holds the popup's Button,
        // which showSearchPopup sets.
        ImageView searchButton = (ImageView) view.findViewById(R.id.search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        retryButton.setOnClickListener(new SearchTypeClickListener(this));
        Button retryLoadingButton = (Button) view.findViewById(R.id.btn_retry);
        // Retry reloads the same static receipt number.
        retryLoadingButton.setOnClickListener(v -> loadSalesItemsByReceipt(receiptNumber));

        loadSalesItemsByReceipt(receiptNumber);
        return view;
    }

    @Override
    public void onActivityResult(int loginRequestCode, int resultCode, Intent data) {
        // Handles only a successful result of the login started with requestCode. The returned
        // data URI is stored as the token for later calls.
        if (loginRequestCode == requestCode && resultCode == Activity.RESULT_OK) {
            String results = data.getData().toString();
            Log.e("UnitResults returned ", "onActivityResult: ");
            Prefs.setToken(context, results);
            showToast("Something went wrong.Try again");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SalesItemSelectListener; it is handed on to each
        // SalesItemsAdapter.
        if (context instanceof SalesItemSelectListener) {
            selectionListener = (SalesItemSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    public void searchOrders(String searchTerm) {
        showToast("Searching...........");
        progressDialog.setMessage("Searching Items of Order Number " + searchTerm);
        progressDialog.show();
        showToast("Searching...........");
        SuperiorApi searchService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        // The order search sends "JWT " followed by the stored Prefs token, while the receipt load
        // takes its token from TokenProvider.
        Call<List<SalesItems>> salesItemCall = searchService.searchSalesItemsByOrderNumber("JWT " + Prefs.getToken(context), searchTerm);

        salesItemCall.enqueue(new SalesItemsCallback(this));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public void loadSalesItemsByReceipt(String receiptId) {
        // Needs the views from onCreateView. It hides any earlier error and shows the spinner
        // before the request.
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        SuperiorApi searchService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        Call<List<SalesItems>> salesItemCall = searchService.
                searchSalesItemsByReceiptId(new TokenProvider().getToken(context), receiptId);

        salesItemCall.enqueue(new SearchItemsCallback(this));
    }

    public void showSearchPopup() {
        // Setting the content view again on each call rebuilds the popup, so the fields below and
        // their listeners are replaced each time.
        searchDialog.setContentView(R.layout.search_return_popup);
        searchDialog.setCancelable(false);
        searchButton = (Button) searchDialog.findViewById(R.id.search);
        orderNumberInput = (EditText) searchDialog.findViewById(R.id.order_no);
        receiptNumberInput = (EditText) searchDialog.findViewById(R.id.receipt_no);
        searchTypeGroup = (RadioGroup) searchDialog.findViewById(R.id.type);
        TextView closebtn = (TextView) searchDialog.findViewById(R.id.txtclose);
        closebtn.setOnClickListener(new ReturnsSearchClickListener(this));
        searchTypeGroup.setOnCheckedChangeListener(new SearchTypeCheckedListener(this));
        // SearchButtonClick reads the checked type and the two inputs from the fields set just
        // above.
        searchButton.setOnClickListener(new SearchButtonClick(this));
        searchDialog.show();
    }


    public interface SalesItemSelectListener {
        /**
         * Called with the item whose return button was pressed.
         */
        void onSalesItemSelected(SalesItems salesItems);
    }
}
