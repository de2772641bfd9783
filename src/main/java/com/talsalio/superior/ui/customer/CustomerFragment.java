/*
 * Lists the customers from Local_Db's live customer query, lets the user add a customer through a
 * validating dialog, and starts a sync when a network is available. onAttach takes the host
 * activity as the selection listener. onCreateView reads the "source" argument, sets the title,
 * wires the search field and the sync and add buttons, then calls loadCustomers, whose
 * FragmentListObserver receives each list. Saving runs FragmentSaveAction on an io thread and
 * reports to FragmentAddObserver on the main thread. The static source field is shared by every
 * instance of the class, so the last value written applies to all of them.
 */
package com.talsalio.superior.ui.customer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class CustomerFragment extends Fragment {
    RecyclerView recyclerView;
    LinearLayout noCustomersLayout;
    Context context;
    Button syncButton;

    /**
     * Backing list for the adapter; the adapter is built with this same list reference.
     */
    private List<Customer> customers = new ArrayList<>();
    CustomerAdapter adapter;
    Dialog dialog;
    // Empty when the fragment is opened to choose a customer
    static String source;
    /**
     * Set in onAttach from the host activity and cleared in onDetach; onCreateView passes its
     * current value to the adapter.
     */
    OnCustomerSelectedListener listener;
    Button addCustomerButton;
    TextView searchField;

    public CustomerFragment(){
    }

    /**
     * Writes source to the shared static field and also to the arguments bundle, which Android
     * keeps when it recreates the fragment; onCreateView reads the value back from the arguments.
     */
    public static CustomerFragment newInstance(String source) {
        CustomerFragment fragment = new CustomerFragment();
        Bundle args = new Bundle();
        fragment.source = source;
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    EditText nameInput;
    EditText phoneInput;
    EditText emailInput;
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscriptions that were added to the composite while the view existed.
        disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

        @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);
        // Arguments take priority over the static value. Without them, source keeps the last value
        // stored, and it must be non-null because isEmpty is called on it next.
        if (getArguments() != null && getArguments().containsKey("source")) {
            source = getArguments().getString("source");
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(source.isEmpty() ? "Choose Customer": "My Customers");
        // Keeps the soft keyboard hidden when the screen opens, even though the search field takes
        // text.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        context = getActivity();
            recyclerView = view.findViewById(R.id.recyclerView);
            final LinearLayout noCustomers = view.findViewById(R.id.show_no_customer);
            noCustomersLayout = noCustomers;
            // onAttach runs before onCreateView, so the listener handed to the adapter here is
            // already the host activity.
            adapter = new CustomerAdapter(customers , listener, context, source);
            searchField = view.findViewById(R.id.search);
            syncButton = view.findViewById(R.id.btn_sync);
            addCustomerButton = view.findViewById(R.id.btn_add_customer);
            addCustomerButton.setOnClickListener(v -> showAddCustomerDialog());
            // With no network only a toast is shown. With a network, SyncManager's status stream
            // is subscribed and SyncObserver receives the updates.
            syncButton.setOnClickListener(v -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                   showMessage("Synchronizing.Kindly wait...");
                    SyncManager.getInstance(context).observeStatus().subscribe(new SyncObserver(this));
                }else Toast.makeText(context, "You have no Internet Connnection.Kindly Connect and Try Again ", Toast.LENGTH_LONG).show();
            });
            searchField.addTextChangedListener(new SearchTextWatcher(this));
            loadCustomers();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnCustomerSelectedListener; any other context throws at attach
        // time, so the fragment cannot run without it.
        if (context instanceof OnCustomerSelectedListener) {
            listener = (OnCustomerSelectedListener)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.additem, menu);
        return;
    }
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item and the add button open the same dialog.
        if (item.getItemId() == R.id.action_additem) {
            showAddCustomerDialog();
        }
        return  super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
        // Without this call onCreateOptionsMenu is not invoked and the add item never appears.
        setHasOptionsMenu(true);
    }
    /**
     * Builds a new dialog on each call and rebinds nameInput, phoneInput and emailInput to its
     * fields, so those fields always refer to the most recently shown dialog.
     */
    public void showAddCustomerDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.create_new_custpmer);
                // Back presses and outside touches do not close it; here only the close button
                // dismisses it.
                dialog.setCancelable(false);

        // The attributes are copied now but applied after show(), which makes the dialog span the
        // full width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ImageButton CloseDialog = (ImageButton) dialog.findViewById(R.id.bt_close);
        final Dialog shownDialog = dialog;
        CloseDialog.setOnClickListener(v -> shownDialog.dismiss());

        nameInput = dialog.findViewById(R.id.name);
        phoneInput = dialog.findViewById(R.id.phone);
        emailInput  = dialog.findViewById(R.id.email);

        final Button ShowCalendar = dialog.findViewById(R.id.btn_save);
        ShowCalendar.setOnClickListener(v -> {
            // Checks run in order: name present, phone present, phone exactly 10 characters,
            // email. Only the first failing field gets an error. Length counts characters, so any
            // 10 characters pass, while 07123 fails with Provide valid phone number.
            boolean a = nameInput.getText().toString().isEmpty();
            if (!a){
                a = phoneInput.getText().toString().isEmpty();
                if (!a){
                        a = phoneInput.getText().toString().length()!=10;
                        if (!a){
                            // check valid email
                            if (emailInput.getText().toString().isEmpty()||
                                    emailInput.getText().toString().matches("^[\\w-\\.]+@[\\w&&[^_]]{2,}\\.[a-z]{2,}$")){
                                saveCustomer();
                            }
                            else emailInput.setError("Invalid email");

                        }
                        else phoneInput.setError("Provide valid phone number");
                }
                else phoneInput.setError("Provide phone number");
            }
            else nameInput.setError("Provide customer name");
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
    public void loadCustomers(){
        // The observation is tied to the fragment view's lifecycle, so it ends with the view.
        Local_Db.getInstance(context).getCustomerDao().getAllLive().observe(getViewLifecycleOwner(), new FragmentListObserver(this));
    }
    /**
     * Returns at once. FragmentSaveAction runs on an io thread, and completion or error reaches
     * FragmentAddObserver on the main thread.
     */
    public void saveCustomer(){
        Completable.fromAction(new FragmentSaveAction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentAddObserver(this));
    }

    /**
     * The host activity implements this, and it is the listener handed to the adapter.
     */
    public interface OnCustomerSelectedListener {
        void onCustomerSelected(Customer item);
    }
}
