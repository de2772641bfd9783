/*
 * Binds categories to RecyclerView rows and narrows them by name. categories holds the full list
 * and filteredCategories the rows shown, and both start as the same list. filterCategories or
 * CategoryFilter replace only filteredCategories and then refresh every row. Each row shows the
 * name and a rounded tile with its upper-cased first letter. A tap goes to CategoryClickListener
 * with the bound position, and the activity reference may be null when the list is only browsed.
 */
package com.talsalio.superior.ui.products.category;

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
import com.talsalio.superior.models.Categories;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements Filterable {
    /**
     * Full list as passed in; both filter paths search it and never modify it.
     */
    List<Categories> categories;
    List<Categories> filteredCategories;
    Context context;
    int tileColor;
    private List<Categories> originalCategories = new ArrayList<>();
    ProductCategory activity;

    public CategoryAdapter(List<Categories> categories, Context context,ProductCategory activity) {
        this.categories = categories;
        this.filteredCategories = categories;
        this.context = context;
        originalCategories = categories;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Positions index filteredCategories, so they refer to the current filtered view, not to
        // categories.
        holder.category = filteredCategories.get(position);
        holder.nameView.setText(filteredCategories.get(position).getName());
        // charAt(0) requires every category name to have at least one character.
        char first =Character.toUpperCase(filteredCategories.get(position).getName().charAt(0));
        List<Integer> tileColors=new ArrayList<>();
        tileColors.add(Color.parseColor("#9d9fa3"));
        tileColors.add(Color.parseColor("#7f8486"));
        tileColors.add(Color.parseColor("#646969"));
        tileColors.add(Color.parseColor("#4c4f4d"));
        tileColors.add(Color.parseColor("#353634"));
        // A random Material colour is drawn on every bind, so a row's tile colour can differ each
        // time it is rebound, for example after scrolling or filtering.
        tileColor=ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        TextDrawable drawable= builder.endConfig().buildRoundRect(""+first,tileColor,10);
        holder.iconView.setImageDrawable(drawable);
        // The position is captured now, and every filter change rebinds all rows, which installs
        // listeners with the new positions.
        holder.itemView.setOnClickListener(new CategoryClickListener(CategoryAdapter.this,position));
    }

    @Override
    public int getItemCount() {
        return filteredCategories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cat_items, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    public void filterCategories(String s) {
        List<Categories> filtered = new ArrayList<>();
        List<Categories> filtered2 = new ArrayList<>();
        filtered2.addAll(categories);
        // An empty query shows the full list again by sharing the categories reference; s must not
        // be null.
        if (s.equals("")) {
            filtered = categories;
        } else {
            Log.e("List", "query: " + s + " filter " + originalCategories);
            filtered.clear();
            for (Categories category : categories) {
                // Case-insensitive substring match: query "ea" keeps "Bread" and "Tea" and drops
                // "Milk".
                if (category.getName().toLowerCase().contains(s.toLowerCase())) {

                    filtered.add(category);
                }
            }
        }
        filteredCategories = filtered;
        notifyDataSetChanged();
        // A centred toast reports zero matches, and it also fires for an empty query when the full
        // list itself is empty.
        if (filteredCategories.isEmpty()) {
            final Toast toast = Toast.makeText(context, "No Categories Item Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public Filter getFilter() {
        return new CategoryFilter(CategoryAdapter.this);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final View itemView;
        public Categories category;
        ImageView iconView;

        public CategoryViewHolder(View view) {
            super(view);
            itemView = view;
            nameView = view.findViewById(R.id.name);
            iconView = view.findViewById(R.id.image);
        }
    }
}
