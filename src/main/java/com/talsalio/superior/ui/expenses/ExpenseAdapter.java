/*
 * Binds expense rows in a RecyclerView. Each row shows its type and formatted amount and observes
 * Local_Db for expenses matching its id and date, and ExpenseCountObserver draws the result as a
 * count badge and a nested detail list. The click, long-click and button listeners are new objects
 * on each bind and receive this adapter plus the holder or position. The expenses list is shared
 * with DeleteExpenseClickListener, which removes rows from it directly.
 */
package com.talsalio.superior.ui.expenses;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.utils.AnimationHelper;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseViewHolder> {

    final List<Expenses> expenses;
    Context context;

    ExpenseItemListener listener;

    public ExpenseAdapter(List<Expenses> expenses, ExpenseItemListener listener, Context context) {
        this.expenses = expenses;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Turns the arrow between 0 and 180 degrees over 200 ms and returns true when it starts from
     * exactly 0, which means opening. Because it reads the current rotation, a tap during the
     * animation sees a value between the two and animates back to 0.
     */
    public boolean rotateArrow(View view) {
        if (view.getRotation() == 0.0f) {
            view.animate().setDuration(200).rotation(180.0f);
            return true;
        }
        view.animate().setDuration(200).rotation(0.0f);
        return false;
    }

    /**
     * Expands when the arrow turned toward 180 and collapses otherwise. Arrow and section stay in
     * step because both start closed: the holder hides the expand layout when it is created.
     */
    void toggleDetails(View arrow, View details) {
        if (rotateArrow(arrow)) {
            AnimationHelper.expand(details, new EmptyExpandListener(this));
        } else {
            AnimationHelper.collapse(details);
        }
    }

    @Override
    public void onBindViewHolder(final ExpenseViewHolder holder, int position) {
        // Stores the item on the holder so the observer and listeners can read the row's own
        // expense.
        holder.expense = expenses.get(position);
        holder.typeText.setText(expenses.get(position).getTypeId());
        holder.amountText.setText(CurrencyFormatter.getInstance().formatCurrency(Float.valueOf(expenses.get(position).getAmount())));
        holder.rootView.setOnClickListener(new ExpenseDetailClickListener(this, holder));
        // The long-click listener receives the position from bind time, not the holder.
        holder.rootView.setOnLongClickListener(new ExpenseLongClickListener(this, position));
        holder.toggleButton.setOnClickListener(new ExpenseMenuClickListener(this, holder));
        holder.hideButton.setOnClickListener(new ExpenseAmountClickListener(this, holder));
        // Every bind replaces the holder's observation, started with the context cast to
        // LifecycleOwner, so the context must be an activity or another owner.
        if (holder.countData != null) {
            holder.countData.removeObserver(holder.countObserver);
        }
        // Queries by this row's id and date; the observer then receives every matching expense.
        holder.countData = Local_Db.getInstance(context).getExpensesDao().getExpensesByTypeAndDate(
                expenses.get(position).getId(),
                expenses.get(position).getDate());
        holder.countObserver = new ExpenseCountObserver(this, holder,position);
        holder.countData.observe((androidx.lifecycle.LifecycleOwner) this.context,
                holder.countObserver);
    }

    /**
     * Shows a confirmation dialog. Yes hands the id and position to DeleteExpenseClickListener,
     * and No only closes the dialog.
     */
    public void showDeleteConfirmation(final String expenseId, String expenseName, final int position) {
        new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage("Are sure you want to delete this expense ?")
                .setPositiveButton("Yes",
                        new DeleteExpenseClickListener(this, expenseId, position))
                .setNegativeButton("No", null)
                .create()
                .show();
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expense_item, parent, false);
        return new ExpenseViewHolder(view);
    }

    /**
     * Holds the row's views plus its current LiveData and observer, so the next bind can detach
     * the old observer before attaching a new one.
     */
    public class ExpenseViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView typeText;
        public final TextView amountText;
        public final TextView contentText;
        public Expenses expense;
        androidx.lifecycle.LiveData countData;
        ExpenseCountObserver countObserver;
        RecyclerView detailsRecycler;
        ImageView itemImage;
        View expandLayout;
        ImageButton toggleButton;
        private Button hideButton;

        public ExpenseViewHolder(View view) {
            super(view);
            rootView = view;
            typeText = (TextView) view.findViewById(R.id.type);
            amountText = (TextView) view.findViewById(R.id.amount);
            contentText = (TextView) view.findViewById(R.id.txtcontent);
            detailsRecycler =  view.findViewById(R.id.recyclerDetailsView);
            itemImage = view.findViewById(R.id.imageViewItems);
            toggleButton = (ImageButton)view.findViewById(R.id.bt_toggle_text);
            hideButton = view.findViewById(R.id.bt_hide_text);
            expandLayout = view.findViewById(R.id.lyt_expand_text);
            // Rows start collapsed, which matches rotateArrow's 0-degree starting state.
            expandLayout.setVisibility(View.GONE);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + typeText.getText() + "'";
        }
    }

}
