/*
 * Loads the activity's current order and its items from the local database into holders the caller
 * supplies. An Action returns nothing, so the one-element array carries the order entity back.
 * Items are appended, not replaced, so a reused list keeps its earlier entries.
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.OrderEntity;

import io.reactivex.functions.Action;

import java.util.List;

class LoadOrderAction implements Action {
       final OrderItemsActivity activity;
       final OrderEntity[] entities;
       final List items;

       LoadOrderAction(OrderItemsActivity activity, OrderEntity[] entities, List items) {
           this.activity = activity;
           this.entities = entities;
           this.items = items;
       }

       @Override
       public void run() throws Exception {
           entities[0] = Local_Db.getInstance(activity.context).getOrderDao().getOrder(activity.orderNo);
           items.addAll(Local_Db.getInstance(activity.context).getOrderItemsDao().getByOrderId(activity.orderNo));
       }
   }
