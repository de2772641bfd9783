/*
 * RecyclerView adapter for a receipt's items on the details screen. Each bound row shows the
 * product name with its first letter upper-cased and any variant appended, units at price and the
 * line subtotal, and wires the row, edit, delete and more-menu clicks to listeners built with this
 * adapter and the position. Each row also observes its receipt's payments LiveData, first dropping
 * the observer left by its previous binding. showUpdateDialog opens the edit fragment and
 * showDeleteDialog the delete confirmation.
 */
package com.talsalio.superior.ui.sales;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class ReceiptParticularsAdapter extends RecyclerView.Adapter<ReceiptParticularsAdapter.ReceiptParticularViewHolder> {
    final List<ReceiptParticular> items;
    /**
     * The receipt total given at construction, e.g. ParticularsObserver's calculatedTotalCost.
     */
    float total=0;
    Context context;
    /**
     * Receipt number passed to EditSaleFragment when an item is edited.
     */
    String receiptNo;



    public ReceiptParticularsAdapter(List<ReceiptParticular> items, Context context, String receiptNo,float total) {
        this.items = items;
        this.context = context;
        this.receiptNo = receiptNo;
        this.total=total;
    }


    @Override
    public void onBindViewHolder(final ReceiptParticularViewHolder holder, final int position) {
        // charAt(0) needs a non-empty product name; product sugar gives S, and the row reads
        // Sugar...
        char initials = Character.toUpperCase(items.get(position).getProduct().charAt(0));
        // The holder keeps the item it is currently bound to.
        holder.particular = items.get(position);
        // A null variant is left out; any other is appended with no separator, so sugar with 1kg
        // shows Sugar1kg...
        if(items.get(position).getVarName()==null) {
            holder.nameText.setText(initials + items.get(position).getProduct().substring(1) + "...");
        }
        else {
            holder.nameText.setText(initials + items.get(position).getProduct().substring(1) + items.get(position).getVarName() + "...");
        }

        // Price and units are strings parsed as floats; 2.5 units at 150 show 2.5 @ 150 and a
        // formatted 375.
        float calculatedSubTotal=Float.valueOf(items.get(position).getPrice())*Float.valueOf(items.get(position).getUnits());
        holder.qtyText.setText(items.get(position).getUnits() + " @ " + items.get(position).getPrice());
        holder.totalText.setText(CurrencyFormatter.getInstance().formatCurrency(calculatedSubTotal));

        // Listeners are made afresh on each bind because rows are recycled and each one holds the
        // position it was built with.
        holder.rootView.setOnClickListener(new EmptyClickListener(ReceiptParticularsAdapter.this));

        holder.deleteButton.setOnClickListener(new ReceiptParticularClickListener(ReceiptParticularsAdapter.this, position));
        holder.editButton.setOnClickListener(new ParticularClickListener(ReceiptParticularsAdapter.this, position));

        holder.moreButton.setOnClickListener(v -> {

            // A new popup, anchored to the tapped more button, is built on each tap.
            PopupMenu popupMenu = new PopupMenu(context, v);

            popupMenu.setOnMenuItemClickListener(new ParticularMenuListener(ReceiptParticularsAdapter.this, position));
            //inflate menu from xml resource
            popupMenu.inflate(R.menu.menu_items_more);
            //displaying the popup
            popupMenu.show();

        });

        // A recycled holder still observes its previous item's LiveData; removing that observer
        // first keeps one payment observer per row and stops an old receipt's payments from
        // updating this row.
        if (holder.liveTotal != null) {
            holder.liveTotal.removeObserver(holder.totalObserver);
        }
        // Payments are looked up by the item's own receipt field, not by the adapter's receiptNo.
        holder.liveTotal = Local_Db.getInstance(context).getReceiptPaymentDao().getLiveByReceipt(items.get(position).getReceipt());
        holder.totalObserver = new PaymentTotalObserver(ReceiptParticularsAdapter.this , holder);
        // The context must be a LifecycleOwner such as an AppCompatActivity, or the cast fails;
        // LiveData drops the observer when that owner is destroyed.
        holder.liveTotal.observe((LifecycleOwner) context, holder.totalObserver);


    }

    void showUpdateDialog(final ReceiptParticular particular) {
        // The context is cast to AppCompatActivity for its support fragment manager; the fragment
        // gets the item, the context and the receipt number.
        EditSaleFragment.newInstance(particular, context, receiptNo).show(((AppCompatActivity) context).getSupportFragmentManager(), "updatesales");

    }
    public void showDeleteDialog(final String particularId, final String productName, final int position) {

        // Yes hands the item id, name and position to DeleteConfirmListener; the null No listener
        // just closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("Are sure you want to delete " + productName + "  ?")
                .setPositiveButton("Yes", new DeleteConfirmListener(ReceiptParticularsAdapter.this , particularId , productName , position))
                .setNegativeButton("No", null);
        alertDialogBuilder.create().show();


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReceiptParticularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.receipt_particular_items, parent, false);
        return new ReceiptParticularViewHolder(view);
    }


    /**
     * Views are looked up once per holder, while liveTotal and totalObserver carry over between
     * binds so the next bind can detach the previous observer.
     */
    public class ReceiptParticularViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView nameText;
        public final TextView qtyText;
        public final ImageView editButton;
        public final ImageView deleteButton;
        public ReceiptParticular particular;
        LinearLayout actionLayout;
        public final ImageView moreButton;
        LiveData liveTotal;
        Observer totalObserver;



        public final TextView totalText;

        public ReceiptParticularViewHolder(View view) {
            super(view);
            rootView = view;
            nameText = (TextView) view.findViewById(R.id.name);
            qtyText = (TextView) view.findViewById(R.id.qty);
            totalText = (TextView) view.findViewById(R.id.total);
            editButton = (ImageView) view.findViewById(R.id.edit);
            deleteButton = (ImageView) view.findViewById(R.id.delete);
            actionLayout = (LinearLayout) view.findViewById(R.id.action);
            moreButton=(ImageView)view.findViewById(R.id.more);


        }

        @Override
        public String toString() {
            // Appends the current name text, in quotes, to the default holder description.
            return super.toString() + " '" + nameText.getText() + "'";
        }
    }


}
