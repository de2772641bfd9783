package app.payments.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Payment;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

/**
 * Read-only list of a server sale's payments: the payment label (Cash, Bank, Credit, M-Pesa) and
 * its amount, one row each.
 */
public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder> {
    private final List<Payment> payments;

    /**
     * Rows are inflated from the RecyclerView's own context, so the given context is not kept.
     */
    public PaymentsAdapter(List<Payment> payments, Context context) {
        this.payments = payments;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_payment_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        Payment payment = payments.get(position);
        holder.typeView.setText(payment.getType());
        holder.amountView.setText(CurrencyFormatter.getInstance().formatCurrency(payment.getAmount()));
        // These rows only show the payment; there is nothing to act on.
        holder.itemView.findViewById(R.id.more).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        final TextView typeView;
        final TextView amountView;

        PaymentViewHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.type);
            amountView = view.findViewById(R.id.amount);
        }
    }
}
