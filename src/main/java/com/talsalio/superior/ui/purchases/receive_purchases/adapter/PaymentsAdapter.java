/*
 * Binds purchase payments to rows that show a type label and a formatted amount. A row's "more"
 * button opens a popup through PaymentClickListener. That popup's delete item opens a confirmation
 * dialog, and confirming it hands the work to DeleteConfirmListener. Its background delete and
 * main-thread callbacks use this adapter's context, toast helper, paymentTypeFull and
 * notifyDataSetChanged. The static helpers let these package listeners reach the private list and
 * methods.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public final class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder> {

    /**
     * Held by reference from the constructor; this class only reads it by position and size.
     */
    private List<PurchasePayment> payments;

    private Context context;
    /**
     * Public and mutable: each bind overwrites it and the success toast reads it, so it reflects
     * the last bound row.
     */
    public String paymentTypeFull;

    public final Context getContext() {
        return this.context;
    }

    public final String getPaymentTypeFull() {
        return this.paymentTypeFull;
    }

    public PaymentsAdapter( List<PurchasePayment> mValues,  Context context) {
        super();

        payments = mValues;
        this.context = context;
    }

    /**
     * Package listeners reach the private list and the popup and dialog methods through these
     * static helpers.
     */
    public static final List<PurchasePayment> getPayments(PaymentsAdapter adapter) {
        return adapter.payments;
    }

    public static final void showPaymentMenu(PaymentsAdapter adapter, View view, PurchasePayment purchasePayment) {
        adapter.showPopupMenu(view, purchasePayment);
    }

    public static final void deletePayment(PaymentsAdapter adapter, PurchasePayment purchasePayment) {
        adapter.showDeleteDialog(purchasePayment);
    }

    /**
     * A fresh listener per popup captures the payment, so menu choices act on the row that opened
     * it.
     */
    private void showPopupMenu( View view,  PurchasePayment purchasePayment) {
        PopupMenu popup = new PopupMenu(this.context, view);
        popup.setOnMenuItemClickListener( new PaymentMenuListener(this, purchasePayment));
        popup.inflate(R.menu.payment_item_option);
        popup.show();
    }

     private final void showDeleteDialog( PurchasePayment purchasePayment) {
        // Map the stored payment code to its display name
        String paymentType = "";
        // Codes other than c, r and m leave the label empty, so the message reads "remove this
        // payment"; a null type throws, because a String switch calls hashCode.
        switch (purchasePayment.getType()) {
            case "c":
                paymentType = "Cash";
                break;
            case "r":
                paymentType = "Credit";
                break;
            case "m":
                paymentType = "Mpesa";
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Delete ");
        builder.setMessage("Do you want to remove this " + paymentType + " payment of " + CurrencyFormatter.getInstance().formatCurrency(purchasePayment.getAmount()) + " ?");
        // Only Yes deletes; No uses the shared no-op listener, so it just closes the dialog.
        builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, purchasePayment));
        builder.setNegativeButton(android.R.string.no, NoOpDialogListener.INSTANCE);
        builder.show();
    }

    public final void onEditPayment( PurchasePayment purchasePayment) {
    }

    @Override
    public void onBindViewHolder( PaymentViewHolder holder, final int position) {
        // This uses the same mapping as the delete dialog. A code other than c, r or m leaves
        // paymentTypeFull empty.
        paymentTypeFull = "";
        switch (payments.get(position).getType()) {
            case "c":
                paymentTypeFull = "Cash";
                break;
            case "r":
                paymentTypeFull = "Credit";
                break;
            case "m":
                paymentTypeFull = "Mpesa";
                break;
        }
        holder.getTypeText().setText(paymentTypeFull);
        holder.getAmountText().setText(CurrencyFormatter.getInstance().formatCurrency(payments.get(position).getAmount()));

        // The listener keeps this bind's position; the payment is looked up only at click time.
        holder.getMoreButton().setOnClickListener(new PaymentClickListener(this, position));

    }

    public final void showToast( String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // Tracks the list's current size, so notifyDataSetChanged after a list change shows the
        // new count.
        return payments.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_payment_item, parent, false);
        return new PaymentViewHolder(view);
    }

    /**
     * Finds the type, amount and "more" views once per holder so binding avoids repeated
     * findViewById calls.
     */
    public static final class PaymentViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView typeText;
        private final TextView amountText;
        private final ImageView moreButton;


        public final TextView getTypeText() {
            return this.typeText;
        }

        public final TextView getAmountText() {
            return this.amountText;
        }

        public final ImageView getMoreButton() {
            return this.moreButton;
        }

        public PaymentViewHolder( View mView) {
            super(mView);

            this.rootView = mView;
            this.typeText = this.rootView.findViewById(R.id.type);
            this.amountText = this.rootView.findViewById(R.id.amount);
            this.moreButton = this.rootView.findViewById(R.id.more);
        }

    }
}
