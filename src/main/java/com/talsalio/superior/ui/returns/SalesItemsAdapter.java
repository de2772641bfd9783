/*
 * RecyclerView adapter with one row per sold item, showing product, units, customer and price.
 * Each row has a return button that hands the row's item to the selection listener through
 * SalesItemReturnClick. The adapter keeps the list it is given and takes its row count from that
 * list's size.
 */
package com.talsalio.superior.ui.returns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.SalesItems;

import java.util.List;

public class SalesItemsAdapter extends RecyclerView.Adapter<SalesItemsAdapter.SalesItemViewHolder> {


    /**
     * The list passed in, not a copy; SalesItemReturnClick reads it by position.
     */
    final List<SalesItems> salesItems;
    ReturnSearchFragment.SalesItemSelectListener selectionListener;
    Context context;

    public SalesItemsAdapter(List<SalesItems> expenses, ReturnSearchFragment.SalesItemSelectListener selectionListener, Context context) {
        this.salesItems = expenses;
        this.selectionListener = selectionListener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SalesItemViewHolder holder, final int position) {
        holder.salesItem = salesItems.get(position);
        holder.productText.setText(salesItems.get(position).getProductName());
        // Units and price are turned into text before setText.
        holder.unitText.setText(salesItems.get(position).getUnits() + "");
        holder.customerText.setText(salesItems.get(position).getReceiptCustomerName());
        holder.costText.setText(String.valueOf(salesItems.get(position).getPrice()));

        // Each bind creates a new listener that captures this position, so a click uses the index
        // the row was last bound at.
        holder.returnButton.setOnClickListener(new SalesItemReturnClick(this, position));


    }

    @Override
    public int getItemCount() {
        return salesItems.size();
    }


    @Override
    public SalesItemViewHolder onCreateViewHolder(ViewGroup parent,
                                 int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sales_item, parent, false);
        return new SalesItemViewHolder(view);
    }


    /**
     * Holds the row's views, found once at creation so that binding does not search the layout
     * again.
     */
    public class SalesItemViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;


        public final TextView productText;

        public final TextView unitText;
        public final TextView customerText;
        public SalesItems salesItem;
        Button returnButton;
        public final TextView costText;


        public SalesItemViewHolder(View view) {
            super(view);
            itemView = view;


            productText = (TextView) view.findViewById(R.id.product);
            unitText = (TextView) view.findViewById(R.id.unit);
            customerText = (TextView) view.findViewById(R.id.customer);
            returnButton = (Button) view.findViewById(R.id.btn_return);
            costText = (TextView) view.findViewById(R.id.cost);


        }


    }
}
