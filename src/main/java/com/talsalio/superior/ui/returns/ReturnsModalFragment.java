/*
 * A dialog for recording how many units of one sold product come back, of which type, and to which
 * location. newInstance or onCreate fill the static particulars, receiptNo and context.
 * onCreateView builds the form, fills the location spinner from the local database through
 * LocationsObserver2, and connects the save button to ReturnSaveClickListener. That listener
 * validates the form and calls submitReturn, which posts the return, records it locally on success
 * and dismisses the dialog.
 */
package com.talsalio.superior.ui.returns;

import android.content.Context;
import android.os.Bundle;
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
import com.talsalio.superior.models.ReceiptSalesParticulars;
import com.talsalio.superior.models.Returns;
import com.talsalio.superior.models.ReturnsItems;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.TokenProvider;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnsModalFragment extends DialogFragment {

    /**
     * context and particulars are static: newInstance sets them, onCreate sets them again from the
     * arguments, and every instance shares them. They must be set before onCreateView.
     */
    static Context context;
    /**
     * Either "G" or "B". It is reset to "G" each time the view is built, and ReturnTypeListener
     * updates it before saving.
     */
    String returnType;
    /**
     * Replaced by LocationsObserver2 on each database change; ReturnSaveClickListener maps the
     * chosen name back to an id here.
     */
    List<Locations> locations = new ArrayList<>();
    /**
     * These three fields are package-private because ReturnSaveClickListener reads them.
     */
    Spinner locationSpinner;
    EditText unitsInput;
    RadioGroup typeGroup;
    private Button saveButton;

    private static ReceiptSalesParticulars particulars;
    /** The receipt the particulars were sold on; the return is recorded against it. */
    static String receiptNo;
    private ReturnsListener listener;
    private ProgressBar progressBar;
    private ImageButton addButton,removeButton;
    /**
     * Disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ReturnsModalFragment() {
    }

    /**
     * The values go into static fields and into args, from which onCreate restores them when the
     * system recreates the dialog.
     */
    public static ReturnsModalFragment newInstance(ReceiptSalesParticulars mParticulars, Context con, String receipt) {
        ReturnsModalFragment fragment = new ReturnsModalFragment();
        Bundle args = new Bundle();
        args.putSerializable("particulars", mParticulars);
        args.putString("receiptNo", receipt);
        // Setting the static fields here lets onCreateView work even before onCreate reads the
        // arguments again.
        receiptNo = receipt;
        particulars = mParticulars;
        // The application context outlives the activity, so showToast still has a valid context
        // inside the network callback.
        context = con.getApplicationContext();
        fragment.setArguments(args);
        return fragment;
    }

    void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_returns_modal, container, false);

        TextView productName = view.findViewById(R.id.product_name);
        locationSpinner = view.findViewById(R.id.sp_location);
        addButton = view.findViewById(R.id.add);
        removeButton = view.findViewById(R.id.remove);
        progressBar = view.findViewById(R.id.progressBar);

        // particulars must already be set by newInstance or onCreate, or this line fails.
        productName.setText("" + particulars.getProduct().getName());

        typeGroup = view.findViewById(R.id.type);

        returnType = "G";

        addButton.setOnClickListener(v ->{
            // An empty field counts as 0, so the first tap shows "1". Text that is not a whole
            // number makes parseInt throw.
            int num = unitsInput.getText().toString().isEmpty() ? 0 : Integer.parseInt(unitsInput.getText().toString());
            num++;
            unitsInput.setText(String.valueOf(num));
        });

        removeButton.setOnClickListener(v -> {
            int num = unitsInput.getText().toString().isEmpty() ? 0 : Integer.parseInt(unitsInput.getText().toString());
            // A higher value drops by one but never below 1: "3" becomes "2", "1" stays "1", and
            // an empty field becomes "0".
            if (num > 1)
                num--;
            unitsInput.setText(String.valueOf(num));
        });

        List<String> spinnerArray = new ArrayList<>();
        // LocationsObserver2 keeps this prompt as the first entry, and ReturnSaveClickListener
        // uses its "Select" text to detect that no location was picked.
        spinnerArray.add("Select Location ");

        // The fragment is the lifecycle owner, so updates stop once the dialog is destroyed.
        Local_Db.getInstance(getActivity()).getLocationDao().getAll().observe(this,new LocationsObserver2(this, spinnerArray));

        // The adapter wraps spinnerArray itself, which is the same list the observer rewrites.
        ArrayAdapter<String> adapter  = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        locationSpinner.setAdapter(adapter);


        saveButton = view.findViewById(R.id.btn_save);
        // Assigned after the plus and minus listeners are set; they read this field only when
        // tapped, by which time it is set.
        unitsInput = view.findViewById(R.id.edt_amount);

        saveButton.setOnClickListener(new ReturnSaveClickListener(this));

        return view;
    }

    /**
     * Posts the return as ReturnModalFragment does; the local Returns row is written once the
     * server has taken it, and the dialog closes.
     */
    void submitReturn(String location, DateFormat dateFormat) {
        // Never empty here, because ReturnSaveClickListener checks it before calling.
        String units = unitsInput.getText().toString();
        String date = dateFormat.format(Calendar.getInstance().getTime());
        // The save button is hidden while the request is pending, so the return cannot be sent
        // twice; it is shown again on failure.
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
        // Float.valueOf turns "3" into 3.0. The product id comes from particulars and the receipt
        // number from receiptNo.
        RetrofitProvider.getClient(context).create(SuperiorApi.class).submitSalesReturn(new TokenProvider().getToken(context),
                new ReturnsItems(Float.valueOf(units), returnType, date, particulars.getProduct().getId(), receiptNo, location), "v1")
                .enqueue(new Callback<ReturnsItems>() {
                    @Override
                    public void onResponse(Call<ReturnsItems> call, Response<ReturnsItems> response) {
                        if (!response.isSuccessful()) {
                            // A non-2xx reply goes through the same failure handling; the null
                            // throwable is never read.
                            onFailure(call, null);
                            return;
                        }
                        // The local insert runs on its own thread and is not waited for, so the
                        // toast and dismiss follow at once; the units are stored as the original
                        // text.
                        new Thread(() -> Local_Db.getInstance(context).getReturnDao().insertReturn(new Returns(
                                IdGenerator.getInstance().generateUniqueId(1), particulars.getProduct().getId(), units, date))).start();
                        showToast("Returns Saved Successfully");
                        dismiss();
                    }

                    @Override
                    public void onFailure(Call<ReturnsItems> call, Throwable t) {
                        showToast("Error occured while recording Returns.Kindly try again");
                        progressBar.setVisibility(View.GONE);
                        saveButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReturnsListener, otherwise attaching throws.
        if (context instanceof ReturnsListener) {
            listener = (ReturnsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance, so this line depends
        // on that.
        particulars = (ReceiptSalesParticulars) getArguments().getSerializable("particulars");
        receiptNo = getArguments().getString("receiptNo");
        // onCreate runs after onAttach, so requireContext does not throw here.
        context = requireContext().getApplicationContext();
    }

    /**
     * Has no methods; the host only needs to declare that it implements it.
     */
    public interface ReturnsListener {
    }
}
