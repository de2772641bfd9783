/*
 * Binds Locations rows into RecyclerView items that show a letter avatar, the name and the type,
 * and supports search by name. The full list is kept in locations and the visible subset in
 * filteredLocations. Counting, binding and clicks all read filteredLocations, so positions refer
 * to the filtered view. A search can go through filterLocations directly or through the Filter
 * returned by getFilter; both replace filteredLocations and redraw.
 */
package com.talsalio.superior.ui.shoplocations;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.amulyakhare.textdrawable.TextDrawable;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Locations;

import java.util.ArrayList;
import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationViewHolder> implements Filterable {
    int avatarColor;
    List<Locations> locations;
    /**
     * Starts as the same list object as locations, so until a search runs, changes to one show in
     * the other.
     */
    List<Locations> filteredLocations;
    Context context;
    ListLocationsActivity activity;
    Boolean manageMode;
    private List<Locations> originalLocations = new ArrayList<>();

    /**
     * The lists are held, not copied; in ListLocationsActivity they are the activity's shared list
     * or the list that LiveData delivered.
     */
    public LocationsAdapter(List<Locations> locations, Context context, ListLocationsActivity activity, Boolean manageMode) {
        this.locations = locations;
        this.filteredLocations = locations;
        this.context = context;
        this.originalLocations = locations;
        this.activity = activity;
        this.manageMode = manageMode;
    }

    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.location = filteredLocations.get(position);
        String name = filteredLocations.get(position).getName();
        // The name must be non-empty, because charAt(0) throws on an empty string.
        char initial = Character.toUpperCase(name.charAt(0));
        // A new random colour is picked on every bind, so a row's avatar colour can change when it
        // scrolls back into view.
        avatarColor = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        TextDrawable drawable = builder.endConfig().buildRoundRect("" + initial, avatarColor, 10);
        // Shows the name with its first letter upper-cased, so "main shop" becomes "Main shop".
        holder.nameText.setText(initial + filteredLocations.get(position).getName().substring(1, filteredLocations.get(position).getName().length()));
        holder.avatarImage.setImageDrawable(drawable);
        // A new listener is made on each bind and captures this position and holder, so a click
        // acts on the row as it is currently bound.
        holder.itemView.setOnClickListener(new LocationItemClickListener(this, position, holder));
        holder.typeText.setText(filteredLocations.get(position).getType());
    }

    /**
     * Scans the full list on the calling thread. An empty query restores all rows; otherwise each
     * row whose lowercased name contains the lowercased query is kept. A centred toast shows when
     * nothing matches.
     */
    public void filterLocations(String query) {
        List<Locations> newLocations = new ArrayList<>();
        List<Locations> oldLocations = new ArrayList<>();
        oldLocations.addAll(locations);

        if (query.equals("")) {
            newLocations = locations;
        } else {
            Log.e("List", "query: " + query + " filter " + originalLocations);
            newLocations.clear();
            for (Locations newItem : locations) {
                if (newItem.getName().toLowerCase().contains(query.toLowerCase())) {
                    newLocations.add(newItem);
                }
            }
        }
        filteredLocations = newLocations;

        notifyDataSetChanged();
        if (filteredLocations.isEmpty()) {
            Toast toast = Toast.makeText(context, "No Location Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Counts only the visible rows, so a search with no matches shows an empty list.
     */
    public int getItemCount() {
        return filteredLocations.size();
    }

    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_items, parent, false);

        return new LocationViewHolder(view);
    }

    public void onSelectionChanged() {
    }

    /**
     * Returns a new LocationFilter on each call; the filter reads locations and writes
     * filteredLocations on this adapter.
     */
    public Filter getFilter() {
        return new LocationFilter(this);
    }

    /**
     * Looks up the row's views once for each inflated item; moreImage is the icon that
     * LocationItemClickListener shows or hides.
     */
    public class LocationViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView nameText;
        public final TextView typeText;
        public Locations location;
        ImageView avatarImage;
        ImageView moreImage;


        public LocationViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.typeText = (TextView) view.findViewById(R.id.type);
            this.avatarImage = (ImageView) view.findViewById(R.id.image);
            this.moreImage = (ImageView) view.findViewById(R.id.img_more);
        }
    }
}
