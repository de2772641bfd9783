/*
 * Dialog for recording the return of one sold item. It shows the product, lets the user set units
 * with plus and minus buttons, pick a stock location from the local database and choose a good or
 * bad type; SaveReturnClick then builds a ReturnsItems and calls submitReturn. submitReturn writes
 * a local record on a background thread and posts the return to the API, and ReturnPostCallback
 * turns the reply into toasts, a sync run and an info dialog. The selected item and the
 * application context are static, so newInstance or onCreate must run before the view is built.
 */
package com.talsalio.superior.ui.returns;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.ReturnsItems;
import com.talsalio.superior.models.SalesItems;
import com.talsalio.superior.utils.SyncManager;
import com.talsalio.superior.utils.TokenProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ReturnModalFragment extends DialogFragment {

    /**
     * Read by the plus, minus and save handlers at click time. It is assigned near the end of
     * onCreateView, after the button listeners are set.
     */
    EditText amountInput;

    /**
     * Host activity, cast in onAttach and cleared in onDetach.
     */
    private ReturnModalListener listener;

    /**
     * Mirror of the location rows, filled by LocationsObserver; SaveReturnClick searches it by
     * spinner text to find a location id.
     */
    List<Locations> locations = new ArrayList<>();
    private ImageButton removeButton;
    private ImageButton addButton;

    Spinner locationSpinner;
    RadioGroup typeGroup;
    /**
     * Static and set by newInstance, and again by onCreate from the arguments, so all instances
     * share the last item and context. View creation reads it.
     */
    static SalesItems selectedItem;
    /**
     * Type code sent with the return: "G" by default from onCreateView, or "B" when the bad radio
     * is checked. SaveReturnClick updates it just before saving.
     */
    String returnType;
    /**
     * Static application context, so the callbacks and the save thread can reach toasts, the
     * database and the API client.
     */
    static Context appContext;
    Button saveButton;
    ProgressBar progressBar;
    /**
     * Holds the subscriptions that SyncObserver adds; onDestroy disposes them.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    public ReturnModalFragment() {
        // Required empty public constructor
    }


    /**
     * Only the application context of the given context is kept. The item also goes into the
     * arguments, from which onCreate restores it when the system recreates the dialog.
     */
    public static ReturnModalFragment newInstance(SalesItems salesItems, Context context) {
        ReturnModalFragment fragment = new ReturnModalFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", salesItems);
        selectedItem = salesItems;
        appContext = context.getApplicationContext();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built on the activity and not cancelable, so only OK closes it, and OK also dismisses this
     * fragment.
     */
    void showInfoDialog(String title, String message) {
        new AlertDialog.Builder(getActivity())
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setTitle(title)
                .setIcon(R.drawable.ic_infoabout_24dp)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new ErrorDialogOkListener(this))
                .show();
    }

    /**
     * Uses the static application context instead of getActivity().
     */
    void showToast(String s) {
        Toast.makeText(appContext, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * The sync outcome is reported through SyncObserver, whose subscription ends with this
     * fragment's disposables.
     */
    final void syncData() {
        SyncManager.getInstance(getActivity()).observeStatus().
                subscribe(new SyncObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_returns_modal, container, false);
        TextView productName = (TextView) view.findViewById(R.id.product_name);
        locationSpinner = (Spinner) view.findViewById(R.id.sp_location);
        addButton = (ImageButton) view.findViewById(R.id.add);
        removeButton = (ImageButton) view.findViewById(R.id.remove);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        productName.setText("Returning " + selectedItem.getProductName());
        typeGroup = (RadioGroup) view.findViewById(R.id.type);

        // Default, so a save with neither radio checked still sends "G" unless SaveReturnClick
        // finds a checked radio.
        returnType = "G";
        Log.e("Product ", "onCreateView: id " + selectedItem.getProductId() + " Name " + selectedItem.getProductName() + "Customer Id " + selectedItem.getReceiptCustomerId());
        // Plus: empty input counts as 0, so the first click shows 1; "4" becomes 5.
        addButton.setOnClickListener(v -> {
            int current;
            if (amountInput.getText().toString().isEmpty()) {
                current = 0;
            } else {
                current = Integer.parseInt(amountInput.getText().toString());
            }
            current += 1;

            amountInput.setText(String.valueOf(current));
        });
        // Minus never lowers a number below 1: "3" becomes 2, "1" stays 1, and empty input becomes
        // "0".
        removeButton.setOnClickListener(v -> {

            int current;
            if (amountInput.getText().toString().isEmpty()) {
                current = 0;
            } else {
                current = Integer.parseInt(amountInput.getText().toString());

                if (current > 1) {
                    current -= 1;
                }
            }
            amountInput.setText(String.valueOf(current));
        });

        // Index 0 is a placeholder that LocationsObserver keeps and SaveReturnClick rejects by its
        // "Select" text. Location names follow it.
        List<String> locationsList = new ArrayList<>();
        locationsList.add("Select Location ");
        // Observed with this fragment as the lifecycle owner, so updates stop once the fragment is
        // destroyed.
        Local_Db.getInstance(appContext).getLocationDao().getAll().
                observe(this, new LocationsObserver(this, locationsList));

        // The adapter wraps the same list that LocationsObserver edits in place.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(appContext,
                android.R.layout.simple_spinner_item, locationsList);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(adapter);
        saveButton = (Button) view.findViewById(R.id.btn_save);
        amountInput = (EditText) view.findViewById(R.id.edt_amount);


        saveButton.setOnClickListener(new SaveReturnClick(this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReturnModalListener; any other host fails at once with a
        // RuntimeException.
        if (context instanceof ReturnModalListener) {
            listener = (ReturnModalListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Steps run in order: show the progress bar and hide save, start the local insert, then
     * enqueue the API post. The callback shows save again after an error. fetchedBackUnits is the
     * units text, used in both the local record and the success message.
     */
    public void submitReturn(String fetchedBackUnits, String returnedToLocationString, ReturnsItems returnsItems) {
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
        // Date-only pattern used for the local record's date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        new SaveReturnLocalThread(this, fetchedBackUnits, formatter).start();

        SuperiorApi returnsService = RetrofitProvider.getClient(appContext).create(SuperiorApi.class);
        // The token comes from TokenProvider, and "v1" is passed as the last argument of
        // submitSalesReturn.
        Call<ReturnsItems> expenseTypesCall = returnsService.submitSalesReturn(new TokenProvider().
                getToken(appContext), returnsItems, "v1");


        expenseTypesCall.enqueue(new ReturnPostCallback(this, fetchedBackUnits));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the item from the arguments set by newInstance, which survive recreation, and
        // overwrites the static value.
        selectedItem = (SalesItems) getArguments().getSerializable("item");
        // requireContext() throws if the fragment is not attached; onCreate runs after onAttach.
        appContext = requireContext().getApplicationContext();
    }

    /**
     * Has no methods; onAttach checks only that the host implements it.
     */
    public interface ReturnModalListener {

    }
}
