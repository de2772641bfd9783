/*
 * Binds stored purchases to list rows. For each row it shows a numbered title, a date, a
 * completion status and a sync button. It also registers database LiveData observers for the row's
 * items, payments and particulars, and each observer is tied to the context cast to
 * LifecycleOwner. filterPurchases swaps the shown list while keeping the full list. savePurchases
 * posts purchases through SyncManager2 on an I/O thread and reports the result on the main thread.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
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

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Purchase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.PurchaseViewHolder> {
    /**
     * This is the list currently shown. getItemCount and binding read it, and filterPurchases
     * replaces it.
     */
    List<Purchase> purchases;
    Context context;

    /**
     * This is the unfiltered list from the constructor, and it starts as the same reference as
     * purchases. An empty filter restores it.
     */
    private List<Purchase> allPurchases;


    private boolean paymentsSettled = false;
    /**
     * A single field for the whole adapter. Every ReceiptParticularObserver emission overwrites
     * it, whichever row registered that observer.
     */
    float totalAmount = 0;


    public PurchaseListAdapter(List<Purchase> purchases, Context context) {
        this.purchases = purchases;
        this.allPurchases = purchases;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final PurchaseViewHolder holder, final int position) {

        holder.purchase = purchases.get(position);
        // Numbering is 1-based, so position 0 shows "1. Purchase No: " followed by the id.
        holder.nameText.setText((position + 1) + ". Purchase No: " + purchases.get(position).getId());

        // This pattern matches the timestamp format that NewPurchaseObserver stores.
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // The shown date and time are parsed from the getLocalDate timestamp. The "Today" check
            // compares getDate, which is in yyyy-MM-dd form.
            Date date = timestampFormat.parse(purchases.get(position).getLocalDate());
            SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm:ss a");
            SimpleDateFormat displayFormat = new SimpleDateFormat("E, dd MMM yyyy");
            // "Today" is decided by string equality of today's yyyy-MM-dd with getDate. Other days
            // show weekday, day, month name and year.
            if ((dayFormat.format(Calendar.getInstance().getTime())).equals(purchases.get(position).getDate())) {
                holder.dateText.setText("Today " + timeFormat.format(date));
            } else {
                holder.dateText.setText(displayFormat.format(date));
            }
            // An incomplete purchase shows no sync button. For complete ones it is shown while
            // unsynced and hidden once synced.
            if (purchases.get(position).getCompleteStatus() == false) {
                holder.syncButton.setVisibility(View.GONE);
                holder.statusText.setTextColor(Color.parseColor("#FF9800"));
                holder.statusText.setText(context.getString(R.string.label_incomplete));
            } else {
                holder.statusText.setTextColor(Color.parseColor("#43A047"));
                holder.statusText.setText(context.getString(R.string.label_complete_small_letters));
                if (purchases.get(position).getSyncStatus() == false) {
                    holder.syncButton.setVisibility(View.VISIBLE);
                } else {
                    holder.syncButton.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
            // A parse failure also skips the status and sync-button updates, because they sit in
            // the same try block.
            e.printStackTrace();
            Log.e("Date ", "Exception: " + e);
        }
        // The item-count observer of a previous bind is removed from the holder. The other
        // observers are tied to the activity's lifecycle and removed only when it is destroyed.
        loadTotal(purchases.get(position).getId());

        if (holder.itemsData != null) {
            holder.itemsData.removeObserver(holder.itemsObserver);
        }
        // The LiveData and its observer are kept on the holder so that the next bind of this
        // holder can detach them.
        holder.itemsData = Local_Db.getInstance(context).getPurchaseItemDao().getPurchaseItemsLiveData(purchases.get(position).getId());
        holder.itemsObserver = new ItemCountObserver(this,holder);
        // The context must be a LifecycleOwner, or this cast throws ClassCastException. The same
        // holds for each cast below.
        holder.itemsData.observe((LifecycleOwner) context, holder.itemsObserver);

        Local_Db.getInstance(context).getReceiptPaymentDao().getLiveByReceipt(purchases.get(position).getId()).observe((LifecycleOwner) context, new PaymentsObserver(this));

        observeItems(purchases.get(position).getId());
        holder.moreButton.setOnClickListener(new MoreMenuClickListener(this));
        holder.itemView.setOnLongClickListener(new  NoOpLongClickListener(this));
        holder.syncButton.setOnClickListener(new ReloadClickListener(this));
        // The detail listener captures the position at bind time.
        holder.itemView.setOnClickListener(new ItemDetailClickListener(this,position));
    }

    public void observeItems(String purchaseId) {

        // Each call registers a new ParticularsEmptyObserver for the purchase id.
        Local_Db.getInstance(context).getReceiptParticularDao().observeParticulars(purchaseId).observe((LifecycleOwner) context, new ParticularsEmptyObserver(this));

    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }


    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.purchase_item_layout, parent, false);

        return new PurchaseViewHolder(view);
    }

    /**
     * Matching is a case-insensitive substring test on the local timestamp. For example, "t09"
     * matches timestamps whose time starts at hour 09. A null filter throws at equals.
     */
    public void filterPurchases(String filterTitle) {
        List<Purchase> filteredList = new ArrayList<>();
        List<Purchase> allContacts = new ArrayList<>();
        allContacts.addAll(allPurchases);
        // An empty filter shows allPurchases itself rather than a copy.
        if (filterTitle.equals("")) {
            filteredList = allPurchases;
        } else {
            filteredList.clear();
            for (Purchase purchase : allPurchases) {
                if (purchase.getLocalDate().toLowerCase().contains(filterTitle.toLowerCase())) {
                    filteredList.add(purchase);
                }
            }
        }
        purchases = filteredList;
        notifyDataSetChanged();
        // A centered toast names the filter whenever nothing matches.
        if (purchases.isEmpty()) {
            Toast toast = Toast.makeText(context, "No Purchases Found for " + filterTitle, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    /**
     * Each call adds another ReceiptParticularObserver, and that observer writes totalAmount.
     */
    public void loadTotal(String purchaseId) {
        Local_Db.getInstance(context).getReceiptParticularDao().observeParticulars(purchaseId).observe((LifecycleOwner) context, new ReceiptParticularObserver(this));
    }


    public void savePurchases() {
        // The one-element array carries SyncManager2's result from the I/O thread to
        // SavePurchaseObserver. The observer reads it only after the action has finished.
        final boolean[] result = {false};
        io.reactivex.Completable.fromAction(new SavePurchaseAction(this,result)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SavePurchaseObserver(this,result));
    }



    /**
     * Caches a row's views. itemsData and itemsObserver hold the row's current item-count
     * subscription, which onBindViewHolder replaces.
     */
    public class PurchaseViewHolder extends RecyclerView.ViewHolder {

        public Purchase purchase;
        public final View itemView;
        public final TextView nameText;
        public final TextView amountText;
        public final TextView dateText;
        public final TextView itemsText;
        public final TextView statusText;
        public ImageView moreButton;
        public ImageButton syncButton;
        LiveData itemsData;
        Observer itemsObserver;

        public PurchaseViewHolder(View v) {
            super(v);
            itemView = v;
            nameText = (TextView) itemView.findViewById(R.id.name);
            amountText = (TextView) itemView.findViewById(R.id.amount);
            dateText = (TextView) itemView.findViewById(R.id.time);
            itemsText = (TextView) itemView.findViewById(R.id.txt_items);
            statusText = (TextView) itemView.findViewById(R.id.txt_status);
            moreButton = itemView.findViewById(R.id.more);
            syncButton = itemView.findViewById(R.id.im_sync_status);
        }

        @Override
        public String toString() {
            // Appends the row's title text to the default holder description.
            return super.toString() + " '" + nameText.getText() + "'";
        }
    }
}
