/*
 * Holds purchase items in memory and binds each one to a purchase_item row in a RecyclerView,
 * showing a letter avatar, product name, quantity, receive location and received date. Items enter
 * only through addItem, which appends and reports one insertion, so addItems sends one insertion
 * notice per element. clear removes from the front one item at a time, so each removal is
 * reported. A row's date header is shown for the first row and wherever the received date string
 * differs from the previous row's, so rows read as grouped by day only when callers add items
 * already ordered by date.
 */
package com.talsalio.superior.ui.purchases;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchaseItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list in display order; a RecyclerView position is an index into it. It is created in
     * the constructor and never replaced, so it is never null.
     */
    private List<PurchaseItem> items;
    private Context context;
    private boolean loading = false;

    /**
     * Caches a row's child views once per inflated row, so binding does not search the view tree
     * again on every scroll.
     */
    protected class ReceiptViewHolder extends RecyclerView.ViewHolder {
        private TextView receiptDate;
        private TextView receiptNo;
        private TextView total;
        private TextView servedBy;
        private TextView number;
        private TextView details;
        private ImageView image;
        private TextView dateHeader;

        public ReceiptViewHolder(View v) {
            super(v);
            receiptDate = v.findViewById(R.id.receipt_date);
            receiptNo = v.findViewById(R.id.receipt_no);
            total = v.findViewById(R.id.total);
            servedBy = v.findViewById(R.id.served_by);
            number = v.findViewById(R.id.number);
            details = v.findViewById(R.id.details);
            image = v.findViewById(R.id.imageView);
            dateHeader = v.findViewById(R.id.date_header);
        }
    }

    public PurchaseAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    // Add a list of items
    public void addItems(List<PurchaseItem> purchaseItems) {
        for (PurchaseItem purchaseItem : purchaseItems) {
            addItem(purchaseItem);
        }
    }

    public void addItem(PurchaseItem item) {
        items.add(item);
        // Reports the index just appended, which is size minus one. For example, adding to a
        // 3-item list reports position 3, so only the new row is bound.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(PurchaseItem item) {
        // indexOf compares with PurchaseItem.equals. With duplicates, only the first equal entry
        // is removed, and -1 means the item is absent, so nothing changes.
        int position = items.indexOf(item);

        // only remove it if its in the list
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public PurchaseItem getItem(int pos) {
        return items.get(pos);
    }

    public void clear() {
        loading = false;
        // The count is re-read on every pass and index 0 is always removed, so the loop ends
        // exactly when the list is empty and each removal is reported on its own. An empty list
        // does nothing.
        while (getItemCount() > 0) {
            removeItem(getItem(0));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_item, parent, false);
        return new ReceiptViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseItem receipt = items.get(position);
        Log.e("Purchase Items ", " " + items);

        // The received date must be in yyyy-MM-dd form. displayFormat renders it as day name, day, short month and year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss a");
        SimpleDateFormat displayFormat = new SimpleDateFormat("E, dd MMM yyyy");
        char myLetter;
        // The avatar letter is the upper-cased first character of the product id. An empty or null value
        // falls back to 'S'.
        try {
            myLetter = Character.toUpperCase(receipt.getProductId().charAt(0));
        } catch (Exception e) {
            myLetter = 'S';
        }
        // A random colour is picked on every bind, so a row's avatar colour can change when the
        // row is rebound after scrolling.
        int color = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        TextDrawable drawable = builder.endConfig().buildRoundRect("" + myLetter, color, 10);
        ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) holder;
        // Numbers are one-based. position + 1 is added as ints before the string is joined, so
        // position 0 shows "1." and not "01.".
        receiptViewHolder.number.setText(position + 1 + ".");
        receiptViewHolder.receiptNo.setText("" + receipt.getProductName());
        receiptViewHolder.total.setText(Html.fromHtml("Total Units: <b>" + receipt.getQuantity() + "</b>"));
        receiptViewHolder.servedBy.setText(Html.fromHtml("Receive at: <b>" + receipt.getLocationId() + "</b>"));
        receiptViewHolder.image.setImageDrawable(drawable);
        // Details text is hidden on every bind, so a recycled row never shows it.
        receiptViewHolder.details.setVisibility(View.GONE);
        try {
            // If the received date does not parse, the catch block shows the unformatted date and
            // no date header.
            Date receivedDate = dateFormat.parse(receipt.getDateReceived());
            receiptViewHolder.receiptDate.setText(Html.fromHtml("Received on: <b>" + displayFormat.format(receivedDate) + "</b>"));
            receiptViewHolder.dateHeader.setText(displayFormat.format(receivedDate));

            // Change the visibility of the date header
            if (position == 0) {
                receiptViewHolder.dateHeader.setVisibility(View.VISIBLE);
                Date cur_date = Calendar.getInstance().getTime();

                if (displayFormat.format(receivedDate).equals(displayFormat.format(cur_date))) {
                    receiptViewHolder.dateHeader.setText("Today");
                }

            } else {
                PurchaseItem purchaseItem = items.get(position - 1);
                // Later rows compare raw received-date strings with the previous item and never
                // show Today. Visibility is set in both branches because holders are recycled and
                // would otherwise keep the last row's state.
                if (!receipt.getDateReceived().equals(purchaseItem.getDateReceived())) {
                    receiptViewHolder.dateHeader.setVisibility(View.VISIBLE);
                } else {

                    receiptViewHolder.dateHeader.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            receiptViewHolder.receiptDate.setText(Html.fromHtml("Received on: <b>" + receipt.getDateReceived() + "</b>"));
            receiptViewHolder.dateHeader.setVisibility(View.GONE);
        }

        getItemViewType(position);
    }
}
