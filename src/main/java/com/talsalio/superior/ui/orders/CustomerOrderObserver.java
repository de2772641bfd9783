/*
 * Turns a loaded order and its items into a CustomerOrder and hands it to the activity to post. It
 * only reads its holders in onComplete, so entities[0] and items must already be filled, as
 * LoadOrderAction does for holders of the same shape. A failure is logged and nothing is posted.
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.models.CustomerOrder;
import com.talsalio.superior.models.CustomerOrderItems;
import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.models.OrderItems;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class CustomerOrderObserver implements CompletableObserver {
       final OrderItemsActivity activity;
       final OrderEntity[] entities;
       /**
        * Raw List that onComplete casts to List<OrderItems>; an element of any other type makes
        * the loop throw ClassCastException.
        */
       final List items;

       CustomerOrderObserver(OrderItemsActivity activity, OrderEntity[] entities, List items) {
           this.activity = activity;
           this.entities = entities;
           this.items = items;
       }

       @Override
       public void onSubscribe(Disposable d) {
           activity.disposables.add(d);
       }

       /**
        * Errors are logged, and no order is posted.
        */
       @Override
       public void onError(Throwable e) {
           Log.e("CustomerOrderObserver", "Could not prepare customer order", e);
       }

       @Override
       public void onComplete() {
           // If the slot was never filled, entity is null and the getters below throw
           // NullPointerException inside onComplete.
           OrderEntity entity = entities[0];
           List<CustomerOrderItems> orderItems = new ArrayList<>();

           for(OrderItems  items:(List<OrderItems>) items){
               orderItems.add(new CustomerOrderItems(items.getProductId(),items.getProductVarId(),items.getUnits(),items.getProductName()));
           }

           // The status is always the literal "new" and the seventh argument always "none"; every
           // other field comes from the loaded entity.
           CustomerOrder customerOrder = new CustomerOrder(entity.getId(),entity.getDateOfDelivery(),"new",entity.getPlacedOn(),entity.getCustomerId(),entity.getCustomer(),"none",orderItems);
           activity.postOrder(customerOrder);

       }
   }
