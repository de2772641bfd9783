/*
 * Lists one product's stock by location, each row showing the location, its quantity, a variant
 * name when there is one, and a transfer button. The adapter holds the product id, name and
 * context given by StockDetails. The button's listener gets this adapter and the row position. The
 * later transfer steps read the location list, product id, name and context back from these
 * fields.
 */
package com.talsalio.superior.ui.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Stockslocation;

import java.util.List;

public class StockLocationsAdapter extends RecyclerView.Adapter<StockLocationsAdapter.LocationViewHolder> {
    /**
     * Read by position in TransferClickListener and, through it, in LocationsObserver.
     */
    final List<Stockslocation> locations;

    Context context;
    String productId;
    String productName;


    public StockLocationsAdapter(List<Stockslocation> locations, Context context, String productId, String productName) {
        this.locations = locations;
        this.context = context;
        this.productId = productId;
        this.productName = productName;


    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.stocks_details_items, parent, false);

        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LocationViewHolder holder, final int position) {
        Stockslocation location = locations.get(position);
        holder.location = locations.get(position);
        holder.locationView.setText(locations.get(position).getLocation());
        holder.quantityView.setText("" + locations.get(position).getInStock());
        // Set visible on every bind, so a recycled row always shows the button.
        holder.transferView.setVisibility(View.VISIBLE);
        // A variant of "none" hides the variant label. getVariant must not return null, since
        // equals is called on it.
        if (!location.getVariant().equals("none")) {
            holder.variantNameView.setVisibility(View.VISIBLE);
            holder.variantNameView.setText(location.getVariantName());
        } else {
            holder.variantNameView.setVisibility(View.GONE);
        }

        // A new listener is made on each bind and carries this row's position.
        holder.transferView.setOnClickListener(new TransferClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }


    public class LocationViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView locationView;
        public final TextView variantNameView;
        public final TextView quantityView;
        public final TextView transferView;


        public Stockslocation location;

        public LocationViewHolder(View view) {
            super(view);
            itemView = view;
            locationView = view.findViewById(R.id.location);
            quantityView = view.findViewById(R.id.quantity);
            variantNameView = view.findViewById(R.id.variant_name);
            transferView = view.findViewById(R.id.transfer);


        }


    }

}
