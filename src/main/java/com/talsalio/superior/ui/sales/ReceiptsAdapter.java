/*
 * RecyclerView adapter that lists receipts with their number, time, live totals and payment status
 * read from the local database. Binding a row starts LiveData observations of the receipt's
 * particulars and payments, scoped to the context cast to a LifecycleOwner, so the context must be
 * a lifecycle-aware screen such as an activity. The row's own particulars and payment observers
 * are kept in the view holder and removed before rebinding, so a recycled row stops following its
 * previous receipt. Row taps, the more button and long presses hand off to separate listener
 * classes that call back into this adapter.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Receipts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder> {
    final List<Receipts> receipts;
    Context context;
    SimpleDateFormat dateFormat;
    boolean loaded = false;
    float totalCost = 0;

    public ReceiptsAdapter(List<Receipts> items, Context c) {
        receipts = items;
        context = c;
    }

    /**
     * Opens ReceiptDetailsActivity for one receipt, with the total passed as a string extra under
     * total_item_cost.
     */
    void startDetailsActivity(final String receiptNo, final String totalItemCost) {
        Intent intent = new Intent(context, ReceiptDetailsActivity.class);
        intent.putExtra("total_item_cost", "" + totalItemCost);
        intent.putExtra("receipt_no", receiptNo);
        context.startActivity(intent);
    }

    public void loadReceiptTotal(final Receipts receipt) {
        Local_Db.getInstance(context).getReceiptParticularDao().observeParticulars(receipt.getId()).observe((LifecycleOwner) context, new EmptyReceiptObserver(this, receipt));
    }

    @Override
    public void onBindViewHolder(final ReceiptViewHolder holder, final int position) {
        holder.receipt = receipts.get(position);
        holder.nameText.setText((position + 1) + ". Receipt No: " + receipts.get(position).getId());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        try {
            Date date = dateFormat.parse(receipts.get(position).getDate());
            SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss a");
            SimpleDateFormat formatDate = new SimpleDateFormat("dd-MM-yyyy");
            // HH is the 24-hour field, so only a time of exactly midnight formats as "00:00:00
            // AM". Such rows show the date as dd-MM-yyyy instead of a time, and all other rows
            // show a time such as "14:05:00 PM".
            if (time.format(date).contains("00:00:00 AM")) {
                holder.timeText.setText("Back Entry\n Receipt");
                holder.timeText.setText(formatDate.format(date));
            } else {
                holder.timeText.setText(time.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Date ", "Exception: " + e);
        }
        loadTotalCost(receipts.get(position).getId());
        // A one-element array gives the total observer and both click listeners one shared mutable
        // slot, which a plain captured local could not be.
        final float[] total = {0};
        // Detach the observers from this holder's previous receipt before observing the new one;
        // otherwise a recycled row would receive updates for two receipts.
        if (holder.totalData != null) {
            holder.totalData.removeObserver(holder.totalObserver);
        }
        if (holder.statusData != null) {
            holder.statusData.removeObserver(holder.statusObserver);
        }
        holder.totalData = Local_Db.getInstance(context).getReceiptParticularDao().observeParticulars(receipts.get(position).getId());
        holder.totalObserver = new ReceiptRowTotalObserver(this, total, holder);
        // Observation is tied to the screen's lifecycle, so updates stop when the screen is
        // destroyed.
        holder.totalData.observe((LifecycleOwner) context, holder.totalObserver);
        holder.statusData = Local_Db.getInstance(context).getReceiptPaymentDao().getLiveByReceipt(receipts.get(position).getId());
        holder.statusObserver = new ReceiptStatusObserver(this, holder);
        holder.statusData.observe((LifecycleOwner) context, holder.statusObserver);
        loadReceiptTotal(receipts.get(position));
        holder.rowView.setOnClickListener(new ReceiptDetailsClickListener2(this, position, total));
        holder.moreButton.setOnClickListener(new ReceiptMoreClickListener(this, position, total));
        holder.rowView.setOnLongClickListener(new ReceiptLongClickListener(this));
    }

    public void loadTotalCost(String saleID) {
        Local_Db.getInstance(context).getReceiptParticularDao().observeParticulars(saleID).observe((LifecycleOwner) context, new ReceiptSumObserver(this));
        Log.e("total", "getReceiptTotalCost: " + totalCost);
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.receipt_items, parent, false);
        return new ReceiptViewHolder(view);
    }

    public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final TextView nameText;
        public final TextView amountText;
        public final TextView timeText;
        public final TextView itemsText;
        public final View divider;
        public ImageView moreButton;
        public ImageView statusImage;

        public Receipts receipt;
        /**
         * The current LiveData and observer pairs are kept here so the next bind can remove them.
         */
        LiveData totalData;
        Observer totalObserver;
        LiveData statusData;
        Observer statusObserver;

        public ReceiptViewHolder(View view) {
            super(view);
            rowView = view;
            nameText = view.findViewById(R.id.name);
            amountText = view.findViewById(R.id.amount);
            timeText = view.findViewById(R.id.time);
            itemsText = view.findViewById(R.id.items);
            moreButton = view.findViewById(R.id.more);
            statusImage = view.findViewById(R.id.imageStatus);
            divider = view.findViewById(R.id.viewLine);


        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameText.getText() + "'";
        }

    }


}
