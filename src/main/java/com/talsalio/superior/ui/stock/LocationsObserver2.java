/*
 * Feeds the transfer-destination spinner of StockDetails from observed location lists. Each
 * emission first filters out the location whose name equals the stock entry's own location, so
 * stock cannot be sent to where it already is. It then merges the remaining names into the list
 * passed in and sets a freshly built ArrayAdapter over that list on the spinner.
 */
package com.talsalio.superior.ui.stock;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.Stockslocation;

import java.util.ArrayList;
import java.util.List;

class LocationsObserver2 implements Observer<List<Locations>> {
    final StockDetails details;
    final Stockslocation stockslocation;
    final List list;
    final Context context;

    LocationsObserver2(StockDetails stockDetails, Stockslocation stockslocation, List list, Context context) {
        details = stockDetails;
        this.stockslocation = stockslocation;
        this.list = list;
        this.context = context;
    }

    @Override
    public void onChanged(List<Locations> locations) {

        // Example: with locations A, B and C and the stock held at B, only A and C pass the
        // filter; the name match is exact and case-sensitive.
        ArrayList<Locations> unique_locations = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            if (!locations.get(i).getName().equals(stockslocation.getLocation()))
                unique_locations.add(locations.get(i));
        }
        // Names are appended to the shared list rather than replacing it. Earlier entries remain,
        // and a name already in the list is not appended again.
        for (Locations location : unique_locations)
            if (!list.contains(location.getName()))
                list.add(location.getName());

        // A new adapter is created on every emission over the same list object, so the spinner
        // shows every entry that list holds, including ones added before this call.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        details.locationSpinner.setAdapter(dataAdapter);
    }
}
