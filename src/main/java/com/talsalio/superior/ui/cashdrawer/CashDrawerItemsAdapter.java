/*
 * Shows cash drawer entries in a RecyclerView, with an icon for each entry's direction, its amount
 * in currency format and its transaction type. Binding reads from visibleItems, which the
 * constructor points at the same list it was given. The row count and contents therefore follow
 * that list. The nested holder looks up the three row views once, so binding only sets values.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.CashDrawerItems;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public final class CashDrawerItemsAdapter extends RecyclerView.Adapter<CashDrawerItemsAdapter.ItemViewHolder> {
   private final List<CashDrawerItems> items;
   /**
    * Starts as the same list object as items, and both getItemCount and onBindViewHolder read only
    * this field.
    */
   private List<CashDrawerItems> visibleItems;
   /**
    * Needed to resolve the red colour for outgoing entries while binding.
    */
   private Context context;

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.drawer_items_layout, parent, false);
      return new ItemViewHolder(view);
   }

   @Override
   public void onBindViewHolder(ItemViewHolder holder, int position) {
      CashDrawerItems item = this.visibleItems.get(position);

      // Only the exact type "in" gets the incoming icon. Any other type, including null, is drawn
      // as outgoing in red. The filter is cleared because holders are recycled and may still carry
      // the red tint from an earlier outgoing row.
      if ("in".equals(item.getType())){
         holder.getIconView().setImageResource(R.drawable.ic_baseline_in);
         holder.getIconView().clearColorFilter();
      } else{
         holder.getIconView().setImageResource(R.drawable.ic_baseline_call_out);
         holder.getIconView().setColorFilter(androidx.core.content.ContextCompat.getColor(context,R.color.red_600));

      }

      // The amount is cast to float before it goes to the shared currency formatter.
      holder.getAmountText().setText(CurrencyFormatter.getInstance().formatCurrency((float)item.getAmount()));
      holder.getTypeText().setText(item.getTransactionType());
   }

   @Override
   public int getItemCount() {
      return this.visibleItems.size();
   }

   public CashDrawerItemsAdapter(List<CashDrawerItems> mValues, Context context) {
      super();
      this.items = mValues;
      this.context = context;
      this.visibleItems = this.items;
   }

   public final class ItemViewHolder extends RecyclerView.ViewHolder {
      private final TextView amountText;
      private final ImageView iconView;
      private final TextView typeText;
      private final View mView;

      /**
       * The layout is expected to hold views with the ids txtAmount, imageView and txtType of
       * these widget types; a view of another type makes its cast throw.
       */
      public ItemViewHolder(View view) {
         super(view);
         this.mView = view;
         View child = this.mView.findViewById(R.id.txtAmount);
         this.amountText = (TextView) child;
         child = this.mView.findViewById(R.id.imageView);
         this.iconView = (ImageView) child;
         child = this.mView.findViewById(R.id.txtType);
         this.typeText = (TextView) child;
      }

      public final ImageView getIconView() {
         return this.iconView;
      }

      public final TextView getAmountText() {
         return this.amountText;
      }

      public final TextView getTypeText() {
         return this.typeText;
      }
   }
}
