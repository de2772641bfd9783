/*
 * Shows suppliers as rows in a RecyclerView and lets them be filtered by name. The full list is
 * kept in suppliers and the shown list in filteredSuppliers. Both start as the same list, and
 * SupplierFilter replaces filteredSuppliers, so the item count, binding and clicks all index into
 * what is shown. Each row shows a name and a tinted icon and forwards its clicks to
 * SupplierItemClickListener.
 */
package com.talsalio.superior.ui.supplier;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Supplier;

import java.util.ArrayList;
import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.SupplierViewHolder> implements Filterable {
    List<Supplier> suppliers;
    List<Supplier> filteredSuppliers;
    Context context;
    private List<Supplier> items = new ArrayList<>();
    SupplierActivity activity;
    String source;

    public SupplierAdapter(List<Supplier> suppliers, Context context, SupplierActivity activity, String source) {
        this.suppliers = suppliers;
        this.filteredSuppliers = suppliers;
        this.context = context;
        this.items = suppliers;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onBindViewHolder(SupplierViewHolder holder, int position) {
        holder.supplier = filteredSuppliers.get(position);
        holder.nameView.setText(filteredSuppliers.get(position).getName());
        // Names must be non-empty, because charAt(0) throws on an empty string.
        final Character charAt = Character.toUpperCase(filteredSuppliers.get(position).getName().charAt(0));
        List<Character> arrayList = new ArrayList<Character>();
        // A new random color is picked at every bind, so a row's tint can change when it scrolls
        // back into view.
        int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
        // setImageTintList exists only from API 21, so older devices keep the icon's own colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            holder.imageView.setImageTintList(ColorStateList.valueOf(color));
        }
        // The position is fixed at bind time; the listener looks it up in filteredSuppliers when
        // the row is clicked.
        holder.itemView.setOnClickListener(new SupplierItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return filteredSuppliers.size();
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supplier_item_layout, parent, false);
        return new SupplierViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter, which writes its results back into this adapter's fields.
        return new SupplierFilter(this);
    }

    public class SupplierViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final TextView nameView;
        ImageView imageView;
        public Supplier supplier;

        public SupplierViewHolder(View view) {
            super(view);
            this.itemView = view;
            nameView = view.findViewById(R.id.name);
            imageView = view.findViewById(R.id.image);
        }
    }
}
