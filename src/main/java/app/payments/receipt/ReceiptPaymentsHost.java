/*
 * Binds each PaymentUpdate of a synced sale to a receipt_payment_item row and fills in the type
 * label and the formatted amount. Every bind attaches a PaymentItemClickListener built from this
 * adapter and the row's position. The listener reaches the screen through getActivity, getPayments
 * and getReceiptId, so this adapter is the state the two share.
 */
package app.payments.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PaymentUpdate;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

/**
 * Lists the payments of a synced sale on the sale edit screen, one row per payment with its type
 * label and amount. Tapping a row opens that payment for editing through PaymentItemClickListener,
 * which reads the context, the payments and the receipt id from here.
 */
public class ReceiptPaymentsHost extends RecyclerView.Adapter<ReceiptPaymentsHost.PaymentViewHolder> {
    /**
     * The caller's list is kept by reference, so the row count and contents follow it.
     * RecyclerView only redraws after the caller notifies this adapter of a change.
     */
    private final List<PaymentUpdate> payments;
    private final Context activity;
    private final String receiptId;

    public ReceiptPaymentsHost(List<PaymentUpdate> payments, Context activity, String receiptId) {
        this.payments = payments;
        this.activity = activity;
        this.receiptId = receiptId;
    }

    public Context getActivity() {
        return activity;
    }

    public List<PaymentUpdate> getPayments() {
        return payments;
    }

    public String getReceiptId() {
        return receiptId;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_payment_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        PaymentUpdate payment = payments.get(position);
        holder.typeView.setText(payment.getTypeName());
        holder.amountView.setText(CurrencyFormatter.getInstance().formatCurrency(payment.getAmountValue()));
        // Each bind creates a new listener that carries the current position, so a recycled row
        // opens the payment it now shows rather than the one it showed before.
        PaymentItemClickListener listener = new PaymentItemClickListener(this, position);
        holder.itemView.setOnClickListener(listener);
        // The more icon shares the row's listener, so a tap on either one opens the same payment.
        holder.moreView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        final TextView typeView;
        final TextView amountView;
        final ImageView moreView;

        PaymentViewHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.type);
            amountView = view.findViewById(R.id.amount);
            moreView = view.findViewById(R.id.more);
        }
    }
}
