/*
 * Binds unit names to rows, each with a rounded badge holding the name's capitalized first letter.
 * The adapter keeps two lists: units, the full list shared with ItemUnits, and filteredUnits, the
 * rows actually shown. Both filter and UnitFilter rebuild filteredUnits from units. getItemCount,
 * onBindViewHolder and UnitClickListener all read filteredUnits, so a row position always indexes
 * that list.
 */
package com.talsalio.superior.ui.products.units;

import android.content.Context;
import android.graphics.Color;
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

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.R;
import com.talsalio.superior.models.UnitResults;

import java.util.ArrayList;
import java.util.List;

public class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.ViewHolder> implements Filterable {

    int textColor;
    List<UnitResults> units, filteredUnits;
    Context context;
    ItemUnits activity;
    private List<UnitResults> items = new ArrayList<UnitResults>();

    /**
     * All three list fields start as the caller's list object, so changes made to it in place show
     * up until a non-empty search replaces filteredUnits.
     */
    public UnitsAdapter(List<UnitResults> units, Context context, ItemUnits activity) {
        this.units = units;
        this.filteredUnits = units;
        this.context = context;
        this.items = units;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.unit = filteredUnits.get(position);
        holder.nameView.setText(filteredUnits.get(position).getUnit());
        // Needs a non-empty unit name, since charAt(0) throws on an empty string; for Litre the
        // badge shows L.
        char initial = Character.toUpperCase(filteredUnits.get(position).getUnit().charAt(0));
        List colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#9d9fa3"));
        colors.add(Color.parseColor("#7f8486"));
        colors.add(Color.parseColor("#646969"));
        colors.add(Color.parseColor("#4c4f4d"));
        colors.add(Color.parseColor("#353634"));
        // A new random colour is picked on every bind, so a badge may change colour when its row
        // is rebound while scrolling.
        textColor = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        TextDrawable drawable = builder.endConfig().buildRoundRect("" + initial, textColor, 10);
        holder.imageView.setImageDrawable(drawable);
        // The listener captures this position, which indexes filteredUnits as it stood at bind
        // time; notifyDataSetChanged after each filter rebinds the rows so the two stay in step.
        holder.itemView.setOnClickListener(new UnitClickListener(this, position));
    }

    /**
     * Runs on the calling thread, unlike UnitFilter. An empty query points filteredUnits back at
     * the shared list. Otherwise a new list is built from the matches; for example, kg keeps only
     * names that contain kg in any case.
     */
    public void filter(String charText) {
        // Search filter
        List<UnitResults> filtered = new ArrayList<UnitResults>();
        List<UnitResults> fullList = new ArrayList<>();
        fullList.addAll(units);
        if (charText.equals("")) {
            filtered = units;

        } else {
            Log.e("List", "query: " + charText + " filter " + items);
            // queries we'll reset the items based on the filter
            filtered.clear();
            for (UnitResults wp : units) {
                if (wp.getUnit().toLowerCase().contains(charText.toLowerCase())) {
                    filtered.add(wp);
                }
            }

        }
// filtered containes the filtered items
        this.filteredUnits = filtered;
        notifyDataSetChanged();
        // A toast tells the user when nothing matches, including when the query is cleared and the
        // full list is empty.
        if (filteredUnits.isEmpty()) {
            Toast toast = Toast.makeText(context, "No UnitResults Item Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public int getItemCount() {
        return filteredUnits.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new UnitFilter tied to this adapter.
        return new UnitFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView nameView;
        ImageView imageView;
        public UnitResults unit;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            nameView = (TextView) view.findViewById(R.id.name);
            imageView = (ImageView) view.findViewById(R.id.image);
        }
    }

}
