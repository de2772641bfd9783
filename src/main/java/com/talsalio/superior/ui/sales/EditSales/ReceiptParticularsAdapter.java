/*
 * Shows a sale's items as rows in a RecyclerView. Each row has the product name, the units rounded
 * to a whole number with the price, and the line total. Rows are inflated from
 * edit_receipt_particular_item and bound by position from the list given to the constructor.
 * Tapping a row's more icon opens a popup from menu_edit_receipt_item whose clicks go to
 * ParticularMenuItemListener. That listener reads this adapter's items, context and receiptId
 * fields directly, so they stay package-visible.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptSalesParticulars;

import java.util.List;

public class ReceiptParticularsAdapter extends RecyclerView.Adapter<ReceiptParticularsAdapter.ParticularViewHolder> {
  /**
   * The caller's list is kept by reference, not copied.
   */
  final  List<ReceiptSalesParticulars> items;
  Context context;
  /**
   * Filled from the constructor's receiptNo and passed on as the "receiptId" extra when an item is
   * edited.
   */
  String receiptId;

  public ReceiptParticularsAdapter(List<ReceiptSalesParticulars> items, Context context, String receiptNo) {
      this.items = items;
      this.context = context;
      this.receiptId = receiptNo;
  }

  @Override
  public void onBindViewHolder(final ParticularViewHolder holder, final int position) {
      holder.particular = this.items.get(position);
      holder.nameText.setText(this.items.get(position).getProduct().getName());
      // Units arrive as text and are rounded: "2.5" shows 3 and "2.4" shows 2, as in "3 @ "
      // followed by the price. A non-numeric units string throws NumberFormatException.
      holder.detailsText.setText(Math.round(Float.parseFloat(this.items.get(position).getUnits())) + " @ " + this.items.get(position).getPrice());
      holder.totalText.setText(this.items.get(position).getTotal());


      // The listener is set on every bind and captures the position of that bind.
      holder.moreImage.setOnClickListener(view -> {

          PopupMenu popup = new PopupMenu(this.context, view);
          ParticularMenuItemListener mnu = new ParticularMenuItemListener(this,position);

          popup.setOnMenuItemClickListener(mnu);
          popup.inflate(R.menu.menu_edit_receipt_item);

          popup.show();

      });
  }

  @Override
  public int getItemCount() {
      return this.items.size();
  }

  @Override
  public ReceiptParticularsAdapter.ParticularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
      // used for layout parameters.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_receipt_particular_item, parent, false);
      return new ReceiptParticularsAdapter.ParticularViewHolder(view);
  }

  /**
   * A non-static inner class, so each holder keeps a reference to its adapter; its itemView field
   * holds the same view as the superclass's.
   */
  public class ParticularViewHolder extends  RecyclerView.ViewHolder {
      public ImageView moreImage;
      public  ReceiptSalesParticulars particular;
      public final TextView nameText;
      public final TextView detailsText;
      public final TextView totalText;
      public final View itemView;

      public ParticularViewHolder(View view) {
          super(view);
          this.itemView=view;
          this.nameText = (TextView) view.findViewById(R.id.name);
          this.detailsText =  view.findViewById(R.id.details);
          this.totalText =  view.findViewById(R.id.total);
          this.moreImage =  view.findViewById(R.id.more);

      }
  }
}
