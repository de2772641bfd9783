/*
 * Binds customers to list rows and handles search and row taps, whose effect the mode chooses. An
 * empty mode passes the customer to the fragment listener, a mode containing "forresult" returns
 * it through the activity, and any other mode opens a summary dialog whose edit button opens an
 * edit dialog. customers holds the full list and filteredCustomers the rows shown; both start as
 * the same list, and filterByName or CustomerFilter replace filteredCustomers. The dialog and
 * input fields are shared with UpdateCustomerAction, UpdateCustomerObserver and
 * DismissClickListener, which act on whichever dialog opened last.
 */
package com.talsalio.superior.ui.customer;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Customer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter
        extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder>
        implements Filterable {

    List<Customer> customers;
    Context context;
    /**
     * ItemClickListener calls isEmpty and contains on it to choose the tap behaviour.
     */
    String mode;
    /**
     * Holds either the summary dialog or the edit dialog, whichever opened most recently.
     */
    Dialog dialog;

    CustomerFragment.OnCustomerSelectedListener listener;
    CustomerActivity activity;
    EditText nameInput;
    EditText phoneInput;
    EditText emailInput;
    /**
     * Rows are bound from this list, so row positions index it, not customers.
     */
    List<Customer> filteredCustomers;
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Activity constructor. It leaves listener null, and ItemClickListener calls the activity in
     * "forresult" mode.
     */
    public CustomerAdapter(List<Customer> customers,Context context,String mode,CustomerActivity activity) {
        this.customers = customers;
        this.filteredCustomers = customers;
        this.context = context;
        this.mode = mode;
        this.activity = activity;

    }public CustomerAdapter(List<Customer> customers, CustomerFragment.OnCustomerSelectedListener listener,Context context,String mode) {
        // Fragment constructor. activity stays null, and listener receives taps when the mode is
        // empty.
        this.customers = customers;
        this.listener = listener;
        this.filteredCustomers = customers;
        this.context = context;
        this.mode = mode;

    }

    /**
     * Prefills the shared inputs with the customer's values. On UPDATE it checks only that the
     * name and phone are present, then runs UpdateCustomerAction on an IO thread and delivers the
     * result to UpdateCustomerObserver on the main thread.
     */
    public void showEditDialog(Customer c) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.create_new_custpmer);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        ImageButton closeButton = dialog.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
        nameInput = dialog.findViewById(R.id.name);
        phoneInput = dialog.findViewById(R.id.phone);
        emailInput = dialog.findViewById(R.id.email);
        nameInput.setText(c.getName());
        phoneInput.setText(c.getPhone());
        emailInput.setText(c.getEmail());
        Button saveButton = dialog.findViewById(R.id.btn_save);
        saveButton.setText("UPDATE");
        saveButton.setOnClickListener(view -> {
            if (!nameInput.getText().toString().isEmpty()) {
                if (!phoneInput.getText().toString().isEmpty()) {
                    io.reactivex.Completable.fromAction(new UpdateCustomerAction(this, c)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UpdateCustomerObserver(this));
                } else {
                    phoneInput.setError("Provide phone number");
                }
            } else {
                nameInput.setError("Provide customer name");
            }
        });
        dialog.show();
    }

    /**
     * Opens a summary card in the row's color. The card becomes the dialog field, which is what
     * DismissClickListener closes.
     */
    void showSummaryDialog(Customer c,int color){
        com.yarolegovich.lovelydialog.LovelyCustomDialog builder = new com.yarolegovich.lovelydialog.LovelyCustomDialog(context);
        builder.setView(R.layout.customer_summary_details);
        builder.setIcon(R.drawable.ic_person);
        builder.setTopColor(color);
        builder.setCancelable(true);
        builder.setListener(R.id.edit, view -> {
            // Must run before showEditDialog, which overwrites the dialog field; after that the
            // summary card could no longer be reached to close it.
            dialog.dismiss();
            showEditDialog(c);

        });
        builder.setListener(R.id.okay, new DismissClickListener(this));
        dialog = builder.show();
        TextView name = (TextView) dialog.findViewById(R.id.name);
        TextView phone = (TextView) dialog.findViewById(R.id.phone);
        ImageView avatar = dialog.findViewById(R.id.img_customer);
        // Image tint lists exist from API 21, so older devices keep the untinted avatar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            avatar.setImageTintList(ColorStateList.valueOf(color));
        }
        name.setText(c.getName());
        phone.setText(c.getPhone());
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_item, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomerViewHolder holder, int position) {
        holder.customer = filteredCustomers.get(position);
        holder.nameText.setText(filteredCustomers.get(position).getName());
        // A new random color is drawn on every bind, so a row may change color when rebound. The
        // same value goes to the click listener, so the summary card matches the row's avatar.
        final int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.avatarImage.setImageTintList(ColorStateList.valueOf(color));
        }

        holder.phoneText.setText(filteredCustomers.get(position).getPhone());
        // The position is captured at bind time. notifyDataSetChanged after filtering rebinds the
        // rows, so the index stays aligned with the current filteredCustomers.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position,color));

    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return filteredCustomers.size();
    }

    /**
     * Matches the search text case-insensitively as a substring of each name in the full list, so
     * "ann" keeps "Joanna" and "ANNE". An empty string restores the full list object itself. A
     * centred toast appears when nothing matches, which includes an empty full list.
     */
    public void filterByName(String searchText) {
        List<Customer> filteredList = new ArrayList<>();
        ArrayList<Customer> collection = new ArrayList<>();
        collection.addAll(customers);
        if (searchText.equals("")) {
            filteredList = customers;
        } else {
            filteredList.clear();
            for (Customer item : customers) {
                if (item.getName().toLowerCase().contains(searchText.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }
        filteredCustomers = filteredList;
        notifyDataSetChanged();
        if (filteredCustomers.isEmpty()) {
            Toast t = Toast.makeText(context, "No customer Item Found", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call. It matches names the same way as filterByName but
        // shows no toast.
        return new CustomerFilter(this);
    }

    /**
     * The row views are looked up once when the holder is created; customer is set on each bind.
     */
    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView nameText;
        public final TextView phoneText;
        ImageView avatarImage;

        public Customer customer;

        public CustomerViewHolder(View view) {
            super(view);
            itemView = view;
            nameText = (TextView) view.findViewById(R.id.name);
            phoneText = (TextView) view.findViewById(R.id.phone);
            avatarImage = view.findViewById(R.id.img_customer);


        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameText.getText() + "'";
        }

    }
}
