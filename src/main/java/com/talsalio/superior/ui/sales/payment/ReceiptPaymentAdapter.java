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

/**
 * RecyclerView adapter listing a receipt's payments. Each row shows the type, the amount and an
 * options button.
 */
public final class ReceiptPaymentAdapter extends RecyclerView.Adapter<ReceiptPaymentAdapter.ReceiptPaymentViewHolder> {
    private Context context;
    public String paymentTypeFull;
    private List<ReceiptPayment> values;

    public static final class ReceiptPaymentViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountView;
        private final View mView;
        private final ImageView moreView;
        private final TextView typeView;

        /**
         * Views are looked up once per holder and then reused on every bind.
         */
        public ReceiptPaymentViewHolder(View view) {
            super(view);
            this.mView = view;
            View findViewById = this.mView.findViewById(R.id.type);
            this.typeView = (TextView) findViewById;
            View findViewById2 = this.mView.findViewById(R.id.amount);
            this.amountView = (TextView) findViewById2;
            View findViewById3 = this.mView.findViewById(R.id.more);
            this.moreView = (ImageView) findViewById3;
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
     * Static bridges that give callers outside this class access to its private members.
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

    private final void showDeleteDialog(ReceiptPayment receiptPayment) {
        String str2;
        String type = receiptPayment.getType();
        // Hashes 99, 109 and 114 are "c", "m" and "r", and equals() rules out other strings with
        // the same hash. A null or unknown type leaves the label empty.
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != 99) {
                if (hashCode != 109) {
                    if (hashCode == 114 && type.equals("r")) {
                        str2 = "Credit";
                    } else {
                        str2 = "";
                    }
                } else if (type.equals("m")) {
                    str2 = "Mpesa";
                } else {
                    str2 = "";
                }
            } else if (type.equals("c")) {
                str2 = "Cash";
            } else {
                str2 = "";
            }
        } else {
            str2 = "";
        }
        this.paymentTypeFull = str2;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Delete ");
        StringBuilder sb = new StringBuilder();
        sb.append("Do you want to remove this ");
        sb.append(str2);
        sb.append(" payment of ");
        CurrencyFormatter instance = CurrencyFormatter.getInstance();
        String amount = receiptPayment.getAmount();
        // The stored amount must be numeric text, or the dialog is never built.
        sb.append(instance.formatCurrency(Float.parseFloat(amount)));
        sb.append(" ?");
        builder.setMessage(sb.toString());
        // Confirming hands this exact payment to DeleteConfirmListener; declining does nothing.
        builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, receiptPayment));
        builder.setNegativeButton(android.R.string.no, NoOpClickListener2.INSTANCE);
        builder.show();
    }

    @Override
    public void onBindViewHolder(ReceiptPaymentViewHolder receiptPaymentViewHolder, int i) {
        String type = this.values.get(i).getType();
        this.paymentTypeFull = "";
        if (type != null) {
            int hashCode = type.hashCode();
            String str;
            if (hashCode != 99) {
                if (hashCode != 109) {
                    if (hashCode == 114 && type.equals("r")) {
                        str = "Credit";
                        this.paymentTypeFull = str;
                    }
                } else if (type.equals("m")) {
                    str = "Mpesa";
                    this.paymentTypeFull = str;
                }
            } else if (type.equals("c")) {
                str = "Cash";
                this.paymentTypeFull = str;
            }
        }
        TextView typeView = receiptPaymentViewHolder.getTypeView();
        typeView.setText(this.paymentTypeFull);
        TextView amountView = receiptPaymentViewHolder.getAmountView();
        CurrencyFormatter instance = CurrencyFormatter.getInstance();
        List<ReceiptPayment> list = this.values;
        String amount = list.get(i).getAmount();
        // The amount must parse as a float, as in the delete dialog.
        amountView.setText(instance.formatCurrency(Float.parseFloat(amount)));
        // The listener captures the bound position i, not the payment object.
        receiptPaymentViewHolder.getMoreView().setOnClickListener(new ItemClickListener(this, i));
    }

    @Override
    public ReceiptPaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.receipt_payment_item, viewGroup, false);
        return new ReceiptPaymentViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // values must be non-null, and its size is the row count.
        return this.values.size();
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getPaymentTypeFull() {
        return this.paymentTypeFull;
    }

    private final void showPopupMenu(View view, ReceiptPayment receiptPayment) {
        PopupMenu popupMenu = new PopupMenu(this.context, view);
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, receiptPayment));
        popupMenu.inflate(R.menu.payment_item_option);
        popupMenu.show();
    }

    public final void showToast(String str) {
        Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
    }

    public final void validatePayment(ReceiptPayment receiptPayment) {
    }
}
