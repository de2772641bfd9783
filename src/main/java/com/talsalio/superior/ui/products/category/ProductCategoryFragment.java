/*
 * Fragment that browses product categories from the local database and adds new ones on the
 * server. onCreateView sets context to the host activity, builds the progress dialog and observes
 * the category DAO through EmptyCategoriesObserver. That observation is tied to the view
 * lifecycle. The add menu item opens a custom dialog whose save listener verifies the stored token
 * and posts the category, and AddCategoryFragmentCallback then calls syncCategories. A 400 reply
 * to verification starts LoginDialog for a result, and any returned value other than "other" is
 * stored as the token.
 */
package com.talsalio.superior.ui.products.category;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.lovelydialog.LovelyCustomDialog;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Token;
import com.talsalio.superior.models.VerifyToken;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager3;

import retrofit2.Call;

public class ProductCategoryFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach; the interface declares no
     * methods.
     */
    private ProductCategoryListener listener;
    private View rootView;
    EditText nameInput;
    /**
     * Host activity, set in onCreateView, so toasts, dialogs and DAO access fail before the view
     * exists.
     */
    Context context;
    /**
     * Set by showAddDialog; syncCategories and the save callback dismiss it.
     */
    Dialog addDialog;
   ProgressDialog progressDialog;
   /**
    * VerifyTokenCallback uses it to start the login screen, and onActivityResult matches it.
    */
   int requestCode = 105;

    public ProductCategoryFragment() {
    }

    public static ProductCategoryFragment newInstance() {
        ProductCategoryFragment fragment = new ProductCategoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showAddDialog() {
        LovelyCustomDialog dialog = new LovelyCustomDialog(context);
        dialog.setView(R.layout.add_new_product_category);
        dialog.setTopColorRes(R.color.colorPrimaryDark);
        dialog.setTitle("Add a New Product Category");
        dialog.setCancelable(true);
        dialog.setListener(R.id.add, new SaveCategoryFragmentListener(ProductCategoryFragment.this));
        addDialog = dialog.show();
        nameInput = addDialog.findViewById(R.id.name);
    }

    /**
     * Relies on context being the host activity, set in onCreateView before this call.
     * Observation follows the fragment view's lifecycle.
     */
    private void loadCategories() {
        Local_Db.getInstance(context).getCategoryDao().observeCategories()
                .observe(getViewLifecycleOwner(), new EmptyCategoriesObserver(ProductCategoryFragment.this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Products Categories");
        rootView = inflater.inflate(R.layout.fragment_products_category, container, false);
        context = getActivity();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // One progress dialog shared by token verification and saving.
        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

        // recyclerView must already be assigned, because the observer fills it.
        loadCategories();

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for this request code are handled, and only with RESULT_OK.
        if (requestCode==this.requestCode){
            if (resultCode==Activity.RESULT_OK){
                // The token arrives as the Intent's data URI, so both data and its URI must be
                // non-null.
                String result=data.getData().toString();
                // "other" is only logged, and any other value is saved as the token through Prefs.
                switch (result){
                    case "other":
                        Log.e("UnitResults returned ", "onActivityResult: "+ result);
                        break;
                    default:
                        Log.e("UnitResults returned ", "onActivityResult: "+ result);
                        Prefs.setToken(context,result);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host implements
        // ProductCategoryListener.
        if (context instanceof ProductCategoryFragment.ProductCategoryListener) {
            listener = (ProductCategoryFragment.ProductCategoryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.additem,menu);
    }

    /**
     * Shows the shared dialog and makes it non-cancelable, then sends the token asynchronously;
     * VerifyTokenCallback dismisses the dialog.
     */
    public void verifyToken(String token,Context context) {
        progressDialog.setMessage("Kindly wait verifying ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        SuperiorApi service = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        Call<Token> costsCall = service.verifyAuthToken(new VerifyToken(token));
        costsCall.enqueue(new VerifyTokenCallback(ProductCategoryFragment.this,context));

    }


    public void showSnackbar(String message) {
        // getActivity() supplies the content view, so the fragment must be attached.
        Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the add dialog, and the call still falls through to the superclass.
        if (item.getItemId()==R.id.action_additem){
            showAddDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
        getArguments();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Online, it starts a sync on a new thread; offline, it toasts. In both cases it then closes
     * the add dialog, which must have been shown.
     */
    public void syncCategories() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            SyncManager3 manager3= SyncManager3.init(RetrofitProvider.getClient(context).create(SuperiorApi.class),
                    runnable -> new Thread(runnable).start(), context);
            manager3.startSync();
            showSnackbar("Synchronizing data ...");
        } else {
            Toast.makeText(context, "No Internet Connections", Toast.LENGTH_SHORT).show();
        }
        addDialog.dismiss();

    }

    public interface ProductCategoryListener {
    }
}
