/*
 * Shows a list of expenses; each row holds a narration, a currency-formatted amount, a date and a
 * more button. The more button opens a popup menu through ExpenseMoreClickListener.
 * showDeleteDialog builds a confirmation dialog: its YES button hands the expense to
 * ExpenseDeleteClickListener, and its No button uses the shared do-nothing listener. Each holder
 * looks up its views once when it is created, and binding fills them by position.
 */
package com.talsalio.superior.ui.expenses.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public final class ExpenseDetailAdapter extends RecyclerView.Adapter<ExpenseDetailAdapter.ExpenseDetailViewHolder> {

    private Context context;
    private final List<Expenses> values;
    /**
     * items refers to the same list object as values, and every row is bound and counted from
     * items.
     */
    List<? extends Expenses> items;

    public ExpenseDetailAdapter(List<Expenses> mValues, Context context) {
        this.values = mValues;
        this.context = context;
        this.items = this.values;
    }

    /**
     * Static accessor that returns the adapter's items as a raw List.
     */
    public static final List getItems(ExpenseDetailAdapter adapter) {
        return adapter.items;
    }

    /**
     * Each call builds and shows a new dialog. The YES listener captures this adapter and the
     * expense, so the delete step can reach both.
     */
    public final void showDeleteDialog(Expenses expenses) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this.context);
        builder.setTitle("Delete Expense!");
        builder.setMessage("Do you want to delete this expense?");
        builder.setPositiveButton("YES", new ExpenseDeleteClickListener(this,expenses));
        builder.setNegativeButton("No", CancelDialogClickListener.INSTANCE);
        Dialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void onBindViewHolder(ExpenseDetailViewHolder holder, int position) {
        // A null list throws NullPointerException here, and also in getItemCount.
        if(items ==null){throw null;}
        holder.bind(items.get(position));
        holder.getNarrationView().setText(items.get(position).getNarration());
        // The amount is formatted through the shared CurrencyFormatter instance before it is
        // shown.
        holder.getAmountView().setText(CurrencyFormatter.getInstance().formatCurrency(items.get(position).getAmount()));
        holder.getDateView().setText(items.get(position).getDate());
        holder.getNarrationView().setText(items.get(position).getNarration());
         // The listener keeps the position given at bind time; binding the row again replaces the
         // listener with one holding the new position.
         holder.getMoreButton().setOnClickListener(new ExpenseMoreClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        if(items ==null){throw null;}
        return items.size();
    }

    @Override
    public ExpenseDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate expense_type_detail_item without attaching to the parent, because
        // RecyclerView attaches them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expense_type_detail_item, parent, false);
        return new ExpenseDetailViewHolder(view);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Caches a row's views, found by id once per holder, and stores the expense most recently
     * bound to the row.
     */
    public final class ExpenseDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountView;
        private Expenses expense;
        private final TextView dateView;
        private final View view;
        private final ImageButton moreButton;
        private final TextView narrationView;

        public ExpenseDetailViewHolder(View mView) {
            super(mView);
            this.view = mView;
            this.narrationView = this.view.findViewById(R.id.narration);
            this.moreButton = this.view.findViewById(R.id.more);
            this.dateView = this.view.findViewById(R.id.date);
            this.amountView = this.view.findViewById(R.id.amount);
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final ImageButton getMoreButton() {
            return this.moreButton;
        }

        public final TextView getNarrationView() {
            return this.narrationView;
        }

        public final void bind(Expenses expense) {
            this.expense = expense;
        }
    }
}
