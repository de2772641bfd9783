/*
 * RecyclerView adapter that lists a receipt's payments. Each row shows a type label, the amount
 * formatted as currency, and a more icon that opens a popup menu. showDeleteDialog asks the user
 * to confirm removing a payment before handing it to DeleteConfirmListener. Static access methods
 * expose the list and the private popup and delete methods to code outside the class.
 * paymentTypeFull is shared state that binding and the dialog overwrite each time.
 */
package com.talsalio.superior.ui.sales.payment;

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
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public final class ReceiptPaymentAdapter extends RecyclerView.Adapter<ReceiptPaymentAdapter.ReceiptPaymentViewHolder> {
    private Context context;
    /**
     * Last type label worked out by onBindViewHolder or showDeleteDialog; it reflects only the
     * most recent row bound or dialog shown.
     */
    public String paymentTypeFull;
    /**
     * Payments in display order; getItemCount and every bind read this list, so it must not be
     * null.
     */
    private List<ReceiptPayment> values;

    /**
     * Holds the row's type text, amount text and more icon, looked up once when the row view is
     * created so binding does not search the layout again.
     */
    public static final class ReceiptPaymentViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountView;
        private final View mView;
        private final ImageView moreView;
        private final TextView typeView;

        public ReceiptPaymentViewHolder(View view) {
            super(view);
            this.mView = view;
            this.typeView = (TextView) this.mView.findViewById(R.id.type);
            this.amountView = (TextView) this.mView.findViewById(R.id.amount);
            this.moreView = (ImageView) this.mView.findViewById(R.id.more);
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final ImageView getMoreView() {
            return this.moreView;
        }

        public final TextView getTypeView() {
            return this.typeView;
        }
    }

    public ReceiptPaymentAdapter(List<ReceiptPayment> values, Context context) {
        this.values = values;
        this.context = context;
        this.values = this.values;
    }

    /**
     * Static bridges that give code outside the class access to values and to the private
     * showPopupMenu and showDeleteDialog; each one only forwards to the member.
     */
    public static final List access$getValues$p(ReceiptPaymentAdapter adapter) {
        return adapter.values;
    }

    public static final void access$showPopupMenu(ReceiptPaymentAdapter adapter, View view, ReceiptPayment receiptPayment) {
        adapter.showPopupMenu(view, receiptPayment);
    }

    public static final void access$showDeleteDialog(ReceiptPaymentAdapter adapter, ReceiptPayment receiptPayment) {
        adapter.showDeleteDialog(receiptPayment);
    }

    /**
     * Maps the payment type to a label, stores it in paymentTypeFull, and shows a confirmation
     * naming the label and amount; type "c" with amount "250" asks to remove this Cash payment of
     * 250 formatted as currency.
     */
    private final void showDeleteDialog(ReceiptPayment receiptPayment) {
        String typeLabel;
        String type = receiptPayment.getType();
        // A null type, or any code other than "c", "m" or "r", gives an empty label, so the
        // message then reads "remove this  payment".
        if (type != null) {
            int hashCode = type.hashCode();
            // A one-character string's hashCode is its character code, 99 for "c", 109 for "m" and
            // 114 for "r"; equals rules out other strings that share that hash.
            if (hashCode != 99) {
                if (hashCode != 109) {
                    if (hashCode == 114 && type.equals("r")) {
                        typeLabel = "Credit";
                    } else {
                        typeLabel = "";
                    }
                } else if (type.equals("m")) {
                    typeLabel = "Mpesa";
                } else {
                    typeLabel = "";
                }
            } else if (type.equals("c")) {
                typeLabel = "Cash";
            } else {
                typeLabel = "";
            }
        } else {
            typeLabel = "";
        }
        this.paymentTypeFull = typeLabel;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Delete ");
        StringBuilder sb = new StringBuilder();
        sb.append("Do you want to remove this ");
        sb.append(typeLabel);
        sb.append(" payment of ");
        CurrencyFormatter formatter = CurrencyFormatter.getInstance();
        String amount = receiptPayment.getAmount();
        // The amount is stored as text and parsed here; a non-numeric amount throws
        // NumberFormatException before the dialog appears.
        sb.append(formatter.formatCurrency(Float.parseFloat(amount)));
        sb.append(" ?");
        builder.setMessage(sb.toString());
        // YES passes this adapter and the payment to DeleteConfirmListener; No uses
        // NoOpClickListener2.INSTANCE.
        builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, receiptPayment));
        builder.setNegativeButton(android.R.string.no, NoOpClickListener2.INSTANCE);
        builder.show();
    }

    @Override
    public void onBindViewHolder(ReceiptPaymentViewHolder receiptPaymentViewHolder, int i) {
        String type = this.values.get(i).getType();
        // Resetting to empty first makes a null or unknown type show a blank label rather than the
        // previous row's label.
        this.paymentTypeFull = "";
        if (type != null) {
            int hashCode = type.hashCode();
            String label;
            if (hashCode != 99) {
                if (hashCode != 109) {
                    if (hashCode == 114 && type.equals("r")) {
                        label = "Credit";
                        this.paymentTypeFull = label;
                    }
                } else if (type.equals("m")) {
                    label = "Mpesa";
                    this.paymentTypeFull = label;
                }
            } else if (type.equals("c")) {
                label = "Cash";
                this.paymentTypeFull = label;
            }
        }
        TextView typeView = receiptPaymentViewHolder.getTypeView();
        typeView.setText(this.paymentTypeFull);
        TextView amountView = receiptPaymentViewHolder.getAmountView();
        CurrencyFormatter formatter = CurrencyFormatter.getInstance();
        String amount = this.values.get(i).getAmount();
        // Amounts are parsed from text for formatting, so a non-numeric amount fails the bind.
        amountView.setText(formatter.formatCurrency(Float.parseFloat(amount)));
        // A new listener carrying this position is set on every bind, replacing the one from any
        // earlier row this holder showed.
        receiptPaymentViewHolder.getMoreView().setOnClickListener(new ItemClickListener(this, i));
    }

    @Override
    public ReceiptPaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.receipt_payment_item, viewGroup, false);
        return new ReceiptPaymentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.values.size();
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getPaymentTypeFull() {
        return this.paymentTypeFull;
    }

    /**
     * Opens the payment_item_option menu anchored to the tapped view, with MenuItemClickListener
     * given this adapter and the payment for whichever option is chosen.
     */
    private final void showPopupMenu(View view, ReceiptPayment receiptPayment) {
        PopupMenu popupMenu = new PopupMenu(this.context, view);
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, receiptPayment));
        popupMenu.inflate(R.menu.payment_item_option);
        popupMenu.show();
    }

    public final void showToast(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    public final void validatePayment(ReceiptPayment receiptPayment) {
    }
}
