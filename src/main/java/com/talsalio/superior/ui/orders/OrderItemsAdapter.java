/*
 * RecyclerView adapter for the items of one order. Each row shows the product name with its first
 * letter upper-cased and the unit count. The row's more button opens a popup menu whose listener
 * gets this adapter and the row position, and showDeleteDialog builds the confirmation that hands
 * deletion to OrderItemDeleteListener.
 */
package com.talsalio.superior.ui.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.OrderItems;

import java.util.List;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.OrderItemViewHolder> {
    /**
     * OrderItemDeleteListener removes entries from this list in place, so it must be a mutable
     * list.
     */
    final List<OrderItems> items;
    /**
     * Used for popup menus, dialogs and the delete listener's toast.
     */
    Context context;

    public OrderItemsAdapter(List<OrderItems> orderItems,Context context) {
        items = orderItems;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderItemViewHolder holder, final int position) {

        // Requires a non-empty product name, since charAt(0) is read; for example "rice" is shown
        // as "Rice".
        char firstLetter = Character.toUpperCase(items.get(position).getProductName().charAt(0));
        holder.orderItem = items.get(position);
        holder.nameText.setText(firstLetter+items.get(position).getProductName().substring(1));
        // For example, 3 units shows "3 Unit(s)".
        holder.qtyText.setText(items.get(position).getUnits()+" Unit(s)");

        holder.view.setOnClickListener(new NoOpClickListener(OrderItemsAdapter.this));

        holder.moreButton.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context, view);
            // position is captured when the row is bound, so the menu acts on the index the row
            // had then.
            popupMenu.setOnMenuItemClickListener(new ItemMenuClickListener(OrderItemsAdapter.this,position));
            popupMenu.inflate(R.menu.menu_items_more);
            popupMenu.show();
        });


    }


    public void showDeleteDialog(String orderId,String itemName,int  pos){
        DialogInterface.OnClickListener listener= new OrderItemDeleteListener(OrderItemsAdapter.this,orderId,itemName,pos);
        // Only "Yes" triggers deletion; "No" has no listener and just closes the dialog.
        new AlertDialog.Builder(context).setTitle("Delete").setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("Are sure you want to delete " + itemName + " from this order?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", null)
                .create()
                .show();
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself while still using the
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_items, parent, false);
        return new OrderItemViewHolder(view);
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView nameText;
        public final TextView qtyText;
        public final ImageView moreButton;
        LinearLayout actionLayout;
        public OrderItems orderItem;

        public OrderItemViewHolder(View view) {
            super(view);
            this.view = view;
            nameText = (TextView) view.findViewById(R.id.name);
            qtyText = (TextView) view.findViewById(R.id.qty);
            actionLayout = (LinearLayout) view.findViewById(R.id.action);
            moreButton = (ImageView) view.findViewById(R.id.more);

        }
    }
}
