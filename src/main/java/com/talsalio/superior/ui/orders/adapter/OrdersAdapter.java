/*
 * Shows server orders as RecyclerView cards with a letter badge, id, customer, delivery date and
 * coloured status, and offers per-row actions. Card and menu clicks go through
 * OrderItemClickListener and OrderMenuItemListener, which read this adapter's orders,
 * customerOrders and context and call back into openOrderItems, showDeleteDialog or cancelOrder.
 * Deleting goes through DeleteConfirmListener, which removes the row from orders. Cancelling calls
 * the server through Retrofit and, on success, swaps the row's entity for a copy whose state is c.
 * The list is held by reference rather than copied, so outside changes need a notify call.
 */
package com.talsalio.superior.ui.orders.adapter;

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
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.CancleOrder;
import com.talsalio.superior.models.CustomerOrderReturned;
import com.talsalio.superior.models.CustomerOrdersList;
import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.ui.orders.OrderItemsActivity;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    /**
     * Rows indexed by adapter position; listeners read it at click time, and DeleteConfirmListener
     * removes entries from it.
     */
    final List<OrderEntity> orders;
    /**
     * Returned items for every order; openOrderItems filters them down to the opened order before
     * passing them on.
     */
    final CustomerOrdersList customerOrders;
    Context context;


    public OrdersAdapter(List<OrderEntity> orders, Context context, CustomerOrdersList customerOrders) {
        this.orders = orders;
        this.customerOrders = customerOrders;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {


        // round letter badge from the first character of the order id
        char colorChar = Character.toUpperCase(orders.get(position).getId().charAt(0));
        // A new random Material colour is drawn on every bind, so a rebound row can change badge
        // colour.
        int color2 = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder drawBuilder2 = TextDrawable.builder().beginConfig();
        drawBuilder2.withBorder(4);

        // The badge shows the upper-cased first character of the id, so id ab12 gives A; an empty
        // id makes charAt(0) throw.
        TextDrawable imageDraw2 = drawBuilder2.endConfig().buildRoundRect(colorChar + "", color2, 10);

        holder.imageView.setImageDrawable(imageDraw2);

        holder.nameText.setText(orders.get(position).getId());
        holder.customerText.setText(orders.get(position).getCustomer());
        holder.dateText.setText(Html.fromHtml("Delivery Date: " + " <b>" + orders.get(position).getDateOfDelivery() + "</b>"));


        // The listener keeps this bind's position and looks up the order only when clicked.
        holder.view.setOnClickListener(new OrderItemClickListener(this, position));


        // status label and colour by order state; unknown states leave the label as is
        switch (orders.get(position).getState()) {
            // The empty new case falls through to u, so both show the same yellow label; a null
            // state throws NullPointerException at the switch.
            case "new":

            case "u":
                holder.statusText.setText("Unfullfilled");
                holder.statusText.setBackgroundColor(Color.parseColor("#DAC977"));
                break;

            case "c":
                holder.statusText.setText("Cancled");
                holder.statusText.setBackgroundColor(Color.parseColor("#E6857E"));
                break;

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

        holder.moreButton.setOnClickListener(v -> {

            // The menu is rebuilt on each tap, so the Cancle item added below appears once per
            // menu and never piles up.
            PopupMenu popup = new PopupMenu(context, v);

            popup.setOnMenuItemClickListener(new OrderMenuItemListener(OrdersAdapter.this, position));

            popup.inflate(R.menu.menu_items_local_orders);
            // A server order can also be cancelled (as OrderListAdapter's menu offers).
            popup.getMenu().add("Cancle");

            popup.show();
        });

    }

    /**
     * Yes passes the id, title and position to DeleteConfirmListener, and No only closes the
     * dialog; OrderMenuItemListener passes the order id as both id and title.
     */
    public void showDeleteDialog(String orderId, String title, int position) {


        new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("Are sure you want to delete this order " + title + " ?")
                .setPositiveButton("Yes", new DeleteConfirmListener(this, orderId, title, position))
                .setNegativeButton("No", null)
                .create()
                .show();


    }

    /** Asks the server to cancel the order; on success the row shows it cancelled ("c"), as CancelOrderCallback does. */
    void cancelOrder(int position) {
        // The entity is read now and captured by the callback, so the replacement below copies
        // this order's fields even though the response arrives later.
        OrderEntity order = orders.get(position);
        // The token is fetched on each call; enqueue runs the request off the main thread, and
        // Retrofit on Android delivers the callbacks on the main thread, where toasts and notify
        // calls are allowed.
        RetrofitProvider.getClient(context).create(SuperiorApi.class).cancelOrder(new TokenProvider().getToken(context), new CancleOrder(order.getId()), "v1").enqueue(new Callback<CancleOrder>() {
            @Override
            public void onResponse(Call<CancleOrder> call, Response<CancleOrder> response) {
                // Only a successful HTTP status updates the row; any other response leaves it
                // unchanged and shows no message.
                if (response.isSuccessful()) {
                    lib.toast.styled.Toasty.success(context, "This order is cancled successfully", Toast.LENGTH_SHORT, true).show();
                    // The entity is rebuilt rather than edited, copying id, customer id, delivery
                    // date, placed-on date and customer name with c as the new state, which the
                    // bind switch shows as cancelled; notifyItemChanged then rebinds only that
                    // row.
                    orders.set(position, new OrderEntity(order.getId(), order.getCustomerId(), order.getDateOfDelivery(), "c", order.getPlacedOn(), order.getCustomer()));
                    notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<CancleOrder> call, Throwable e) {
                // Runs when the request could not be sent or its response could not be read; the
                // row keeps its old state.
                lib.toast.styled.Toasty.error(context, "Cancle failed.Check your internet connection", Toast.LENGTH_SHORT, true).show();
            }
        });
    }

     /**
      * Sends the same four extras as the local list plus order_items; an empty orderNo does
      * nothing.
      */
     void openOrderItems(String orderNo, String status, String customerId, String customer, CustomerOrdersList items) {

        if (!orderNo.isEmpty()) {
            Intent i = new Intent(context, OrderItemsActivity.class);

            i.putExtra("OrderNo", orderNo);
            i.putExtra("state", status);
            i.putExtra("customer", customerId);
            i.putExtra("customerName", customer);
            // Only the opened order goes out, so the items screen shows that order's items.
            List<CustomerOrderReturned> opened = new ArrayList<>();
            // Ids are compared exactly and case-sensitively: with entries for A1, B2 and A1 and
            // orderNo A1, opened holds the two A1 entries, and no match gives an empty list.
            for (CustomerOrderReturned order : items.getOrders()) if (order.getId().equals(orderNo)) opened.add(order);
            i.putExtra("order_items", new CustomerOrdersList(opened));
            context.startActivity(i);
        }
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_order_items, parent, false);
        return new OrderViewHolder(view);
    }


    /**
     * Looks up each card's child views once, when it is inflated, so binds reuse them.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView customerText;
        public final TextView dateText;
        public final ImageView imageView;

        LinearLayout actionLayout;

        public final ImageView moreButton;
        public final TextView statusText;

        public final View view;

        public OrderViewHolder(View view) {
            super(view);


            this.view = view;
            nameText = view.findViewById(R.id.name);
            customerText = view.findViewById(R.id.customer);
            dateText = view.findViewById(R.id.date);
            imageView = view.findViewById(R.id.image);

            actionLayout = view.findViewById(R.id.action);
            moreButton = view.findViewById(R.id.more);
            statusText = view.findViewById(R.id.status);
        }

    }
}
