/*
 * Appends each emitted list of locations to the activity's locations list. Nothing is cleared, so
 * repeated emissions add up and the same location can appear more than once.
 */
package com.talsalio.superior.ui.orders;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import java.util.List;

class LocationsObserver implements Observer<List<Locations>> {
       final OrderItemsActivity activity;

       LocationsObserver(OrderItemsActivity activity) {
           this.activity = activity;
       }

       @Override
       public void onChanged(List<Locations> loc) {
           activity.locations.addAll(loc);

       }
   }
