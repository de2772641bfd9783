/*
 * Binds a list of debtors to rows that show the customer name, the formatted total owed and a
 * tinted avatar, and wires three click targets on each row. The row itself, the settle button and
 * the next button each get a listener built from this adapter and the row position. When clicked,
 * that listener reads the debtor back out of debtors and starts the settlement screen from
 * context, which is why both fields are reachable from the listeners.
 */
package com.talsalio.superior.ui.credit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Debtors;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

/**
 * Adapter for displaying list of customers with debts
 */
public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.CreditViewHolder> {
    final List<Debtors> debtors;
    Context context;
    public CreditAdapter(List<Debtors> debtors, Context context) {
        this.debtors=debtors;
        this.context=context;
    }
    @Override
    public void onBindViewHolder(@NonNull CreditViewHolder holder, int position) {
        holder.debtor = debtors.get(position);
        holder.nameView.setText(debtors.get(position).getCustomerName());
        // The total is held as text and parsed here, so a value Float.parseFloat cannot read
        // throws NumberFormatException while the row is being bound.
        holder.amountView.setText(CurrencyFormatter.getInstance().formatCurrency(Float.parseFloat(debtors.get(position).getTotal())));
        // colorize view
        int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
        // setImageTintList exists only from API 21, so older devices keep the untinted avatar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.avatarView.setImageTintList(ColorStateList.valueOf(color));
        }
        // The position is captured at bind time and looked up again only on click. If the list
        // changes without the rows being rebound, a click can open a different debtor or index
        // past the end.
        holder.itemView.setOnClickListener(new CustomerItemClickListener(this,position));

        holder.settleButton.setOnClickListener(new SettleButtonClickListener(this,position));

        holder.nextButton.setOnClickListener(new NextButtonClickListener(this,position));


    }

    @Override
    public int getItemCount() {
        return debtors.size();
    }

    @NonNull
    @Override
    public CreditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_credit_items, parent, false);
        return new CreditAdapter.CreditViewHolder(view);
    }

    public class CreditViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final TextView nameView;
        ImageView avatarView;
        public final TextView amountView;
        public Debtors debtor;
        public Button settleButton;
        ImageButton moreButton;
        ImageButton nextButton;


        public CreditViewHolder(View view) {
            super(view);
            itemView=view;
            nameView = (TextView) view.findViewById(R.id.customer_name);
            avatarView = view.findViewById(R.id.img_customer);
            amountView = (TextView) view.findViewById(R.id.amount);
            settleButton = (Button) view.findViewById(R.id.bt_settle);
            moreButton = (ImageButton) view.findViewById(R.id.more);
            nextButton = view.findViewById(R.id.next);
        }
    }
}
