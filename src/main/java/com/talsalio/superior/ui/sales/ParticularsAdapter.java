/*
 * RecyclerView adapter that lists a receipt's sold particulars, one row per list entry, showing
 * product name, units at price, and total. Each bound row's more icon gets a
 * ParticularMoreClickListener holding this adapter and the row position. That listener reads
 * particulars and details back from the adapter to open the return dialog in SaleDetails.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptSalesParticulars;

import java.util.List;

public class ParticularsAdapter extends RecyclerView.Adapter<ParticularsAdapter.ParticularViewHolder> {
    final List<ReceiptSalesParticulars> particulars;
    Context context;
    /**
     * Screen that receives return requests from row clicks through ParticularMoreClickListener.
     */
    SaleDetails details;


    public ParticularsAdapter(List<ReceiptSalesParticulars> items, Context c, SaleDetails d) {
        particulars = items;
        context = c;
        details = d;
    }

    @Override
    public void onBindViewHolder(final ParticularViewHolder holder, final int position) {
        holder.particular = particulars.get(position);
        holder.nameText.setText(particulars.get(position).getProduct().getName());
        // Units arrive as text and are parsed, then rounded to a whole number, so units "2.6" at
        // price "50" show "3 @ 50". Non-numeric units throw NumberFormatException.
        holder.detailsText.setText(Math.round(Float.parseFloat(particulars.get(position).getUnits())) + " @ " + particulars.get(position).getPrice());
        holder.totalText.setText(particulars.get(position).getTotal());
        holder.moreImage.setVisibility(View.VISIBLE);

        // A new listener is made on every bind, so the captured position matches the row currently
        // shown.
        holder.moreImage.setOnClickListener(new ParticularMoreClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return particulars.size();
    }

    @Override
    public ParticularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sale_receipt_particular_item, parent, false);
        return new ParticularViewHolder(view);
    }

    public class ParticularViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final TextView nameText;
        public final TextView detailsText;
        public final TextView totalText;
        public ImageView moreImage;

        public ReceiptSalesParticulars particular;

        public ParticularViewHolder(View view) {
            super(view);
            rowView = view;
            nameText = view.findViewById(R.id.name);
            detailsText = view.findViewById(R.id.details);
            totalText = view.findViewById(R.id.total);
            moreImage = view.findViewById(R.id.imageMore);


        }

    }
}
