/*
 * Binds a list of OrderEntity rows to RecyclerView cards that show a letter badge, the order id,
 * the customer, the delivery date and a coloured status label. Each bind attaches handlers built
 * from the adapter and that row's position: an OrderEntityClickListener on the card and a
 * LocalOrderMenuListener on a popup menu from R.menu.menu_items_local_orders. Those handlers can
 * reach back into showDeleteDialog and openOrderItems, which use the stored Context to show an
 * AlertDialog or start OrderItemsActivity. The list is kept by reference rather than copied, so
 * whoever changes it must notify the adapter.
 */
package com.talsalio.superior.ui.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.R;
import com.talsalio.superior.models.OrderEntity;

import java.util.List;

public class LocalOrdersAdapter extends RecyclerView.Adapter<LocalOrdersAdapter.LocalOrderViewHolder> {

    /**
     * Backing data indexed by adapter position; getItemCount returns its size and every bind reads
     * from it by position.
     */
    final List<OrderEntity> orders;
    /**
     * Used to build the popup menu and the delete dialog, and to start OrderItemsActivity.
     */
    Context context;


    public LocalOrdersAdapter(List<OrderEntity> orders, Context context) {
        this.orders = orders;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(LocalOrderViewHolder holder, int position) {


        // round letter badge from the first character of the order id
        char colorChar = Character.toUpperCase(orders.get(position).getId().charAt(0));
        // A new random Material colour is drawn on every bind, so the same order can get a
        // different badge colour each time its row is rebound.
        int color2 = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder drawBuilder2 = TextDrawable.builder().beginConfig();
        drawBuilder2.withBorder(4);

        // The badge text is the upper-cased first character of the id, so id ord17 gives O; an
        // empty id makes charAt(0) throw before this point.
        TextDrawable imageDraw2 = drawBuilder2.endConfig().buildRoundRect(colorChar+"", color2, 10);

        holder.imageView.setImageDrawable(imageDraw2);

        holder.nameText.setText(orders.get(position).getId());
        holder.customerText.setText(orders.get(position).getCustomer());
        // Html.fromHtml renders the date in bold after the plain label.
        holder.dateText.setText(Html.fromHtml("Delivery Date: "+" <b>"+orders.get(position).getDateOfDelivery()+"</b>"));



        // The position is fixed when the row is bound and handed to the listener along with the
        // adapter.
        holder.view.setOnClickListener(new OrderEntityClickListener(this, position));



        // status label and colour by order state; unknown states leave the label as is
        switch (orders.get(position).getState()){
            // The empty new case falls through, so new and u both get the same unfulfilled label
            // and yellow colour; matching is exact and case-sensitive, and a null state throws
            // NullPointerException at the switch.
            case "new":

            case "u":
                holder.statusText.setText("Unfullfilled");
                holder.statusText.setBackgroundColor(Color.parseColor("#DAC977"));
                break;

            case "c":
                holder.statusText.setText("Cancled");
                holder.statusText.setBackgroundColor(Color.parseColor("#E6857E"));
                break;

            // Both fulfilled and f give the same green label.
            case "fulfilled":
                holder.statusText.setText("Fullfilled");
                holder.statusText.setBackgroundColor(Color.parseColor("#77B877"));
                break;


            case "in":
                holder.statusText.setText("InComplete");
                holder.statusText.setBackgroundColor(Color.parseColor("#FF9800"));
                break;

            case "f":
                holder.statusText.setText("Fullfilled");
                holder.statusText.setBackgroundColor(Color.parseColor("#77B877"));
                holder.statusText.setText("Fullfilled");
                holder.statusText.setBackgroundColor(Color.parseColor("#77B877"));

                break;
        }

        // A fresh PopupMenu is built on every tap, with its listener set to this bind's position
        // before the menu is inflated and shown.
        holder.moreButton.setOnClickListener(v-> {

            PopupMenu popup = new PopupMenu(context, v);

            popup.setOnMenuItemClickListener(new LocalOrderMenuListener(this,position));

            popup.inflate(R.menu.menu_items_local_orders);

            popup.show();
        });

    }

     /**
      * Only Yes acts, by handing the id, title and position to a DeleteOrderListener; No has a
      * null listener, so the dialog just closes.
      */
     public void showDeleteDialog(String orderId,String title, int position){


         new AlertDialog.Builder(context)
                 .setTitle("Delete")
                 .setIcon(R.drawable.ic_warning_black_24dp)
                 .setMessage("Are sure you want to delete this order "+title+" ?")
                 .setPositiveButton("Yes", new DeleteOrderListener(this, orderId, title, position))
                 .setNegativeButton("No",null)
                 .create()
                 .show();


    }





    /**
     * Sends the extras OrderNo, state, customer (the customer id) and customerName; an empty
     * orderNo does nothing, and a null one throws at isEmpty.
     */
    void openOrderItems(String orderNo, String status, String customerId, String customer) {

        if (!orderNo.isEmpty()){
            Intent i = new Intent(context, OrderItemsActivity.class);

            i.putExtra("OrderNo", orderNo);
            i.putExtra("state", status);
            i.putExtra("customer", customerId);
            i.putExtra("customerName", customer);

            context.startActivity(i);
        }
    }



    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public LocalOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_order_items, parent, false);
        return new LocalOrderViewHolder(view);
    }


    public class LocalOrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView customerText;
        public final TextView dateText;
        public final ImageView imageView;

        LinearLayout actionLayout;

        public final ImageView moreButton;
        public final TextView statusText;

        public final View view;
        public LocalOrderViewHolder(View view) {
            super(view);


            this.view = view;
            nameText = view.findViewById(R.id.name);
            customerText = view.findViewById(R.id.customer);
            dateText = view.findViewById(R.id.date);
            imageView= view.findViewById(R.id.image);

            actionLayout =view.findViewById(R.id.action);
            moreButton = view.findViewById(R.id.more);
            statusText = view.findViewById(R.id.status);
        }

    }
}
