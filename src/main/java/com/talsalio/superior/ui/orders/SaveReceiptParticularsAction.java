package com.talsalio.superior.ui.orders;

import android.util.Log;

import com.talsalio.superior.models.OrderItems;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.Prefs;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies every item in the activity's order into receipt particulars tied to receiptNo, then saves
 * them together in one DAO call.
 */
class SaveReceiptParticularsAction implements Action {
       final OrderItemsActivity activity;
       final String receiptNo;

       SaveReceiptParticularsAction(OrderItemsActivity activity, String receiptNo) {
           this.activity = activity;
           this.receiptNo = receiptNo;
       }

       @Override
       public void run() throws Exception {
           List<ReceiptParticular> particulars = new ArrayList<>();

           // Each particular gets a freshly generated id and the current location id from Prefs;
           // an item without a price (a server order's) takes its product's retail price.
           // An empty order passes an empty list to the DAO.
           for (OrderItems items : activity.orderItems) {
               particulars.add(new ReceiptParticular(IdGenerator.getInstance().generateUniqueId(1),
                       items.getProductId(), Prefs.getLocationId(activity.context), items.getUnits(),
                       items.getProductPrice().isEmpty() ? activity.localDb.getProductDao().findProductById(items.getProductId()).getRetailPrice() : items.getProductPrice(), receiptNo, items.getProductVarId(), items.getProductVarName()));

           }
           Log.e("Receipt No", "run: "+ receiptNo+ "items "+ activity.orderItems);
           activity.localDb.getReceiptParticularDao().insertParticulars(particulars);
       }
   }
