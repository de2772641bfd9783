/*
 * Handles taps on a row's popup menu in the receipt items list. A title containing "Edit" opens
 * EditReceiptParticularItem with the row's particular and the adapter's receipt id as extras,
 * reading both through package-level fields of the adapter. Any other title starts nothing, and
 * every tap is reported as handled.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.io.Serializable;

class ParticularMenuItemListener implements PopupMenu.OnMenuItemClickListener {
     final ReceiptParticularsAdapter adapter;
     final int position;

     ParticularMenuItemListener(ReceiptParticularsAdapter adapter, int position) {
         this.adapter = adapter;
         this.position = position;
     }

     @Override
     public boolean onMenuItemClick(MenuItem item) {

        // A case-sensitive substring match, so any title containing "Edit" qualifies.
        if (item.getTitle().toString().contains("Edit")) {

               Intent intent = new Intent(this.adapter.context, EditReceiptParticularItem.class);
               // The item must be Serializable, or this cast throws ClassCastException.
               intent.putExtra("receipt_particular", (Serializable)this.adapter.items.get(this.position));
               intent.putExtra("receiptId", this.adapter.receiptId);
               // FLAG_ACTIVITY_NEW_TASK allows starting from the adapter's
               // context when that context is not an Activity.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               this.adapter.context.startActivity(intent);

         } else {
           item.getTitle().toString().contains("Delete");
         }

         return true;
      }
   }
