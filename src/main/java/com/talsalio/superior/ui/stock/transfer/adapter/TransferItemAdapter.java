/*
 * A read-only RecyclerView adapter listing the item transfers of one transfer, each row showing
 * the transfer amount and the product name. On every bind the more icon is hidden and given the
 * shared do-nothing listener. The displayed list starts as the given list, and no code here
 * replaces it.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ItemTransfer;

import java.util.List;

public final class TransferItemAdapter extends RecyclerView.Adapter<TransferItemAdapter.TransferItemViewHolder> {
    /**
     * Rows and counts come from this reference, which is the same list object as items.
     */
    private List<ItemTransfer> displayedItems;
    private final List<ItemTransfer> items;
    private Context context;

    public final class TransferItemViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final ImageView moreIcon;
        private final TextView amountText;
        private final TextView productText;

        /**
         * Views are looked up once per holder, so each bind only sets values.
         */
        public TransferItemViewHolder(View view) {
            super(view);
            this.itemView = view;
            View amountView = this.itemView.findViewById(R.id.txtAmount);
            this.amountText = (TextView) amountView;
            View productView = this.itemView.findViewById(R.id.txtProduct);
            this.productText = (TextView) productView;
            View moreView = this.itemView.findViewById(R.id.img_more);
            this.moreIcon = (ImageView) moreView;
        }

        public final ImageView getMoreIcon() {
            return this.moreIcon;
        }

        public final TextView getAmountText() {
            return this.amountText;
        }

        public final TextView getProductText() {
            return this.productText;
        }
    }

    public TransferItemAdapter(List<ItemTransfer> list, Context context) {
        super();
        this.items = list;
        this.context = context;
        this.displayedItems = this.items;
    }

    
    @Override 
    public void onBindViewHolder(TransferItemViewHolder transferItemViewHolder, int position) {
        ItemTransfer itemTransfer = this.displayedItems.get(position);
        // String.valueOf turns the amount into text. setText given a bare int would look it up as
        // a string resource id.
        transferItemViewHolder.getAmountText().setText(String.valueOf(itemTransfer.getTransferAmount()));
        transferItemViewHolder.getProductText().setText(itemTransfer.getProductName());
        // Hiding the icon and resetting its listener on each bind clears whatever a recycled row
        // carried.
        transferItemViewHolder.getMoreIcon().setVisibility(View.GONE);
        transferItemViewHolder.getMoreIcon().setOnClickListener(NoOpClickListener.INSTANCE);
    }

    
    @Override 
    public int getItemCount() {
        return this.displayedItems.size();
    }

    
    @Override 
    public TransferItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transfer_items_layout, viewGroup, false);
        return new TransferItemViewHolder(view);
    }
}
