/*
 * Binds a purchase's item particulars to rows. Each row shows a capitalised, possibly truncated
 * name, the unit count, and a line total of buying price times units. Every bind wires listeners
 * for the row, delete, edit and "more" buttons. It also moves the holder's observer onto a
 * LiveData of this purchase's payments, with the context as lifecycle owner. The context must
 * therefore be an AppCompatActivity, which the edit dialog also needs.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.ui.purchases.receive_purchases.EditPurchaseItemFragment;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class PurchaseItemsAdapter extends RecyclerView.Adapter<PurchaseItemsAdapter.ItemViewHolder> {

    final List<PurchaseItemParticulars> items;
    float scale = 0;
    Context context;
    /**
     * Id of the purchase whose payments every row observes; the edit dialog also receives it.
     */
    String purchaseId;

    public PurchaseItemsAdapter(List<PurchaseItemParticulars> items, Context context, String purchaseId, final float scale) {
        this.items = items;
        this.context = context;
        this.purchaseId = purchaseId;
        this.scale = scale;
    }

    /**
     * Shows the edit fragment under the tag "updatesales"; the cast throws ClassCastException
     * unless context is an AppCompatActivity.
     */
    void showSalesUpdateDialog(PurchaseItemParticulars payment) {
        EditPurchaseItemFragment.newInstance(payment, context, purchaseId).show(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), "updatesales");
    }



    @Override
    public void onBindViewHolder( ItemViewHolder holder, int position) {
        // charAt(0) throws on an empty product name; only the first letter is upper-cased.
        char product_name = Character.toUpperCase(items.get(position).getProductName().charAt(0));
        holder.payment = items.get(position);
        String itemVariant="";
        // For names over 13 characters, substring(1, 13) keeps indexes 1 to 12. For example,
        // "chocolate bars" (14) shows as "Chocolate bar", then the variant text and "...".
        if (items.get(position).getProductName().length() > 13) {
            if (items.get(position).getVariantId() == null)
                holder.nameText.setText(product_name + items.get(position).getProductName().substring(1, 13) + itemVariant + "...");
            else
                holder.nameText.setText(product_name + items.get(position).getProductName().substring(1, 13) + items.get(position).getVariantName() + "...");
        } else {
            // Shorter names are shown whole, still followed by the variant text and "...".
            if (items.get(position).getVariantName() == null)
                holder.nameText.setText(product_name + items.get(position).getProductName().substring(1) + itemVariant + "...");
            else
                holder.nameText.setText(product_name + items.get(position).getProductName().substring(1) + items.get(position).getVariantName() + "...");
        }
        // Converts both factors to float before multiplying; for example, a price of 120.5 and 4
        // units give 482.0 before formatting.
        float total = Float.valueOf(String.valueOf(items.get(position).getBuyingPrice()))* Float.valueOf(items.get(position).getUnits());
        holder.quantityText.setText(items.get(position).getUnits() + " Unit(s)");
        holder.totalText.setText(CurrencyFormatter.getInstance().formatCurrency(total));

        // Fresh listeners on each bind capture the current position; the row click's listener gets
        // none.
        holder.itemView.setOnClickListener( new ItemNoOpClickListener(this));
        holder.deleteButton.setOnClickListener( new ItemClickListener(this, position));
        holder.editButton.setOnClickListener( new UpdateItemClickListener(this, position));

        // The popup is built only on click, and its menu listener keeps the position bound here.
        holder.moreButton.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(context, view);
            popup.setOnMenuItemClickListener( new ItemMenuClickListener(this, position));
            popup.inflate(R.menu.menu_items_more);
            popup.show();
        });
        // context is cast again here, so it must also be of that type. Each bind replaces the
        // holder's observer for the purchase's payments.
        if (holder.paymentsData != null) {
            // Without this, a recycled holder would keep earlier observers attached until the
            // lifecycle ends.
            holder.paymentsData.removeObserver(holder.paymentsObserver);
        }
        // Every row queries payments by the same purchaseId.
        holder.paymentsData = Local_Db.getInstance(context).getPurchasePaymentDao().getLiveByPurchaseId(purchaseId);
        holder.paymentsObserver = new ReceiptPaymentObserver(this, holder);
        holder.paymentsData.observe((androidx.lifecycle.LifecycleOwner) context, holder.paymentsObserver);

    }

    /**
     * Yes passes the id, name and position to its listener; No has a null listener, so it only
     * closes the dialog.
     */
    public void showDeleteDialog(String id, String name, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setIcon(R.drawable.ic_warning_black_24dp)

                .setMessage("Are sure you want to delete "+name+"  ?")


                .setPositiveButton("Yes", new DeleteConfirmClickListener(this, id, name, position))
                .setNegativeButton("No", null);
        builder.create().show();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.receipt_particular_items, parent, false);

        return new ItemViewHolder(view);
    }


    /**
     * Inner class, so each holder references its adapter; paymentsData and paymentsObserver record
     * the live registration so the next bind can remove it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder  {
        public final View itemView;
        public final TextView nameText;
        public final ImageView deleteButton;

        public final TextView quantityText;
        public final TextView totalText;

        public PurchaseItemParticulars payment;

        public final ImageView moreButton;

        public final ImageView editButton;

        LinearLayout actionLayout;
        /**
         * Raw types; both are null until the first bind, which the null check before
         * removeObserver relies on.
         */
        LiveData paymentsData;
        Observer paymentsObserver;

        public ItemViewHolder( View view) {
            super(view);
            itemView = view;
            nameText = (TextView)view.findViewById(R.id.name);

            quantityText = (TextView) view.findViewById(R.id.qty);
            totalText = (TextView) view.findViewById(R.id.total);
            editButton = (ImageView) view.findViewById(R.id.edit);
            deleteButton = (ImageView) view.findViewById(R.id.delete);
            actionLayout = (LinearLayout) view.findViewById(R.id.action);
            moreButton = (ImageView)view.findViewById(R.id.more);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameText.getText() + "'";
        }

    }

}
