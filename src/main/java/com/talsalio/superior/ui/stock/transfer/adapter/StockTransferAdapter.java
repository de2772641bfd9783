/*
 * Shows stock transfers in a RecyclerView. Each row gets a numbered title with the transfer id, a
 * formatted date, a complete or incomplete status, a sync button for complete but unsynced
 * transfers, and a live item count. Item counts and receipt totals come from LiveData queries on
 * Local_Db, observed with the adapter's context as lifecycle owner. Row taps open the transfer
 * details, the sync button queues a background upload through WorkManager, and the more button
 * opens a popup menu.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.StockItemTransfer;
import com.talsalio.superior.utils.TransferPostWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StockTransferAdapter extends RecyclerView.Adapter<StockTransferAdapter.StockTransferViewHolder> {
    /**
     * Set to the same list as transfers; binding, counting and the click listeners all use
     * transfers.
     */
    private List<StockItemTransfer> filteredTransfers;
    List<StockItemTransfer> transfers;
    Context context;
    /**
     * Written by ReceiptParticularsObserver. Each bind starts another observation, so it holds the
     * sum for whichever transfer's particulars changed last.
     */
    float total = 0.0f;
    private boolean loading = false;

    

    public class StockTransferViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountText;
        public final View itemView;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView itemsText;
        public final TextView timeText;
        public StockItemTransfer transfer;
        public ImageView moreButton;
        public ImageButton syncButton;
        /**
         * The LiveData and observer of this holder's current bind, kept so the next bind can
         * detach the old observer before attaching a new one.
         */
        LiveData itemsData;
        Observer itemsObserver;

        public StockTransferViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.amountText = (TextView) view.findViewById(R.id.amount);
            this.timeText = (TextView) view.findViewById(R.id.time);
            this.itemsText = (TextView) view.findViewById(R.id.txt_items);
            this.statusText = (TextView) view.findViewById(R.id.txt_status);
            this.moreButton = (ImageView) view.findViewById(R.id.more);
            this.syncButton = (ImageButton) view.findViewById(R.id.im_sync_status);
        }

        @Override 
        public String toString() {
            return super.toString() + " '" + this.nameText.getText() + "'";
        }
    }

    public StockTransferAdapter(List<StockItemTransfer> list, Context context) {
        this.transfers = list;
        this.filteredTransfers = list;
        this.context = context;
    }

    
    @Override 
    public void onBindViewHolder(StockTransferViewHolder stockTransferViewHolder, int position) {
        stockTransferViewHolder.transfer = this.transfers.get(position);
        // Concatenation runs left to right, so position + 1 adds first and position 0 shows
        // "1. Transfer No: …".
        stockTransferViewHolder.nameText.setText(position + 1 + ". Transfer No: " + this.transfers.get(position).getId());
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        // Parsing reads only the leading year-month-day part and ignores any time text after it.
        // The date is shown as weekday, day, short month and year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(this.transfers.get(position).getDate());
            new SimpleDateFormat("H:mm:ss a");
            SimpleDateFormat displayFormat = new SimpleDateFormat("E, dd MMM yyyy");
            stockTransferViewHolder.timeText.setText(displayFormat.format(date));
            // An incomplete transfer shows orange text and no sync button. For complete ones the
            // sync button is visible when they are not yet synced.
            if (!this.transfers.get(position).getStatus()) {
                stockTransferViewHolder.syncButton.setVisibility(View.GONE);
                stockTransferViewHolder.statusText.setTextColor(Color.parseColor("#FF9800"));
                stockTransferViewHolder.statusText.setText(this.context.getString(R.string.label_incomplete));
            } else {
                stockTransferViewHolder.statusText.setTextColor(Color.parseColor("#43A047"));
                stockTransferViewHolder.statusText.setText(this.context.getString(R.string.label_complete_small_letters));
                if (!this.transfers.get(position).getSync()) {
                    stockTransferViewHolder.syncButton.setVisibility(View.VISIBLE);
                } else {
                    stockTransferViewHolder.syncButton.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Date ", "Exception: " + e);
        }
        // Feeds the adapter-wide total and does not touch this row's views.
        loadTotal(this.transfers.get(position).getId());
        // The context must be a LifecycleOwner. The observer of the holder's previous bind is
        // removed first.
        if (stockTransferViewHolder.itemsData != null) {
            stockTransferViewHolder.itemsData.removeObserver(stockTransferViewHolder.itemsObserver);
        }
        // The fresh observer writes this transfer's item count into the holder's items label
        // whenever the query result changes.
        stockTransferViewHolder.itemsData = Local_Db.getInstance(this.context).getItemTransferDao().observeItemTransfers(this.transfers.get(position).getId());
        stockTransferViewHolder.itemsObserver = new TransferListObserver(this, stockTransferViewHolder);
        stockTransferViewHolder.itemsData.observe((LifecycleOwner) this.context, stockTransferViewHolder.itemsObserver);
        // New listeners are attached on every bind, and the row click listener captures this
        // bind's position.
        stockTransferViewHolder.moreButton.setOnClickListener(new MoreClickListener(this));
        stockTransferViewHolder.itemView.setOnLongClickListener(new TransferLongClickListener(this));
        stockTransferViewHolder.syncButton.setOnClickListener(new UploadClickListener(this));
        stockTransferViewHolder.itemView.setOnClickListener(new TransferItemClickListener(this, position));
    }

    /**
     * Observes the receipt particulars of one transfer and writes their summed value to total
     * through ReceiptParticularsObserver. The context must be a LifecycleOwner.
     */
    public void loadTotal(String transferId) {
        Local_Db.getInstance(this.context).getReceiptParticularDao().observeParticulars(transferId).observe((LifecycleOwner) this.context, new ReceiptParticularsObserver(this));
    }


    
    @Override 
    public int getItemCount() {
        return this.transfers.size();
    }

    
    @Override 
    public StockTransferViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StockTransferViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_transfer_item_layout, viewGroup, false));
    }

    /**
     * Enqueues a one-time TransferPostWorker that WorkManager starts only once a network
     * connection is available, tagged transfer_post so other code can look it up. Each call queues
     * another request, and the toast appears at enqueue time, not when the upload finishes.
     */
    public void uploadTransfers() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TransferPostWorker.class).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("transfer_post").build();
        WorkManager.getInstance(this.context).enqueue(request);
        Toast.makeText(this.context, "Uploading transfers ...", Toast.LENGTH_SHORT).show();
    }
}
