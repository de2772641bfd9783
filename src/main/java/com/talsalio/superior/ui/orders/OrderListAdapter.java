/*
 * RecyclerView adapter for orders fetched from the server. Each bind builds a rounded letter badge
 * from the order id, a shortened id, the delivery date, the customer name and a coloured status
 * label. It also wires the row and its more button to listeners that call back into openOrderItems
 * and cancelOrder. cancelOrder sends the request with the stored token and lets
 * CancelOrderCallback rewrite the row, and openOrderItems launches OrderItemsActivity marked as
 * "online".
 */
package com.talsalio.superior.ui.orders;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.CancleOrder;
import com.talsalio.superior.models.OrderListResults;
import com.talsalio.superior.utils.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The list starts empty, and a cancel's callback replaces entries in it by position.
     */
    List<OrderListResults> orders;
    /**
     * Holds the last customer name read in onBindViewHolder. It is reset for each order row.
     */
    private String customer = null;
    /**
     * When true, the last position is given view type 1, the progress row.
     */
    private boolean showProgress = false;

    public OrderListAdapter(Context ctx) {
        context = ctx;
        orders = new ArrayList<>();
    }

    private RecyclerView.ViewHolder createOrderViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.order_list_items, parent, false);
        return new OrderViewHolder(v);
    }

    void cancelOrder(String orderNo, int pos, OrderListResults results) {
        // The token is sent as "JWT " followed by the stored value, with "v1" as the last
        // argument. The callback gets the row and position it must update.
        RetrofitProvider.getClient(context).create(SuperiorApi.class).cancelOrder("JWT " + Prefs.getToken(context), new CancleOrder(orderNo), "v1").enqueue(new CancelOrderCallback(OrderListAdapter.this, results, pos));
    }

    void openOrderItems(String orderNo, String state) {
        // An empty order number opens nothing.
        if (!orderNo.isEmpty()) {
            Intent orderItemsIntent = new Intent(context, OrderItemsActivity.class);
            orderItemsIntent.putExtra("OrderNo", orderNo);
            orderItemsIntent.putExtra("state", state);
            orderItemsIntent.putExtra("from", "online");
            context.startActivity(orderItemsIntent);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with five orders and showProgress true, position 4 is type 1 and positions
        // 0 to 3 are type 0.
        return position == orders.size() - 1 && showProgress ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only returns 0 or 1, so these two cases cover every row it produces.
        switch (viewType) {
            case 0:
                holder = createOrderViewHolder(parent, inflater);
                break;
            case 1:
                View v = inflater.inflate(R.layout.item_progress, parent, false);
                holder = new ProgressViewHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        OrderListResults orderRow = orders.get(position);
        SimpleDateFormat pkt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss a");
        SimpleDateFormat date = new SimpleDateFormat("E, dd MMM yyyy");

        // 'S' stays as the badge letter when the id cannot be read, for example an empty id whose
        // charAt(0) throws.
        char firstLetter = 'S';

        try {
            firstLetter = Character.toUpperCase(orderRow.getId().charAt(0));

        } catch (Exception e) {
        }

        // A fresh random colour is picked on every bind, so a row's badge colour can change when
        // it is rebound.
        int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
        com.amulyakhare.textdrawable.TextDrawable.IConfigBuilder drawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig();
        drawable.withBorder(4);
        com.amulyakhare.textdrawable.TextDrawable letterDrawable = drawable.endConfig().buildRoundRect("" + firstLetter, color, 10);


        // Rows with an empty id, and the progress row, are left with whatever their views already
        // show.
        if (!orderRow.getId().isEmpty() && getItemViewType(position) == 0) {
            // If reading the customer name throws, the row still binds and shows no customer.
            customer = null;
            try {
                customer = orderRow.getCustomer().getName();
            } catch (Exception e) {
            }

            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            orderViewHolder.image.setImageDrawable(letterDrawable);
            // long order ids are shortened
            if (orderRow.getId().length() > 10) {
                // For example, the id "ABCDEFGHIJKL" is shown as "# ABCDEFGHIJ...". substring(0,
                // 10) takes the first ten characters.
                orderViewHolder.nameText.setText("# " + orderRow.getId().substring(0, 10) + "...");
            } else {
                orderViewHolder.nameText.setText("# " + orderRow.getId());
            }

            orderViewHolder.dateText.setText(Html.fromHtml("Delivery Date:  <b>" + orderRow.getDateOfDelivery() + "</b>"));
            // customer is null when the name could not be read, which leaves the text view empty.
            orderViewHolder.customerText.setText(customer);

            // The listeners capture this row's data and position at bind time.
            orderViewHolder.itemView.setOnClickListener(new OrderClickListener(OrderListAdapter.this, orderRow));

            orderViewHolder.moreButton.setOnClickListener(view -> {
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.setOnMenuItemClickListener(new OrderMenuListener(OrderListAdapter.this, orderRow, position));
                popupMenu.inflate(R.menu.menu_items_orders);
                popupMenu.show();
            });

            // States other than "c", "f" and "u" leave the status label as the recycled view last
            // showed it.
            switch (orderRow.getState()) {
                case "c":
                    orderViewHolder.statusText.setText("Cancled");
                    orderViewHolder.statusText.setBackgroundColor(Color.parseColor("#E6857E"));
                    break;
                case "f":
                    orderViewHolder.statusText.setText("Fullfilled");
                    orderViewHolder.statusText.setBackgroundColor(Color.parseColor("#77B877"));
                    break;
                case "u":
                    orderViewHolder.statusText.setText("Unfullfilled");
                    orderViewHolder.statusText.setBackgroundColor(Color.parseColor("#DAC977"));
                    break;
            }


        }
    }

    /**
     * Holds the item_progress layout. It binds nothing, since onBindViewHolder only fills type-0
     * rows.
     */
    protected class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of one order row, looked up once for each inflated layout.
     */
    protected class OrderViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView moreButton;
        public TextView nameText;
        public TextView dateText;
        public TextView customerText;
        public TextView statusText;
        LinearLayout actionLayout;

        public OrderViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            nameText = (TextView) view.findViewById(R.id.name);
            dateText = (TextView) view.findViewById(R.id.date);
            customerText = (TextView) view.findViewById(R.id.customer);
            actionLayout = (LinearLayout) view.findViewById(R.id.action);
            statusText = (TextView) view.findViewById(R.id.status);
            moreButton = view.findViewById(R.id.more);
        }

    }
}
